/*
 * Adapts Retrofit's two callback methods into three outcomes for subclasses: a response with a
 * non-null body and a success code goes to onSuccess, any other response goes to onUnsuccessful,
 * and a thrown Exception goes to onError.
 */
package app.dorrino.data.repository.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    // Only Exception subclasses are forwarded; any other Throwable ends here without any abstract
    // method being called.
    if (t instanceof Exception) {
      onError((Exception) t);
    }
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    if (response.body() != null && response.isSuccessful()) {
      onSuccess(response.body());
    } else {
      onUnsuccessful(response);
    }
  }

  protected abstract void onSuccess(T response);

  protected abstract void onUnsuccessful(Response<T> response);

  protected abstract void onError(Exception e);
}
