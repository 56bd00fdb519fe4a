/*
 * Row model for one CodeLabel choice. item holds the shown value, and onClick copies the current
 * item into clicked for the screen to observe. clicked holds the last clicked value rather than a
 * one-shot event, so an observer attached later receives it again.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.CodeLabel;
import app.dorrino.utils.binding.ViewMarker;

public class ItemFilterObjectViewModel extends ViewModel implements ViewMarker {

    public final android.arch.lifecycle.MutableLiveData<CodeLabel> item;

    public final android.arch.lifecycle.MutableLiveData<CodeLabel> clicked;

    public ItemFilterObjectViewModel(CodeLabel item) {
        this.item = new android.arch.lifecycle.MutableLiveData<>();
        this.clicked = new android.arch.lifecycle.MutableLiveData<>();
        setItem(item);
    }

    public void setItem(CodeLabel item) {
        this.item.setValue(item);
    }

    public android.arch.lifecycle.MutableLiveData<CodeLabel> getItem() {
        return item;
    }

    /**
     * Signal to activity that item has been clicked
     */
    public void onClick() {
        clicked.setValue(item.getValue());
    }
}
