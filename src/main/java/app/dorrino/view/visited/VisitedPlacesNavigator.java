/*
 * Declares no methods; VisitedPlacesFragment implements it only as a type.
 */
package app.dorrino.view.visited;

public interface VisitedPlacesNavigator {

}
