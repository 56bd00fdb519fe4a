/*
 * Creates an account by posting email, password and name to auth/register, and exposes the
 * AuthToken reply through the load() inherited from AuthRepository.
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

public class Signup extends AuthRepository {

    /**
     * These fields are public and read only inside createCall, so they are sent as they stand at
     * that time.
     */
    public String email;
    public String password;
    public String name;

    /**
     * The constructor order is email, password, name, and since all three are Strings, a swapped
     * argument compiles and is sent under the wrong field.
     */
    public Signup(String email, String password, String name) {
        this.email = email;
        this.password = password;
        this.name = name;
    }

    @Override
    protected Call<AuthToken> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .signup(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en"),
                        email,
                        password,
                        name
                );
    }

    public LiveData<Envelope<AuthToken>> asLiveData() {
        return load();
    }

}
