/*
 * Holds the photo ImageView and the view model of a photo item card, and leaves binding that view
 * model to a subclass.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import app.dorrino.viewmodel.ItemPhotoItemViewModel;

public abstract class ItemPhotoItemBinding extends ViewDataBinding {
    protected ItemPhotoItemViewModel photoItemViewModel;
    public final ImageView photoImage;
    protected ItemPhotoItemBinding(Object from, View root, int localFieldCount,
            ImageView photoImage
        ) {
        super(from, root, localFieldCount);
        // Public and final so callers can reach the photo view through the binding.
        this.photoImage = photoImage;
    }
    public ItemPhotoItemViewModel getPhotoItemViewModel() {
        return photoItemViewModel;
    }

    public abstract void setPhotoItemViewModel(ItemPhotoItemViewModel photoItemViewModel);

}
