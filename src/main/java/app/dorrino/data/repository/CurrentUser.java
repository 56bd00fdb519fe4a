/*
 * Fetches the signed-in user's profile from auth/user with the stored language and the inherited
 * authorization header, and asLiveData hands out whatever the inherited load() returns.
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.App;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.User;
import app.dorrino.data.repository.network.ApiRepository;
import app.dorrino.data.repository.network.RetrofitClient;
import app.dorrino.utils.PrefsProvider;

import retrofit2.Call;

public class CurrentUser extends ApiRepository<User> {

    /**
     * The language is read each time this runs, so a changed preference applies to the next
     * request, and en is the fallback passed to getString.
     */
    @Override
    protected Call<User> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .user(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en"),
                        authHeader()
                );
    }

    public LiveData<Envelope<User>> asLiveData() {
        return load();
    }

}
