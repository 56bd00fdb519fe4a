package app.dorrino.viewmodel.place_list;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.r;

import app.dorrino.data.model.Place;
import app.dorrino.utils.binding.ViewMarker;

import java.util.ArrayList;

/**
 * Holds a fixed list of places handed in at construction; nothing in this class reloads or changes
 * it.
 */
public class PlaceAllViewModel extends ViewModel implements ViewMarker {

    public final r<ArrayList<Place>> places = new r<>();

    public PlaceAllViewModel(ArrayList<Place> places) {
        setPlaces(places);
    }

    private void setPlaces(ArrayList<Place> places) {

        this.places.b(places);
    }

    public r<ArrayList<Place>> getPlaces() {
        return places;
    }
}
