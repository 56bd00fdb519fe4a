/*
 * Base for a user item layout that keeps its root LinearLayout in a public final field and leaves
 * storing the ItemUserFirstViewModel to subclasses through setViewModel.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import app.dorrino.viewmodel.ItemUserFirstViewModel;

public abstract class ItemUserFirstBinding extends ViewDataBinding  {


    protected ItemUserFirstViewModel viewModel;
    public final LinearLayout rootLayout;

    protected ItemUserFirstBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(ItemUserFirstViewModel ViewModel);
}
