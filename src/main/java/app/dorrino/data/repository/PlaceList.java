/*
 * Searches places with optional filters: the constructor captures coordinates, search text, type,
 * rating and distance, and createCall passes them as query parameters to tourObjects. The results
 * come back as a list of Place through the inherited load().
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.App;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Place;
import app.dorrino.data.repository.network.ApiRepository;
import app.dorrino.data.repository.network.RetrofitClient;
import app.dorrino.utils.PrefsProvider;

import java.util.List;

import retrofit2.Call;

public class PlaceList extends ApiRepository<List<Place>> {

    /**
     * All six filters are object types, so a null leaves that parameter out of the URL instead of
     * sending a zero or an empty value.
     */
    private Double latitude;
    private Double longitude;
    private String search;
    private String type;
    private Integer rating;
    private Integer distance;

    /**
     * The parameter order matches Endpoint.placeList, and because rating and distance are both
     * Integer, swapping them compiles but sends each value under the other's name.
     */
    public PlaceList(Double latitude, Double longitude, String search, String type, Integer rating, Integer distance) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.search = search;
        this.type = type;
        this.rating = rating;
        this.distance = distance;
    }

    /**
     * For example, latitude 45.0 and longitude 9.0 with the other filters null gives
     * tourObjects?lat=45.0&long=9.0.
     */
    @Override
    protected Call<List<Place>> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .placeList(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en"),
                        latitude,
                        longitude,
                        search,
                        type,
                        rating,
                        distance
                );
    }

    public LiveData<Envelope<List<Place>>> asLiveData() {
        return load();
    }

}
