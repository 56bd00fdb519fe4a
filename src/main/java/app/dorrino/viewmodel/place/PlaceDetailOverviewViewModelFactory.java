/*
 * Lets ViewModelProvider build a PlaceDetailOverviewViewModel around the Place held here, which a
 * no-argument constructor could not receive.
 */
package app.dorrino.viewmodel.place;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import app.dorrino.data.model.Place;

public class PlaceDetailOverviewViewModelFactory implements ViewModelProvider.Factory {

    private Place place;

    public PlaceDetailOverviewViewModelFactory(Place place) {
        this.place = place;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts the model class or any supertype of it; anything else is rejected with
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(PlaceDetailOverviewViewModel.class)) {
            //noinspection unchecked
            return (T) new PlaceDetailOverviewViewModel(this.place);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
