/*
 * Empty public interface that declares no methods.
 */
package app.dorrino.view.place;

public interface PlaceTag {
}
