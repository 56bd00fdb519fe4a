/*
 * Row model for one tag. tag holds the shown KeyValue, and onClick copies its current value into
 * clicked. setValue notifies observers on every call, so clicking the same tag twice reports it
 * twice.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.KeyValue;

public class ItemFilterTagViewModel extends ViewModel {

    public final android.arch.lifecycle.MutableLiveData<KeyValue> tag;

    public final android.arch.lifecycle.MutableLiveData<KeyValue> clicked;

    public ItemFilterTagViewModel(KeyValue tag) {
        this.tag = new android.arch.lifecycle.MutableLiveData<>();
        this.clicked = new android.arch.lifecycle.MutableLiveData<>();
        setTag(tag);
    }

    public void setTag(KeyValue tag) {
        this.tag.setValue(tag);
    }

    public android.arch.lifecycle.MutableLiveData<KeyValue> getTag() {
        return tag;
    }

    /**
     * Signal to activity that item has been clicked
     */
    public void onClick() {
        clicked.setValue(tag.getValue());
    }
}
