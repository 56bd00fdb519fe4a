/*
 * Row model for one photo string. photo holds the string for binding, and onClick copies the
 * current photo into clicked, which the screen observes through getClicked. setPhoto can replace
 * the value later, and a click reports whatever value is current at that moment.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.ViewModel;

import app.dorrino.utils.binding.ViewMarker;

public class ItemPhotoItemViewModel extends ViewModel implements ViewMarker {

    public final android.arch.lifecycle.MutableLiveData<String> photo;

    public final android.arch.lifecycle.MutableLiveData<String> clicked;

    public ItemPhotoItemViewModel(String photo) {
        this.photo = new android.arch.lifecycle.MutableLiveData<>();
        this.clicked = new android.arch.lifecycle.MutableLiveData<>();
        setPhoto(photo);
    }

    public void setPhoto(String photo) {
        this.photo.setValue(photo);
    }

    public android.arch.lifecycle.MutableLiveData<String> getClicked() {
        return clicked;
    }

    public android.arch.lifecycle.MutableLiveData<String> getPhoto() {
        return photo;
    }

    /**
     * Signal to activity that item has been clicked
     */
    public void onClick() {
        clicked.setValue(photo.getValue());
    }
}
