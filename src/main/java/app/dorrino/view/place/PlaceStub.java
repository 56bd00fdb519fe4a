/*
 * Empty package-private class with no fields or methods.
 */
package app.dorrino.view.place;

class PlaceStub {
}
