/*
 * Holds the views of a sign-up screen, namely three edit fields, a footer text and an included
 * toolbar binding, together with four view models that a subclass binds through the abstract
 * setters.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dorrino.viewmodel.FacebookLoginViewModel;
import app.dorrino.viewmodel.SignUpViewModel;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class SignUpBinding extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public final EditText passwordField;
    public final EditText nameField;
    public final EditText emailField;
    public final TextView footerView;
    /**
     * The toolbar layout's own binding, exposed so the included toolbar can be reached from this
     * one.
     */
    public final ToolbarBinding includedBinding;
    /**
     * Protected, so subclasses and classes in this package can read the view models directly.
     */
    protected ToolbarViewModel toolbarViewModel;
    protected FacebookLoginViewModel facebookLoginViewModel;
    protected SignUpViewModel signUpViewModel;
    protected TextViewModel textViewModel;

    protected SignUpBinding(Object from, View root, int localFieldCount, CoordinatorLayout rootLayout, EditText passwordField,
                            EditText nameField, EditText emailField,
                            TextView footerView, ToolbarBinding includedBinding) {
        super(from, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.passwordField = passwordField;
        this.nameField = nameField;
        this.emailField = emailField;
        this.footerView = footerView;
        this.includedBinding = includedBinding;
        // Registers the toolbar binding as a child of this binding once the field is assigned.
        setContainedBinding(this.includedBinding);
    }

    public abstract void setToolbarViewModel(ToolbarViewModel toolbarViewModel);

    public abstract void setFacebookLoginViewModel(FacebookLoginViewModel facebookLoginViewModel);

    public abstract void setSignUpViewModel(SignUpViewModel signUpViewModel);

    public abstract void setTextViewModel(TextViewModel textViewModel);
}
