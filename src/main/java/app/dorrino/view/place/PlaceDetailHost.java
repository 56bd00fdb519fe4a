/*
 * Declares an empty interface that has no members to implement.
 */
package app.dorrino.view.place;

public interface PlaceDetailHost {
}
