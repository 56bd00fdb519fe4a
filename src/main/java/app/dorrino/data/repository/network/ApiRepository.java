/*
 * Base for a repository whose subclass supplies one Retrofit call. load enqueues that call with a
 * GenericCallback and returns LiveData that later receives one Envelope holding either the body or
 * an error Message.
 */
package app.dorrino.data.repository.network;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import app.dorrino.App;
import app.dorrino.data.model.Envelope;
import app.dorrino.utils.PrefsProvider;

import retrofit2.Call;

public abstract class ApiRepository<R> {

    protected abstract Call<R> createCall();

    public final LiveData<Envelope<R>> load() {
        MutableLiveData liveData = new MutableLiveData<Envelope<R>>();
        Envelope<R> resource = new Envelope<>();
        Call<R> call = createCall();
        // Each load builds a fresh call, envelope and LiveData, so separate loads never share
        // results.
        call.enqueue(new GenericCallback(ApiRepository.this, resource, liveData));

        return liveData;
    }

    public String authHeader() {
        return "Bearer " + PrefsProvider.getPreferences(App.getInstance()).getString("user_access_token", "");
    }
}
