/*
 * Holds the view model of a photo header card and leaves applying it to a subclass through the
 * abstract setter.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.dorrino.viewmodel.ItemPhotoHeaderViewModel;

public abstract class ItemPhotoHeaderBinding extends ViewDataBinding {
    /**
     * Protected so the subclass can set it and read it when a click arrives.
     */
    protected ItemPhotoHeaderViewModel photoHeaderViewModel;

    protected ItemPhotoHeaderBinding(Object from, View root, int localFieldCount) {
        super(from, root, localFieldCount);
    }

    public ItemPhotoHeaderViewModel getPhotoHeaderViewModel() {
        return photoHeaderViewModel;
    }

    public abstract void setPhotoHeaderViewModel(ItemPhotoHeaderViewModel photoHeaderViewModel);
}
