/*
 * Fetches the top players as a list of User from tourObjects/top, sending only the Accept and
 * language headers, and exposes the list through the inherited load().
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.App;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.User;
import app.dorrino.data.repository.network.ApiRepository;
import app.dorrino.data.repository.network.RetrofitClient;
import app.dorrino.utils.PrefsProvider;

import java.util.List;

import retrofit2.Call;

public class TopPlayerList extends ApiRepository<List<User>> {

    /**
     * There is no constructor state, so every instance builds the same request apart from the
     * language read at call time.
     */
    @Override
    protected Call<List<User>> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .topPlayerList(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en")
                );
    }

    public LiveData<Envelope<List<User>>> asLiveData() {
        return load();
    }

}
