/*
 * Static entry point that wraps a Place in a PlaceDetailOverviewViewModelFactory.
 */
package app.dorrino.viewmodel.place;

import app.dorrino.data.model.Place;

public class PlaceDetailOverviewFactories {

    public static PlaceDetailOverviewViewModelFactory create(Place place) {
        return new PlaceDetailOverviewViewModelFactory(place);
    }
}
