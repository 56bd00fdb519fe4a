/*
 * Base for a photo item layout that keeps the photo ImageView in a public final field and exposes
 * the bound ItemPhotoItemViewModel through getViewModel, while subclasses store it through
 * setViewModel.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import app.dorrino.viewmodel.ItemPhotoItemViewModel;

public abstract class PhotoItemBinding extends ViewDataBinding  {


    protected ItemPhotoItemViewModel viewModel;
    public final ImageView photoView;

    protected PhotoItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView photoView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.photoView = photoView;
    }

    public ItemPhotoItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ItemPhotoItemViewModel ViewModel);
}
