/*
 * Exchanges a Facebook access token for an AuthToken by posting it to auth/loginWithFacebook with
 * the stored language. The class extends AuthRepository rather than ApiRepository, and asLiveData
 * returns the inherited load() result.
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

public class FacebookLogin extends AuthRepository {

    /**
     * Sent as the access_token form field, and because it is public, its value at the moment
     * createCall runs is what goes out.
     */
    public String accessToken;

    public FacebookLogin(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    protected Call<AuthToken> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .logInFacebook(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en"),
                        accessToken
                );
    }

    public LiveData<Envelope<AuthToken>> asLiveData() {
        return load();
    }

}
