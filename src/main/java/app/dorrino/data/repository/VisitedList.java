/*
 * Fetches visited places from tourObjects/visited as a list of PlacesByDate, with an authorization
 * header and optional coordinates, and exposes it through the inherited load().
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.App;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.PlacesByDate;
import app.dorrino.data.repository.network.ApiRepository;
import app.dorrino.data.repository.network.RetrofitClient;
import app.dorrino.utils.PrefsProvider;

import java.util.List;

import retrofit2.Call;

public class VisitedList extends ApiRepository<List<PlacesByDate>> {

    /**
     * Either coordinate may be null, in which case Retrofit leaves lat or long out of the query.
     */
    private Double latitude;
    private Double longitude;

    public VisitedList(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * For example, latitude 45.5 with longitude null requests tourObjects/visited?lat=45.5.
     */
    @Override
    protected Call<List<PlacesByDate>> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .visitedList(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en"),
                        authHeader(),
                        latitude,
                        longitude
                );
    }

    public LiveData<Envelope<List<PlacesByDate>>> asLiveData() {
        return load();
    }

}
