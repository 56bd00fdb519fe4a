/*
 * Signs in with email and password through auth/login to get an AuthToken, with createCall
 * building the request and asLiveData exposing the inherited load().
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

public class Login extends AuthRepository {

    /**
     * Both fields are public and read when createCall runs, then posted in order as the email and
     * password form fields.
     */
    public String email;
    public String password;

    public Login(String email, String password) {
        this.email = email;
        this.password = password;
    }

    /**
     * The language comes from preferences at call time, with en as the default, so each login
     * request uses the current choice.
     */
    @Override
    protected Call<AuthToken> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .login(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en"),
                        email,
                        password
                );
    }

    public LiveData<Envelope<AuthToken>> asLiveData() {
        return load();
    }

}
