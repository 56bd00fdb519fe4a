/*
 * Row model for one Place that splits it into separate LiveData fields for a layout to bind.
 * setPlace copies the photo, title, address, type and rating, and gets ratingFlag and distance
 * from Place's getRatingAsBoolean and getDistance. onClick copies the current place into clicked.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.Place;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;

public class ItemPlaceViewModel extends ViewModel implements ViewMarker {

    public final android.arch.lifecycle.MutableLiveData<SingleEvent<String>> rating;

    public final android.arch.lifecycle.MutableLiveData<Boolean> ratingFlag;

    public final android.arch.lifecycle.MutableLiveData<String> distance;

    public final android.arch.lifecycle.MutableLiveData<String> address;

    public final android.arch.lifecycle.MutableLiveData<String> type;

    public final android.arch.lifecycle.MutableLiveData<String> title;

    public final android.arch.lifecycle.MutableLiveData<String> photo;

    public final android.arch.lifecycle.MutableLiveData<Place> place;

    /**
     * Set only by onClick.
     */
    public final android.arch.lifecycle.MutableLiveData<Place> clicked;

    public ItemPlaceViewModel(Place place) {
        this.rating = new android.arch.lifecycle.MutableLiveData<>();
        this.ratingFlag = new android.arch.lifecycle.MutableLiveData<>();
        this.distance = new android.arch.lifecycle.MutableLiveData<>();
        this.address = new android.arch.lifecycle.MutableLiveData<>();
        this.type = new android.arch.lifecycle.MutableLiveData<>();
        this.title = new android.arch.lifecycle.MutableLiveData<>();
        this.photo = new android.arch.lifecycle.MutableLiveData<>();
        this.place = new android.arch.lifecycle.MutableLiveData<>();
        this.clicked = new android.arch.lifecycle.MutableLiveData<>();
        setPlace(place);
    }

    /**
     * place must be non-null, because its fields are read right after it is stored. Calling
     * setPlace again overwrites every field, so the same model can show another place.
     */
    public void setPlace(Place place) {
        this.place.setValue(place);
        this.photo.setValue(place.photo);

        this.ratingFlag.setValue(place.getRatingAsBoolean());
        // The rating string is wrapped in a SingleEvent under rating and exposed through
        // getRating.
        this.rating.setValue(new SingleEvent<>(place.rating));
        this.title.setValue(place.title);

        this.address.setValue(place.address);
        this.type.setValue(place.type);
        this.distance.setValue(place.getDistance());
    }

    public android.arch.lifecycle.MutableLiveData<Place> getClicked() {
        return clicked;
    }

    public android.arch.lifecycle.MutableLiveData<SingleEvent<String>> getRating() {
        return rating;
    }

    /**
     * Signal to activity that item has been clicked
     */
    public void onClick() {
        // Reports the place held at click time, so a click after setPlace reports the newest
        // place.
        clicked.setValue(place.getValue());
    }

}
