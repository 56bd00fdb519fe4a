/*
 * Fetches the tag list from texts/tags as key-value pairs in the stored language, without an
 * authorization header.
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.App;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.KeyValue;
import app.dorrino.data.repository.network.ApiRepository;
import app.dorrino.data.repository.network.RetrofitClient;
import app.dorrino.utils.PrefsProvider;

import java.util.List;

import retrofit2.Call;

public class TagList extends ApiRepository<List<KeyValue>> {

    /**
     * The language is read each time this runs, defaulting to en, so the tags follow the current
     * preference.
     */
    @Override
    protected Call<List<KeyValue>> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .tagList(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en")
                );
    }

    public LiveData<Envelope<List<KeyValue>>> asLiveData() {
        return load();
    }

}
