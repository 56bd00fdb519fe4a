/*
 * Submits a score for one place by posting it to tourObjects/{id}/rate with the language and
 * authorization headers. The reply is read as a Message and exposed through the inherited load().
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.App;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Message;
import app.dorrino.data.repository.network.ApiRepository;
import app.dorrino.data.repository.network.RetrofitClient;
import app.dorrino.utils.PrefsProvider;

import retrofit2.Call;

public class Rate extends ApiRepository<Message> {

    private int placeId;
    /**
     * Passed through unchanged as the score form field, with no range check here.
     */
    private int score;

    public Rate(int placeId, int score) {
        this.placeId = placeId;
        this.score = score;
    }

    /**
     * Both ints are always sent, placeId in the path and score in the body, so a placeId of 0
     * posts to tourObjects/0/rate.
     */
    @Override
    protected Call<Message> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .rate(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en"),
                        authHeader(),
                        placeId,
                        score
                );
    }

    public LiveData<Envelope<Message>> asLiveData() {
        return load();
    }

}
