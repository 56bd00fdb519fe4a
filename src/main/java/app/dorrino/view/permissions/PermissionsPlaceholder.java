/*
 * Declares a package-private class with no fields or methods.
 */
package app.dorrino.view.permissions;

class PermissionsPlaceholder {
}
