/*
 * Abstract binding for one place item. It holds the six views the item layout exposes and a
 * protected ItemPlaceViewModel that a subclass's setViewModel stores and its binding code reads.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.viewmodel.ItemPlaceViewModel;

public abstract class ItemPlaceBinding extends ViewDataBinding {

    protected ItemPlaceViewModel viewModel;
    public final TextView addressText;
    public final TextView distanceText;
    public final ImageView thumbnailView;
    public final ImageView placeIconView;
    public final TextView ratingText;
    public final RelativeLayout wrapperLayout;
    /**
     * The localFieldCount goes straight to ViewDataBinding, and the view arguments are kept in the
     * public final fields exactly as given.
     */
    protected ItemPlaceBinding(Object bindingComponent, View root, int localFieldCount, TextView addressText, TextView distanceText, ImageView thumbnailView, ImageView placeIconView, TextView ratingText, RelativeLayout wrapperLayout) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.thumbnailView = thumbnailView;
        this.placeIconView = placeIconView;
        this.ratingText = ratingText;
        this.wrapperLayout = wrapperLayout;
    }
    public abstract void setViewModel(ItemPlaceViewModel viewModel);
}
