/*
 * Static entry point that wraps a Place and the limited flag in a
 * PlaceDetailRatingViewModelFactory.
 */
package app.dorrino.viewmodel.place;

import app.dorrino.data.model.Place;

public class PlaceDetailRatingFactories {

    public static PlaceDetailRatingViewModelFactory create(Place place, Boolean limited) {
        return new PlaceDetailRatingViewModelFactory(place, limited);
    }
}
