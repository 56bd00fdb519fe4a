/*
 * Static helper that wraps a list of places in a PlaceAllViewModelFactory.
 */
package app.dorrino.viewmodel.place_list;

import app.dorrino.data.model.Place;

import java.util.ArrayList;

public class PlaceAllFactories {

    public static PlaceAllViewModelFactory create(ArrayList<Place> places) {
        return new PlaceAllViewModelFactory(places);
    }
}
