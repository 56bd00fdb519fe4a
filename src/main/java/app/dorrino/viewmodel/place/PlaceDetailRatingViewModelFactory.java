/*
 * Lets ViewModelProvider build a PlaceDetailRatingViewModel with the Place and limited flag held
 * here, which the model's constructor requires.
 */
package app.dorrino.viewmodel.place;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import app.dorrino.data.model.Place;

public class PlaceDetailRatingViewModelFactory implements ViewModelProvider.Factory {

    private Place place;
    private Boolean showLimited;

    public PlaceDetailRatingViewModelFactory(Place place, Boolean limited) {
        this.place = place;
        this.showLimited = limited;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts the model class or any supertype; other classes throw IllegalArgumentException.
        // showLimited is passed as the model's limited flag.
        if (modelClass.isAssignableFrom(PlaceDetailRatingViewModel.class)) {
            //noinspection unchecked
            return (T) new PlaceDetailRatingViewModel(this.place, this.showLimited);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
