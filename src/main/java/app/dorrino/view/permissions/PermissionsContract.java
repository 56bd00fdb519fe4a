/*
 * Declares an empty interface that both permission screen activities implement.
 */
package app.dorrino.view.permissions;

public interface PermissionsContract {
}
