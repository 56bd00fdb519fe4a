/*
 * Bundles the outcome of an operation that yields a place: a success flag with either a message or
 * a Place, and the field the chosen constructor does not set stays null.
 */
package app.dorrino.data.model;

public class PlaceResult {

    public Boolean success;
    public String message;
    public Place place;

    public PlaceResult(Boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public PlaceResult(Boolean success, Place place) {
        this.success = success;
        this.place = place;
    }

}
