/*
 * Declares the typed view holder for a filter-object list item. It keeps the rating container and
 * image view that a subclass passes in, and holds the view model that the subclass's setViewModel
 * stores and getViewModel returns.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.dorrino.viewmodel.ItemFilterObjectViewModel;

public abstract class ItemFilterObjectBinding extends ViewDataBinding {
    public final LinearLayout ratingContainer;
    public final ImageView imageView;

    /**
     * Null until a subclass's setViewModel assigns it. Read whenever the row is bound or clicked.
     */
    protected ItemFilterObjectViewModel viewModel;

    protected ItemFilterObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout ratingContainer, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingContainer = ratingContainer;
        this.imageView = imageView;
    }

    public abstract void setViewModel(ItemFilterObjectViewModel viewModel);

    public ItemFilterObjectViewModel getViewModel() {
        return viewModel;
    }
}
