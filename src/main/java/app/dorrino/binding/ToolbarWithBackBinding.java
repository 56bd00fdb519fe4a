/*
 * Abstract base for a toolbar layout with a back control. It holds two image views, mBack and
 * mBackButton, the left and right icon groups and the Toolbar as public final fields, plus the
 * ToolbarViewModel. The subclass implements setViewModel and decides which of the two image views
 * gets the click listener.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class ToolbarWithBackBinding extends ViewDataBinding {
    protected ToolbarViewModel mViewModel;
    public final ImageView mBack;
    public final RelativeLayout mIconsLeft;
    public final RelativeLayout mIconsRight;
    public final ImageView mBackButton;
    public final Toolbar mToolbar;
    protected ToolbarWithBackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mBack
        , RelativeLayout mIconsLeft
        , RelativeLayout mIconsRight
        , ImageView mBackButton
        , Toolbar mToolbar
        ) {
        // The view references are fixed here, once, from the views mapped for the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.mBack = mBack;
        this.mIconsLeft = mIconsLeft;
        this.mIconsRight = mIconsRight;
        this.mBackButton = mBackButton;
        this.mToolbar = mToolbar;
    }
    public abstract void setViewModel(ToolbarViewModel viewModel);
}
