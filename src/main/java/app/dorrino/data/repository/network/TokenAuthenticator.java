/*
 * OkHttp calls authenticate when a response comes back 401. It synchronously asks the server for a
 * new token using the stored one, saves the new token under user_access_token, and returns the
 * rejected request with a new Authorization header so that OkHttp retries it. Returning null stops
 * retrying and passes the 401 on to the caller. The single instance's counter is shared by all
 * requests.
 */
package app.dorrino.data.repository.network;

import android.util.Log;

import app.dorrino.App;
import app.dorrino.data.model.AuthToken;
import app.dorrino.data.repository.Endpoint;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.general.PreferenceHelper;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Route;

import retrofit2.Call;
import retrofit2.Response;

public class TokenAuthenticator implements Authenticator {
    /**
     * Both reset branches run after any refresh that returns, so the count grows only when
     * refreshToken throws. For example, two throwing refreshes leave it at 2, and the next
     * authenticate makes it 3 and returns null.
     */
    private int retryCount = 0;
    private PreferenceHelper preferences = PrefsProvider.getPreferences(App.getInstance().getContext());

    @Override
    public Request authenticate(Route route, okhttp3.Response response) throws IOException {
        Log.i("Retrofit Authenticator", "Authenticating for response: " + response);
        Log.i("Retrofit Authenticator", "Challenges: " + response.challenges());

        // If we've failed 3 times, give up.
        retryCount = incrementRetry(retryCount);
        if (retryCount >= 3) {
            return null;
        }

        // Runs on the rejected call's thread and blocks it until the refresh returns. An
        // IOException thrown here propagates to that call.
        AuthToken auth = refreshToken();

        // If the token could not be refreshed, we'll give up.
        if (auth != null) {
            retryCount = 0;
            String accessToken = auth.accessToken;

            // Save refreshed token
            PrefsProvider.getPreferences(App.getInstance()).setString("user_access_token", accessToken);

            // Add new header to rejected request and retry it
            return response.request()
                    .newBuilder()
                    .header("Authorization", "Bearer " + accessToken)
                    .build();
        } else {
            retryCount = 0;
            return null;
        }

    }

    private int incrementRetry(int retryCount) {
        return ++retryCount;
    }

    // This method will run synchronously to refresh the token
    private AuthToken refreshToken() throws IOException {
        Endpoint authService = RetrofitClient.create(Endpoint.class);
        // Sends the stored token, which is the one just rejected, together with the saved
        // language, which defaults to en.
        Call<AuthToken> call = authService.refresh("application/json", PrefsProvider.getPreferences(App.getInstance()).getString("language", "en"),"Bearer " + PrefsProvider.getPreferences(App.getInstance()).getString("user_access_token", ""));
        Response<AuthToken> response = call.execute();
        // Any non-success refresh response yields null, which makes authenticate give up on this
        // request.
        if (response.isSuccessful()) {
            return response.body();
        } else {
            return null;
        }
    }
}
