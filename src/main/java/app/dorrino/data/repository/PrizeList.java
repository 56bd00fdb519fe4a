/*
 * Fetches the prize list from prizes with the stored language and the inherited authorization
 * header, and exposes it through load().
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.App;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.repository.network.ApiRepository;
import app.dorrino.data.repository.network.RetrofitClient;
import app.dorrino.utils.PrefsProvider;

import retrofit2.Call;

/**
 * This class shares its simple name with the model class, so the model is written fully qualified
 * throughout, since importing it would clash with the name declared here.
 */
public class PrizeList extends ApiRepository<app.dorrino.data.model.PrizeList> {

    @Override
    protected Call<app.dorrino.data.model.PrizeList> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .prizeList(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en"),
                        authHeader()
                );
    }

    public LiveData<Envelope<app.dorrino.data.model.PrizeList>> asLiveData() {
        return load();
    }

}
