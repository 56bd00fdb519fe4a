/*
 * Lets ViewModelProvider build a LocationViewModel that receives the saved-state bundle held here,
 * which a no-argument constructor could not receive.
 */
package app.dorrino.viewmodel.location;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;

public class LocationViewModelFactory implements ViewModelProvider.Factory {

    private Bundle bundle;

    public LocationViewModelFactory(Bundle savedInstanceState) {
        this.bundle = savedInstanceState;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts LocationViewModel or any supertype of it, such as ViewModel; other classes are
        // rejected below.
        if (modelClass.isAssignableFrom(LocationViewModel.class)) {
            //noinspection unchecked
            return (T) new LocationViewModel(bundle);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
