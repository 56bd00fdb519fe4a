/*
 * Base for a toolbar layout with icons, exposing the left icon, left and right containers and the
 * Toolbar as public final fields, while subclasses keep the ToolbarViewModel in a protected field
 * through setViewModel. Constructor parameters come in icon, left, right, toolbar order, which
 * differs from the field order.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class ToolbarWithIconsBinding extends ViewDataBinding  {


    protected ToolbarViewModel viewModel;
    public final RelativeLayout rightContainer;
    public final Toolbar toolbar;
    public final ImageView iconLeftView;
    public final RelativeLayout leftContainer;

    protected ToolbarWithIconsBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconLeftView
        , RelativeLayout leftContainer
        , RelativeLayout rightContainer
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconLeftView = iconLeftView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ToolbarViewModel viewModel);
}
