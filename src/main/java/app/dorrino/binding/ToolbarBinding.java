/*
 * Abstract base for a toolbar binding. It holds the image, the left and right icon groups and the
 * Toolbar as public final fields, plus the ToolbarViewModel that subclasses store through
 * setViewModel. Unlike the prize and rating bases, it has no getter for the model.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
    protected ToolbarViewModel mViewModel;
    public final ImageView mImage;
    public final RelativeLayout mIconsLeft;
    public final RelativeLayout mIconsRight;
    public final Toolbar mToolbar;
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mImage
        , RelativeLayout mIconsLeft
        , RelativeLayout mIconsRight
        , Toolbar mToolbar
        ) {
        // The local field count passed here tells the base class how many observed fields the
        // subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.mImage = mImage;
        this.mIconsLeft = mIconsLeft;
        this.mIconsRight = mIconsRight;
        this.mToolbar = mToolbar;
    }
    public abstract void setViewModel(ToolbarViewModel viewModel);
}
