/*
 * Holds the list of places handed in at construction and exposes it as observable LiveData;
 * nothing in the class changes the list afterwards.
 */
package app.dorrino.viewmodel.place_list;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import app.dorrino.data.model.Place;
import app.dorrino.utils.binding.ViewMarker;

import java.util.ArrayList;

public class PlaceAllViewModel extends ViewModel implements ViewMarker {

    public final MutableLiveData<ArrayList<Place>> places = new MutableLiveData<>();

    public PlaceAllViewModel(ArrayList<Place> places) {
        setPlaces(places);
    }

    private void setPlaces(ArrayList<Place> places) {

        // setValue requires the main thread, so the view model must be constructed there;
        // observers that attach later still receive this list as the current value.
        this.places.setValue(places);
    }

    public MutableLiveData<ArrayList<Place>> getPlaces() {
        return places;
    }
}
