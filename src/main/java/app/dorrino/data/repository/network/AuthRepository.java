/*
 * Counterpart of ApiRepository for calls that return an AuthToken. load enqueues the subclass's
 * call with an AuthCallback, which saves the received access token through the preferences field
 * before publishing the envelope on the returned LiveData.
 */
package app.dorrino.data.repository.network;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import app.dorrino.App;
import app.dorrino.data.model.AuthToken;
import app.dorrino.data.model.Envelope;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.general.PreferenceHelper;

import retrofit2.Call;

public abstract class AuthRepository {

  /**
   * Package-visible so AuthCallback can write the token. It is the PrefsProvider singleton, the
   * same helper that authHeader reads.
   */
  PreferenceHelper preferences = PrefsProvider.getPreferences(App.getInstance().getContext());

  public String authHeader() {
    return "Bearer " + PrefsProvider.getPreferences(App.getInstance()).getString("user_access_token", "");
  }

  protected abstract Call<AuthToken> createCall();

  public final LiveData<Envelope<AuthToken>> load() {
    MutableLiveData liveData = new MutableLiveData<Envelope<AuthToken>>();
    Envelope<AuthToken> resource = new Envelope<>();

    Call<AuthToken> call = createCall();
    call.enqueue(new AuthCallback(AuthRepository.this, resource, liveData));

    return liveData;
  }
}
