/*
 * Uploads a photo file as a visit to one place. createCall wraps the File in a multipart part and
 * posts it, with the language and authorization headers, to that place's visit path. The reply is
 * read as a Place and exposed through the inherited load().
 */
package app.dorrino.data.repository;

import android.arch.lifecycle.LiveData;

import app.dorrino.App;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Place;
import app.dorrino.data.repository.network.ApiRepository;
import app.dorrino.data.repository.network.RetrofitClient;
import app.dorrino.utils.PrefsProvider;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PhotoUpload extends ApiRepository<Place> {

    /**
     * Substituted into tourObjects/{id}/visit, so placeId 5 posts to tourObjects/5/visit.
     */
    private int placeId;
    private File photo;

    public PhotoUpload(int placeId, File photo) {
        this.placeId = placeId;
        this.photo = photo;
    }

    private MultipartBody.Part createPhotoPart(File photo) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), photo);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData("photo", photo.getName(), requestFile);
    }

    /**
     * A new part is built on every call, so each run of createCall sends the file as it is at that
     * moment.
     */
    @Override
    protected Call<Place> createCall() {
        return RetrofitClient.create(Endpoint.class)
                .photoUpload(
                        "application/json",
                        PrefsProvider.getPreferences(App.getInstance()).getString("language", "en"),
                        authHeader(),
                        placeId,
                        createPhotoPart(photo)
                );
    }

    public LiveData<Envelope<Place>> asLiveData() {
        return load();
    }

}
