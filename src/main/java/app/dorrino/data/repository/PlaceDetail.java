/*
 * Loads one place's details from tourObjects/{id}, optionally passing the device coordinates, and
 * exposes the Place through the inherited load().
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.App;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Place;
import app.dorrino.data.repository.network.ApiRepository;
import app.dorrino.data.repository.network.RetrofitClient;
import app.dorrino.utils.PrefsProvider;

import retrofit2.Call;

public class PlaceDetail extends ApiRepository<Place> {

    private int placeId;
    /**
     * Both coordinates are boxed so either may be null, in which case Retrofit omits that query
     * parameter.
     */
    private Double latitude;
    private Double longitude;

    public PlaceDetail(int placeId, Double latitude, Double longitude) {
        this.placeId = placeId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * No authorization header is sent, because the Endpoint method takes none. With id 7 and both
     * coordinates null, the request is tourObjects/7.
     */
    @Override
    protected Call<Place> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .placeDetail(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en"),
                        placeId,
                        latitude,
                        longitude
                );
    }

    public LiveData<Envelope<Place>> asLiveData() {
        return load();
    }

}
