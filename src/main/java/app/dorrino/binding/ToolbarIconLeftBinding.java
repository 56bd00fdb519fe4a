/*
 * Base for a toolbar layout with a left icon, holding the icon, its container and the Toolbar in
 * public final fields; subclasses keep the ToolbarViewModel from setViewModel in the protected
 * field. The constructor takes views in icon, container, toolbar order.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class ToolbarIconLeftBinding extends ViewDataBinding  {


    protected ToolbarViewModel viewModel;
    public final ImageView iconLeftView;
    public final RelativeLayout leftContainer;
    public final Toolbar toolbar;

    protected ToolbarIconLeftBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconLeftView
        , RelativeLayout leftContainer
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconLeftView = iconLeftView;
        this.leftContainer = leftContainer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ToolbarViewModel ViewModel);
}
