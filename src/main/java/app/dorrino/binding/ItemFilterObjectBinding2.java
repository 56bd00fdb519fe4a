/*
 * Holds the two views of a filter-object row, a LinearLayout and an ImageView, along with its view
 * model, and leaves applying that view model to a subclass through the abstract setter.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.dorrino.viewmodel.ItemFilterObjectViewModel;

public abstract class ItemFilterObjectBinding2 extends ViewDataBinding {
    /**
     * Protected so the subclass can store it in setViewModel and read it when it binds views and
     * handles clicks.
     */
    protected ItemFilterObjectViewModel viewModel;
    public final LinearLayout rootLayout;
    public final ImageView image;

    protected ItemFilterObjectBinding2(Object from, View root, int localFieldCount, LinearLayout rootLayout,
                                       ImageView image) {
        super(from, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
    }

    public ItemFilterObjectViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ItemFilterObjectViewModel viewModel);
}
