/*
 * Declares the binding contract for the login layout: the root CoordinatorLayout, an included
 * toolbar binding, and four nullable view-model slots that subclasses fill through the abstract
 * setters. The toolbar is linked as a contained binding when the object is built.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import app.dorrino.viewmodel.FacebookLoginViewModel;
import app.dorrino.viewmodel.LoginViewModel;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class LoginBindingBase extends ViewDataBinding {

    @NonNull
    public final ToolbarIconLeftBinding mToolbar;

    @NonNull
    public final CoordinatorLayout mRoot;

    /**
     * The view-model fields stay null until the matching setter runs, so subclass code that reads
     * them must handle null.
     */
    @Nullable
    protected ToolbarViewModel mToolbarViewModel;

    @Nullable
    protected TextViewModel mTextViewModel;

    @Nullable
    protected LoginViewModel mLoginViewModel;

    @Nullable
    protected FacebookLoginViewModel mFacebookLoginViewModel;

    protected LoginBindingBase(Object bindingComponent, View root, int localFieldCount
            , CoordinatorLayout rootLayout
            , ToolbarIconLeftBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = rootLayout;
        this.mToolbar = toolbar;
        // Marks this binding as the toolbar's container, so the toolbar's rebind requests are
        // routed through this binding instead of being scheduled on their own.
        this.setContainedBinding(mToolbar);
    }

    public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

    public abstract void setTextViewModel(@Nullable TextViewModel textViewModel);

    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    public abstract void setFacebookLoginViewModel(@Nullable FacebookLoginViewModel facebookLoginViewModel);
}
