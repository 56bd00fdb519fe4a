/*
 * Downloads the app's text strings from texts for the stored language and exposes them as
 * AppStrings through the inherited load().
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.App;
import app.dorrino.data.model.AppStrings;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.repository.network.ApiRepository;
import app.dorrino.data.repository.network.RetrofitClient;
import app.dorrino.utils.PrefsProvider;

import retrofit2.Call;

public class TextFetch extends ApiRepository<AppStrings> {

    /**
     * Only Accept and Accept-Language are sent, and the language is read when this runs, with en
     * as the fallback passed to getString.
     */
    @Override
    protected Call<AppStrings> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .text(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en")
                );
    }

    public LiveData<Envelope<AppStrings>> asLiveData() {
        return load();
    }

}
