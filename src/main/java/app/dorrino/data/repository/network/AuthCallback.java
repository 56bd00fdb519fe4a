/*
 * Handles the token request enqueued by AuthRepository. On success it stores the access token
 * under user_access_token and publishes the token in the envelope. On an error response or an
 * exception it publishes a Message instead.
 */
package app.dorrino.data.repository.network;

import android.arch.lifecycle.MutableLiveData;

import app.dorrino.data.model.AuthToken;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Message;

import retrofit2.Response;

class AuthCallback extends ApiCallback<AuthToken> {
  final AuthRepository repository;
  final Envelope resource;
  final MutableLiveData liveData;

  AuthCallback(AuthRepository repository, Envelope resource,
               MutableLiveData liveData) {
    this.repository = repository;
    this.resource = resource;
    this.liveData = liveData;
  }

  @Override
  protected void onSuccess(AuthToken res) {
    // The token is saved under the key that authHeader and TokenAuthenticator read, and it is
    // saved before observers are notified.
    repository.preferences.setString("user_access_token", res.accessToken);
    resource.setData(res);
    // setValue is allowed here because Retrofit on Android delivers enqueued callbacks on the main
    // thread.
    liveData.setValue(resource);
  }

  @Override
  protected void onUnsuccessful(Response<AuthToken> res) {
    // For a 401 the parser returns null, so the envelope then carries a null message.
    Message message = new ErrorResponseParser(res).parse();
    resource.setMessage(message);
    liveData.setValue(resource);
  }

  @Override
  protected void onError(Exception e) {
    Message error = new ExceptionMapper(e).toErrorModel();
    resource.setMessage(error);
    liveData.setValue(resource);
  }
}
