/*
 * Holds a place's overview fields for data binding and turns user actions into events. The
 * constructor copies the place's title, description, distance, address, coordinate, phone and
 * website into LiveData once; openMap, dialPhone and openWebsite later read the current
 * coordinate, phone or website back out of that LiveData and wrap it in a SingleEvent for the view
 * to observe.
 */
package app.dorrino.viewmodel.place;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.Coordinate;
import app.dorrino.data.model.Place;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;

public class PlaceDetailOverviewViewModel extends ViewModel implements ViewMarker {

    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> descriptionLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> distanceLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> addressLiveData = new MutableLiveData<>();
    public final MutableLiveData<Coordinate> coordinateLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> phoneLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> websiteLiveData = new MutableLiveData<>();

    /**
     * Set once at construction with the place's rating as a double; no public method sends it
     * again.
     */
    public final MutableLiveData<SingleEvent<Double>> ratingEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Boolean>> readMoreEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Coordinate>> mapEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<String>> phoneEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<String>> websiteEvent = new MutableLiveData<>();

    public PlaceDetailOverviewViewModel(Place place) {

        populate(place);
    }

    private void populate(Place place) {

        bindPlace(place);
    }


    private void bindPlace(Place place) {

        // A null place leaves every field and the rating event unset, so observers receive
        // nothing.
        if (place != null) {

            // The rating goes out as an event rather than plain LiveData, ahead of the text
            // fields.
            this.ratingEvent.setValue(new SingleEvent<>(place.getRatingAsDouble()));

            this.titleLiveData.setValue(place.title);
            this.descriptionLiveData.setValue(place.description);
            this.distanceLiveData.setValue(place.getDistance());
            this.addressLiveData.setValue(place.address);
            this.coordinateLiveData.setValue(place.coordinate);
            this.phoneLiveData.setValue(place.getPhone());
            this.websiteLiveData.setValue(place.website);
        }
    }


    public MutableLiveData<SingleEvent<String>> getPhoneEvent() {
        return phoneEvent;
    }

    public MutableLiveData<SingleEvent<Double>> getRatingEvent() {
        return ratingEvent;
    }

    public MutableLiveData<SingleEvent<Boolean>> getReadMoreEvent() {
        return readMoreEvent;
    }

    public MutableLiveData<SingleEvent<String>> getWebsiteEvent() {
        return websiteEvent;
    }

    public void openMap() {
        // Reads the coordinate stored at construction; with a null place this sends an event
        // wrapping null.
        this.mapEvent.setValue(new SingleEvent<>(this.coordinateLiveData.getValue()));
    }

    public void dialPhone() {
        // Sends the phone value bound at construction, which may be null.
        this.phoneEvent.setValue(new SingleEvent<>(this.phoneLiveData.getValue()));
    }

    public void readMore() {
        // The value true only acts as a trigger; the payload carries nothing else.
        this.readMoreEvent.setValue(new SingleEvent<>(true));
    }

    public void openWebsite() {
        this.websiteEvent.setValue(new SingleEvent<>(this.websiteLiveData.getValue()));
    }

    public MutableLiveData<SingleEvent<Coordinate>> getMapEvent() {
        return mapEvent;
    }
}
