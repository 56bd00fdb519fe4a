package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import app.dorrino.viewmodel.ItemUserViewModel;

/**
 * Base for a user item layout. It exposes the name and rank views and the bound
 * ItemUserViewModel.
 */
public abstract class ItemUserBinding extends ViewDataBinding  {


    protected ItemUserViewModel viewModel;
    public final TextView rankView;
    public final TextView nameView;

    /**
     * The name view comes before the rank view here, in the reverse of the field order.
     */
    protected ItemUserBinding(Object bindingComponent, View root, int localFieldCount
        , TextView nameView
        , TextView rankView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.rankView = rankView;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(ItemUserViewModel ViewModel);
}
