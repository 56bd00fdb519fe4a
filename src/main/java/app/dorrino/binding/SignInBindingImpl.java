/*
 * Binds the sign-in screen in five parts. Six labels and hints come from LiveData on the text
 * model, and the email and password fields mirror the sign-in model's username and password both
 * ways. Three buttons route taps to the sign-in and Facebook view models, and an included toolbar
 * layout has its own binding. Each setter and each observed LiveData ORs one bit into dirtyFlags
 * and asks for a rebind; executeBindings then takes and clears the bits, re-reads only the
 * LiveData whose own bit or owning model's bit is set, and updates just those views. Listeners and
 * text watchers are installed only on the full-rebind bit, and the toolbar binding is driven from
 * here in the same pass.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.binding.listener.ClickListener;
import app.dorrino.binding.listener.TextChangeListener;
import app.dorrino.viewmodel.FacebookLoginViewModel;
import app.dorrino.viewmodel.SignInViewModel;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public class SignInBindingImpl extends SignInBinding implements ClickListener.ClickCallback, TextChangeListener.TextChangeCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Nine binding slots in total; the LinearLayout in slot 1 includes the app_bar_detail
        // layout, whose binding lands in slot 8.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(
                1,
                new String[]{"app_bar_detail"},
                new int[]{8},
                new int[]{R.layout.app_bar_detail});
        viewsWithIds = null;
    }

    // views
    private final LinearLayout layout;
    private final TextView titleText;
    private final TextView facebookButton;
    private final TextView loginButton;
    private final TextView forgotButton;
    /**
     * Each click listener carries the source id that onViewClicked switches on: login 4, Facebook
     * 1, forgot 5.
     */
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener facebookClickListener;
    private final View.OnClickListener forgotClickListener;
    /**
     * Text watchers carry source ids 2 for email and 3 for password, which onTextChanged switches
     * on.
     */
    private final TextViewBindingAdapter.AfterTextChanged emailTextWatcher;
    private final TextViewBindingAdapter.AfterTextChanged passwordTextWatcher;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailCallback = new SignInEditTextListener(this);
    private InverseBindingListener passwordCallback = new SignInPasswordCallback(this);
    // 0x1-0x100: observed fields, 0x200-0x1000: variables, 0x2000: full rebind
    private long dirtyFlags = -1;

    public SignInBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    /**
     * Each onChange handler in this class sets the bit of one observed item: 0x1 toolbar, 0x2
     * title, 0x4 login, 0x8 forgot, 0x10 password hint, 0x20 email, 0x40 email hint, 0x80
     * Facebook, 0x100 password.
     */
    private boolean onChangePasswordHint(MutableLiveData<String> passwordHint, int fieldId) {
        // Field id 0 means the LiveData value changed; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginText(MutableLiveData<String> loginText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFacebookText(MutableLiveData<String> facebookText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForgotText(MutableLiveData<String> forgotText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(MutableLiveData<String> titleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setToolbarModel(ToolbarViewModel toolbarModel) {
        this.toolbarModel = toolbarModel;
        synchronized (this) {
            // Bit 0x200 is tested only through mask 0x2200 in executeBindings, which pushes this
            // model into the toolbar binding.
            dirtyFlags |= 0x200L;
        }
        // Id 1 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, since this binding runs it from
        // executeBindings.
        if (includedAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: every mask in executeBindings includes 0x2000, so this bit
            // alone recomputes all views.
            dirtyFlags = 0x2000L;
        }
        // The included binding is invalidated as well so its own views redraw.
        includedAppBar.invalidateAll();
        requestRebind();
    }

    private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed slots: 0 for the toolbar binding and 1 to 8 for the LiveData fields
        // registered in executeBindings.
        super(bindingComponent, root, 9
                , (android.support.design.widget.CoordinatorLayout) bindings[0]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (ToolbarBinding) bindings[8]
        );
        this.coordinatorLayout.setTag(null);
        this.emailField.setTag(null);
        // Views that the base class does not expose are taken from their slots here: 1 layout, 2
        // title, 3 Facebook, 6 login, 7 forgot.
        this.layout = (android.widget.LinearLayout) bindings[1];
        this.layout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.facebookButton = (android.widget.TextView) bindings[3];
        this.facebookButton.setTag(null);
        this.loginButton = (android.widget.TextView) bindings[6];
        this.loginButton.setTag(null);
        this.forgotButton = (android.widget.TextView) bindings[7];
        this.forgotButton.setTag(null);
        this.passwordField.setTag(null);
        setRootTag(root);
        // listeners
        loginClickListener = new ClickListener(this, 4);
        facebookClickListener = new ClickListener(this, 1);
        forgotClickListener = new ClickListener(this, 5);
        emailTextWatcher = new TextChangeListener(this, 2);
        passwordTextWatcher = new TextChangeListener(this, 3);
        // Starts with a full rebind so the first pass sets every text, hint, listener and watcher.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings; for
        // example, slot 5 is signInModel.username and slot 8 is signInModel.password.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBinding((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeLoginText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeForgotText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangePasswordHint((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeEmailText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeEmailHint((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeFacebookText((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangePasswordText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x1, which no mask in executeBindings tests, so a toolbar change only schedules a pass
     * whose visible effect comes from executeBindingsOn at its end.
     */
    private boolean onChangeIncludedBinding(ToolbarBinding includedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailHint(MutableLiveData<String> emailHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // signInModel
        SignInViewModel signInModel = this.signInModel;
        // signInModel != null
        boolean signInModelJavaLangObjectNull = false;
        // facebookLoginModel != null
        boolean facebookLoginModelJavaLangObjectNull = false;
        // facebookLoginModel
        FacebookLoginViewModel facebookLoginModel = this.facebookLoginModel;
        // signInModel != null
        boolean signInModelSignInJavaLangObjectNull = false;

        // An unknown source id matches no case and does nothing; each case skips its call when the
        // model it needs is null.
        switch (sourceId) {
            case 4:
                // signInModel != null

                signInModelSignInJavaLangObjectNull = (signInModel) != (null);
                if (signInModelSignInJavaLangObjectNull) {


                    signInModel.signIn();
                }
                break;
            case 1:
                // facebookLoginModel != null

                facebookLoginModelJavaLangObjectNull = (facebookLoginModel) != (null);
                if (facebookLoginModelJavaLangObjectNull) {


                    facebookLoginModel.signalLoginDone();
                }
                break;
            case 5:
                // signInModel != null

                signInModelJavaLangObjectNull = (signInModel) != (null);
                if (signInModelJavaLangObjectNull) {


                    signInModel.requestNavigation();
                }
                break;
        }
    }

    private boolean onChangeEmailText(MutableLiveData<String> emailText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordText(MutableLiveData<String> passwordText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onTextChanged(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        // signInModel
        SignInViewModel signInModel = this.signInModel;
        // signInModel != null
        boolean signInModelJavaLangObjectNull = false;

        // Case 3 is the password watcher and case 2 the email watcher; after a text change they
        // call onResume and onStart on the sign-in model.
        switch (sourceId) {
            case 3:
                // signInModel != null

                signInModelJavaLangObjectNull = (signInModel) != (null);
                if (signInModelJavaLangObjectNull) {


                    signInModel.onResume();
                }
                break;
            case 2:
                // signInModel != null

                signInModelJavaLangObjectNull = (signInModel) != (null);
                if (signInModelJavaLangObjectNull) {


                    signInModel.onStart();
                }
                break;
        }
    }

    @Override
    public void setTextModel(TextViewModel textModel) {
        this.textModel = textModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        // Id 3 matches the setVariable case for the text model; bit 0x400 is in every mask that
        // reads a text-model LiveData.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setFacebookLoginModel(FacebookLoginViewModel facebookLoginModel) {
        this.facebookLoginModel = facebookLoginModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        // Bit 0x800 appears in no mask, since no view shows Facebook model data; the Facebook
        // click reads this field when it happens.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSignInModel(SignInViewModel signInModel) {
        this.signInModel = signInModel;
        synchronized (this) {
            // Bit 0x1000 triggers re-reading username and password, as in masks 0x3020 and 0x3100.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes its LiveData with the same owner.
        this.includedAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change flagged during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field data
        ToolbarViewModel toolbarModel = this.toolbarModel;
        // Each model is read once into a local so this pass works on one consistent set even if a
        // setter runs meanwhile.
        TextViewModel textModel = this.textModel;
        FacebookLoginViewModel facebookLoginModel = this.facebookLoginModel;
        SignInViewModel signInModel = this.signInModel;
        // field data
        String titleTextData = null;
        MutableLiveData<String> titleText = null;
        String loginTextData = null;
        String forgotTextData = null;
        MutableLiveData<String> passwordHint = null;
        String emailTextData = null;
        String emailHintData = null;
        String facebookTextData = null;
        String passwordTextData = null;
        MutableLiveData<String> loginText = null;
        MutableLiveData<String> emailHint = null;
        MutableLiveData<String> emailText = null;
        MutableLiveData<String> forgotText = null;
        MutableLiveData<String> facebookText = null;
        MutableLiveData<String> passwordText = null;
        String passwordHintData = null;
        // 0x24de combines the full-rebind bit, the text-model bit and the six text-model LiveData
        // bits; any one of them sends control into this block.
        if ((dirtyFlags & 0x24deL) != 0) {


            // Example: if only permissionTitle changes, dirtyFlags is 0x2 and 0x2 & 0x2402 is
            // nonzero, so only this branch re-reads its value; the other branches keep null locals
            // and their views are skipped below by the same masks.
            if ((dirtyFlags & 0x2402L) != 0) {

                if (textModel != null) {
                    // read textModel.permissionTitle
                    titleText = textModel.permissionTitle;
                }
                // Re-registers slot 1 each time this branch runs, so the observer moves to the new
                // LiveData when the text model is replaced or becomes null.
                updateLiveDataRegistration(1, titleText);


                if (titleText != null) {
                    // read textModel.permissionTitle.getValue()
                    titleTextData = titleText.getValue();
                }
            }
            if ((dirtyFlags & 0x2404L) != 0) {

                if (textModel != null) {
                    // read textModel.logInTitle
                    loginText = textModel.logInTitle;
                }
                updateLiveDataRegistration(2, loginText);


                if (loginText != null) {
                    // read textModel.logInTitle.getValue()
                    loginTextData = loginText.getValue();
                }
            }
            if ((dirtyFlags & 0x2408L) != 0) {

                if (textModel != null) {
                    // read textModel.logInHint
                    forgotText = textModel.logInHint;
                }
                updateLiveDataRegistration(3, forgotText);


                if (forgotText != null) {
                    // read textModel.logInHint.getValue()
                    forgotTextData = forgotText.getValue();
                }
            }
            if ((dirtyFlags & 0x2410L) != 0) {

                if (textModel != null) {
                    // read textModel.signInSubtitle
                    passwordHint = textModel.signInSubtitle;
                }
                updateLiveDataRegistration(4, passwordHint);


                if (passwordHint != null) {
                    // read textModel.signInSubtitle.getValue()
                    passwordHintData = passwordHint.getValue();
                }
            }
            if ((dirtyFlags & 0x2440L) != 0) {

                if (textModel != null) {
                    // read textModel.signInTitle
                    emailHint = textModel.signInTitle;
                }
                updateLiveDataRegistration(6, emailHint);


                if (emailHint != null) {
                    // read textModel.signInTitle.getValue()
                    emailHintData = emailHint.getValue();
                }
            }
            if ((dirtyFlags & 0x2480L) != 0) {

                if (textModel != null) {
                    // read textModel.logInSubtitle
                    facebookText = textModel.logInSubtitle;
                }
                updateLiveDataRegistration(7, facebookText);


                if (facebookText != null) {
                    // read textModel.logInSubtitle.getValue()
                    facebookTextData = facebookText.getValue();
                }
            }
        }
        // 0x3120 combines the full-rebind bit, the sign-in model bit and the username and password
        // LiveData bits.
        if ((dirtyFlags & 0x3120L) != 0) {


            if ((dirtyFlags & 0x3020L) != 0) {

                if (signInModel != null) {
                    // read signInModel.username
                    emailText = signInModel.username;
                }
                // Observing username in slot 5 means any later write to it sets bit 0x20 and
                // schedules a pass.
                updateLiveDataRegistration(5, emailText);


                if (emailText != null) {
                    // read signInModel.username.getValue()
                    emailTextData = emailText.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                if (signInModel != null) {
                    // read signInModel.password
                    passwordText = signInModel.password;
                }
                // Slot 8 watches password; SignInPasswordCallback writes typed text into this same
                // LiveData, which sets 0x100 and leads back to the setText on passwordField below.
                updateLiveDataRegistration(8, passwordText);


                if (passwordText != null) {
                    // read signInModel.password.getValue()
                    passwordTextData = passwordText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x2440L) != 0) {

            // The email hint comes from textModel.signInTitle and the password hint from
            // textModel.signInSubtitle, as read above.
            this.emailField.setHint(emailHintData);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so echoing
            // typed text back into the field leaves the cursor and watchers alone.
            TextViewBindingAdapter.setText(this.emailField, emailTextData);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Installed only on a full rebind, because the watcher and inverse listener objects
            // never change; the inverse listener copies each edit into the model, and the watcher
            // built with source id 2 or 3 is the after-text-changed hook.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, emailTextWatcher, emailCallback);
            this.facebookButton.setOnClickListener(facebookClickListener);
            this.loginButton.setOnClickListener(loginClickListener);
            this.forgotButton.setOnClickListener(forgotClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, passwordTextWatcher, passwordCallback);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextData);
        }
        if ((dirtyFlags & 0x2480L) != 0) {

            TextViewBindingAdapter.setText(this.facebookButton, facebookTextData);
        }
        if ((dirtyFlags & 0x2404L) != 0) {

            TextViewBindingAdapter.setText(this.loginButton, loginTextData);
        }
        if ((dirtyFlags & 0x2408L) != 0) {

            TextViewBindingAdapter.setText(this.forgotButton, forgotTextData);
        }
        if ((dirtyFlags & 0x2410L) != 0) {

            this.passwordField.setHint(passwordHintData);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, passwordTextData);
        }
        // Pushes the toolbar model into the included binding, which then redraws in the
        // executeBindingsOn call that follows.
        if ((dirtyFlags & 0x2200L) != 0) {

            this.includedAppBar.setViewModel(toolbarModel);
        }
        // Runs the included binding's pending bindings now, after its view model was set above, so
        // both layouts update in one pass.
        executeBindingsOn(includedAppBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids match the notifyPropertyChanged ids in the setters: 1 toolbar, 2 Facebook,
        // 3 text, 4 sign-in; any other id returns false.
        switch (variableId) {
            case 1:
                setToolbarModel((ToolbarViewModel) variable);
                return true;
            case 2:
                setFacebookLoginModel((FacebookLoginViewModel) variable);
                return true;
            case 3:
                setTextModel((TextViewModel) variable);
                return true;
            case 4:
                setSignInModel((SignInViewModel) variable);
                return true;
        }
        return false;
    }
}
