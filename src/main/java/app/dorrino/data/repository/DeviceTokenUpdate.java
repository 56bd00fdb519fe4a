/*
 * Replaces a previously registered device token with a new one through a PUT to devices, and
 * exposes the outcome through the inherited load().
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Message;
import app.dorrino.data.repository.network.ApiRepository;
import app.dorrino.data.repository.network.RetrofitClient;

import retrofit2.Call;

public class DeviceTokenUpdate extends ApiRepository<Message> {

    public String newToken;
    public String oldToken;

    /**
     * The new token comes first and the old one second, so swapping the arguments would send each
     * token in the other's form field.
     */
    public DeviceTokenUpdate(String newToken, String oldToken) {
        this.newToken = newToken;
        this.oldToken = oldToken;
    }

    /**
     * newToken goes into the new_token field and oldToken into token, and no language or
     * authorization header is sent.
     */
    @Override
    protected Call<Message> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .deviceTokenUpdate(
                        "application/json",
                        newToken,
                        oldToken
                );
    }

    public LiveData<Envelope<Message>> asLiveData() {
        return load();
    }

}
