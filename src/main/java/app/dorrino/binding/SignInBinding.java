/*
 * Declares the typed holder for the sign-in screen. It keeps the coordinator, the two text fields
 * and the included toolbar binding, plus slots for four view models set through abstract setters.
 * The constructor stores the views as given and links the toolbar binding as contained in this
 * one.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;

import app.dorrino.viewmodel.FacebookLoginViewModel;
import app.dorrino.viewmodel.SignInViewModel;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class SignInBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final EditText emailField;
    public final EditText passwordField;
    protected ToolbarViewModel toolbarModel;
    protected TextViewModel textModel;
    /**
     * Also read by SignInEditTextListener, which writes e-mail edits into this model's username
     * LiveData. Protected access lets that same-package class reach it.
     */
    protected SignInViewModel signInModel;
    protected FacebookLoginViewModel facebookLoginModel;
    public final ToolbarBinding includedAppBar;

    protected SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CoordinatorLayout coordinatorLayout, EditText emailField, EditText passwordField,
                                   ToolbarBinding includedAppBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.includedAppBar = includedAppBar;
        setContainedBinding(this.includedAppBar);
    }

    public abstract void setToolbarModel(ToolbarViewModel toolbarModel);

    public abstract void setTextModel(TextViewModel textModel);

    public abstract void setSignInModel(SignInViewModel signInModel);

    public abstract void setFacebookLoginModel(FacebookLoginViewModel facebookLoginModel);

}
