/*
 * Empty interface with no members; SettingsFragment implements it.
 */
package app.dorrino.view.settings;

public interface SettingsView {
}
