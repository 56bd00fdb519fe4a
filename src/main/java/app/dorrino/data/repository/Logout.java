/*
 * Ends the session by posting to auth/logout with the stored language and the inherited
 * authorization header, then exposes the AuthToken reply through load().
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.App;
import app.dorrino.data.model.AuthToken;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.repository.network.AuthRepository;
import app.dorrino.data.repository.network.RetrofitClient;
import app.dorrino.utils.PrefsProvider;

import retrofit2.Call;

public class Logout extends AuthRepository {

    /**
     * No body is sent, and the token is whatever authHeader() returns at the moment this runs.
     */
    @Override
    protected Call<AuthToken> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .logout(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en"),
                        authHeader()
                );
    }

    public LiveData<Envelope<AuthToken>> asLiveData() {
        return load();
    }

}
