/*
 * Empty marker interface implemented by PlaceMapFragment; it declares no methods.
 */
package app.dorrino.view.place;

public interface PlaceMapHost {
}
