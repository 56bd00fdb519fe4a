/*
 * Declares no methods; PlaceListFragment implements it and passes itself to the PlaceListAdapter
 * constructor.
 */
package app.dorrino.view.places;

public interface PlaceListListener {

}
