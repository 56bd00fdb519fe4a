/*
 * Creates SettingsViewModel instances for ViewModelProvider, handing the stored flag to the
 * constructor, where it decides whether published photos are capped at three.
 */
package app.dorrino.viewmodel.settings;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

/**
 * SettingsViewModel Factory
 *
 * Passes the constructor parameter to the ViewModel.
 */

public class SettingsViewModelFactory implements ViewModelProvider.Factory {

    private Boolean initialFlag;

    public SettingsViewModelFactory(Boolean initialFlag) {
        this.initialFlag = initialFlag;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        // isAssignableFrom also matches supertypes such as ViewModel.class; any unrelated class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            return (T) new SettingsViewModel(initialFlag);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }


}
