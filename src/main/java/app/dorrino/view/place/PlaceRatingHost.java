/*
 * Declares an empty interface with no members; PlaceRatingFragment implements it.
 */
package app.dorrino.view.place;

public interface PlaceRatingHost {
}
