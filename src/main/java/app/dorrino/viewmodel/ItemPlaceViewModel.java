package app.dorrino.viewmodel;

import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.Place;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;

/**
 * Row model for one place. It splits the Place into separate fields for binding and exposes
 * clicks.
 */
public class ItemPlaceViewModel extends ViewModel implements ViewMarker {

    public final android.arch.lifecycle.r<SingleEvent<String>> messages;

    public final android.arch.lifecycle.r<Boolean> ratingFlag;

    public final android.arch.lifecycle.r<String> distance;

    public final android.arch.lifecycle.r<String> address;

    public final android.arch.lifecycle.r<String> type;

    public final android.arch.lifecycle.r<String> title;

    public final android.arch.lifecycle.r<String> photo;

    public final android.arch.lifecycle.r<Place> place;

    public final android.arch.lifecycle.r<Place> clicked;

    public ItemPlaceViewModel(Place place) {
        this.messages = new android.arch.lifecycle.r<>();
        this.ratingFlag = new android.arch.lifecycle.r<>();
        this.distance = new android.arch.lifecycle.r<>();
        this.address = new android.arch.lifecycle.r<>();
        this.type = new android.arch.lifecycle.r<>();
        this.title = new android.arch.lifecycle.r<>();
        this.photo = new android.arch.lifecycle.r<>();
        this.place = new android.arch.lifecycle.r<>();
        this.clicked = new android.arch.lifecycle.r<>();
        setPlace(place);
    }

    /**
     * place must be non-null, because every field is read from it.
     */
    public void setPlace(Place place) {
        this.place.b(place);
        this.photo.b(place.photo);

        this.ratingFlag.b(place.getRatingAsBoolean());
        // The rating string is wrapped in a SingleEvent under messages and exposed through
        // getRating.
        this.messages.b(new SingleEvent<>(place.rating));
        this.title.b(place.title);

        this.address.b(place.address);
        this.type.b(place.type);
        this.distance.b(place.getDistance());
    }

    public android.arch.lifecycle.r<Place> getClicked() {
        return clicked;
    }

    public android.arch.lifecycle.r<SingleEvent<String>> getRating() {
        return messages;
    }

    /**
     * Signal to activity that item has been clicked
     */
    public void onClick() {
        // This passes the current place value on to clicked.
        clicked.b(place.b());
    }

}
