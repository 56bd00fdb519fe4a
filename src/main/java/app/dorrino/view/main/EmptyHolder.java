/*
 * Declares an empty package-private class with no members.
 */
package app.dorrino.view.main;

class EmptyHolder {
}
