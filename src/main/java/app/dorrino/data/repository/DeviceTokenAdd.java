/*
 * Registers a device token by posting it to devices with type android, and exposes the result of
 * the inherited load() as LiveData.
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Message;
import app.dorrino.data.repository.network.ApiRepository;
import app.dorrino.data.repository.network.RetrofitClient;

import retrofit2.Call;

public class DeviceTokenAdd extends ApiRepository<Message> {

    /**
     * Public and mutable, so createCall sends whatever value it holds when it runs.
     */
    public String token;

    public DeviceTokenAdd(String token) {
        this.token = token;
    }

    /**
     * No Accept-Language or Authorization header is sent, because the Endpoint method takes
     * neither.
     */
    @Override
    protected Call<Message> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .deviceTokenAdd(
                        "application/json",
                        "android",
                        token
                );
    }

    public LiveData<Envelope<Message>> asLiveData() {
        return load();
    }

}
