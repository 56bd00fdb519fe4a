/*
 * Raw-typed callback used by ApiRepository.load. It fills the shared Envelope with either the
 * response body or a Message, then pushes that same envelope into the LiveData once per call.
 */
package app.dorrino.data.repository.network;

import android.arch.lifecycle.MutableLiveData;

import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Message;

import retrofit2.Response;

/**
 * Extends the raw ApiCallback, so onSuccess receives the body as Object and nothing here checks
 * the envelope's data type.
 */
class GenericCallback extends ApiCallback {
    final ApiRepository repository;
    final Envelope resource;
    final MutableLiveData liveData;

    GenericCallback(ApiRepository repo, Envelope resource, MutableLiveData liveData) {
        this.repository = repo;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    protected void onSuccess(Object response) {
        resource.setData(response);
        liveData.setValue(resource);
    }

    @Override
    protected void onUnsuccessful(Response response) {
        // For a 401 response the parser returns null, which leaves the envelope with a null
        // message.
        Message message = new ErrorResponseParser(response).parse();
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
