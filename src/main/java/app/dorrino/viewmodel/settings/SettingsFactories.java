/*
 * Static helper wrapping the photo-limit flag in a SettingsViewModelFactory.
 */
package app.dorrino.viewmodel.settings;

public class SettingsFactories {

    public static SettingsViewModelFactory create(Boolean limit) {
        return new SettingsViewModelFactory(limit);
    }
}
