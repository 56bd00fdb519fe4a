/*
 * Creates PlaceAllViewModel instances for ViewModelProvider, each preloaded with the place list
 * given to the factory's constructor.
 */
package app.dorrino.viewmodel.place_list;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import app.dorrino.data.model.Place;

import java.util.ArrayList;

/**
 * PlaceAllViewModel Factory
 */

public class PlaceAllViewModelFactory implements ViewModelProvider.Factory {

    private ArrayList<Place> places;

    public PlaceAllViewModelFactory(ArrayList<Place> places) {
        this.places = places;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        // isAssignableFrom also accepts supertypes, so a request for ViewModel.class yields a
        // PlaceAllViewModel; any other class, e.g. SettingsViewModel.class, throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(PlaceAllViewModel.class)) {
            return (T) new PlaceAllViewModel(places);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }


}
