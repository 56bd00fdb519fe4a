package app.dorrino.viewmodel;

import android.arch.lifecycle.ViewModel;

import app.dorrino.utils.binding.ViewMarker;

/**
 * Row model for one photo string. onClick forwards the current photo to clicked.
 */
public class ItemPhotoItemViewModel extends ViewModel implements ViewMarker {

    public final android.arch.lifecycle.r<String> photo;

    public final android.arch.lifecycle.r<String> clicked;

    public ItemPhotoItemViewModel(String photo) {
        this.photo = new android.arch.lifecycle.r<>();
        this.clicked = new android.arch.lifecycle.r<>();
        setPhoto(photo);
    }

    public void setPhoto(String photo) {
        this.photo.b(photo);
    }

    public android.arch.lifecycle.r<String> getClicked() {
        return clicked;
    }

    public android.arch.lifecycle.r<String> getPhoto() {
        return photo;
    }

    /**
     * Signal to activity that item has been clicked
     */
    public void onClick() {
        // This passes the current photo value on to clicked.
        clicked.b(photo.b());
    }
}
