/*
 * Loads a place's details and uploads user photos, binding each returned place into title, photo,
 * a place event and a photo strip list. loadPlace records the user's position and observes the
 * detail repository's LiveData forever; uploadPhoto observes one upload at a time; both hand a
 * returned place to bindPlace, while replies carrying a message are dropped. The photo strip gains
 * a leading "camera" entry only when the recorded position is within a distance of 500 of the
 * place, as judged by GeoUtils.isWithinDistance.
 */
package app.dorrino.viewmodel.place;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Place;
import app.dorrino.data.repository.PhotoUpload;
import app.dorrino.data.repository.PlaceDetail;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;
import app.dorrino.utils.geo.GeoUtils;

import java.io.File;
import java.util.ArrayList;

public class PlaceDetailViewModel extends ViewModel implements ViewMarker {

    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> photoLiveData = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Place>> placeEvent = new MutableLiveData<>();
    /**
     * Photo strip: user photo entries, optionally led by "camera", or null when there is nothing
     * to show.
     */
    public final MutableLiveData<ArrayList<String>> photosLiveData = new MutableLiveData<>();

    private PlaceDetail placeRepository;
    private PhotoUpload photoRepository;

    private LiveData<Envelope<Place>> placeSource;
    private LiveData<Envelope<Place>> photoSource;

    /**
     * Set by loadPlace; either being null means no "camera" entry is offered.
     */
    private Double latitude;
    private Double longitude;

    public PlaceDetailViewModel() {

        initialize();
    }

    private void initialize() {
    }

    /**
     * Needs a non-null place; its coordinate is read only when both latitude and longitude are
     * set.
     */
    private void bindPlace(Place place) {
        this.titleLiveData.setValue(place.title);
        this.photoLiveData.setValue(place.photo);
        this.placeEvent.setValue(new SingleEvent<>(place));

        // Four outcomes: no photos and near gives [camera]; no photos and far gives null; photos
        // and near gives camera then the photos; photos and far gives the photos alone. A null
        // list is treated like an empty one.
        if (place.userPhotos != null)
        {
            if (place.userPhotos.size() == 0) {
                if (this.latitude != null && this.longitude != null
                        && GeoUtils.isWithinDistance(place.coordinate.getLatitude(),
                            place.coordinate.getLongitude(),
                            this.latitude,
                            this.longitude, 500)) {
                        ArrayList<String> photos = new ArrayList<>();
                        photos.add("camera");
                        this.photosLiveData.setValue(photos);
                    }
                    else {
                        this.photosLiveData.setValue(null);
                    }


            }
            else {
                if (this.latitude != null && this.longitude != null
                        && GeoUtils.isWithinDistance(place.coordinate.getLatitude(),
                            place.coordinate.getLongitude(),
                            this.latitude,
                            this.longitude, 500)) {
                        ArrayList<String> photos = new ArrayList<>(place.userPhotos);
                        // Example: photos [a, b] near the place become [camera, a, b].
                        photos.add(0, "camera");
                        this.photosLiveData.setValue(photos);
                    }
                    else {
                        ArrayList<String> photos = new ArrayList<>(place.userPhotos);
                        this.photosLiveData.setValue(photos);
                    }


            }
        }
        else {
            if (this.latitude != null && this.longitude != null
                    && GeoUtils.isWithinDistance(place.coordinate.getLatitude(),
                        place.coordinate.getLongitude(),
                        this.latitude,
                        this.longitude, 500)) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add("camera");
                    this.photosLiveData.setValue(photos);
                }
                else {
                    this.photosLiveData.setValue(null);
                }


        }
    }

    public MutableLiveData<SingleEvent<Place>> getPlaceEvent() {
        return placeEvent;
    }

    public MutableLiveData<ArrayList<String>> getPhotosLiveData() {
        return photosLiveData;
    }

    /**
     * Coordinates are stored before the early return, so a later call changes the position
     * bindPlace uses even though the first source stays observed.
     */
    public void loadPlace(int id, Double latitude, Double longitude) {

        this.latitude = latitude;
        this.longitude = longitude;

        this.placeRepository = new PlaceDetail(id, latitude, longitude);

        // Only the first call subscribes; later ids do not start a new load.
        if (this.placeSource != null) {
            return;
        }

        this.placeSource = this.placeRepository.asLiveData();

        this.placeSource.observeForever(placeResponse -> {

            // A message reply is dropped and nothing is bound.
            if (placeResponse != null && placeResponse.getMessage() != null) {

            }
            else if (placeResponse != null && placeResponse.getData() != null) {
                bindPlace(placeResponse.getData());
            }
        });
    }


    public void uploadPhoto(int id, File path) {

        this.photoRepository = new PhotoUpload(id, path);

        // While an earlier upload's source is still pending, this call returns without observing
        // the new upload.
        if (this.photoSource != null) {
            return;
        }

        // One upload's source is observed at a time. Its response rebinds the whole place, photo
        // strip included, and lets the next upload be sent.
        this.photoSource = this.photoRepository.asLiveData();

        this.photoSource.observeForever(photoResponse -> {
            this.photoSource = null;

            if (photoResponse != null && photoResponse.getMessage() != null) {

            }
            else if (photoResponse != null && photoResponse.getData() != null) {
                bindPlace(photoResponse.getData());
            }
        });
    }
}
