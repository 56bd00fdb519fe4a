/*
 * Declares the typed view holder for a filter-tag item. It keeps the name TextView and container
 * layout that a subclass supplies, plus the view model that the subclass's setViewModel stores and
 * getViewModel returns.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorrino.viewmodel.ItemFilterTagViewModel;

public abstract class ItemFilterTagBinding extends ViewDataBinding {
    public final TextView nameView;
    public final LinearLayout container;

    /**
     * Null until a subclass's setViewModel assigns it.
     */
    protected ItemFilterTagViewModel viewModel;

    protected ItemFilterTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView nameView, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.container = container;
    }

    public abstract void setViewModel(ItemFilterTagViewModel viewModel);

    public ItemFilterTagViewModel getViewModel() {
        return viewModel;
    }
}
