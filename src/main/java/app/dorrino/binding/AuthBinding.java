/*
 * Binds the sign-up screen's views to four view models. It copies strings from LiveData fields on
 * a text model and a sign-up model into hints and texts, sends typing and taps back to the sign-up
 * and Facebook login models, and passes a toolbar model to an included toolbar binding. Setters
 * and LiveData observers set bits in one dirtyFlags long under the object's lock and request a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose bits
 * are set. invalidateAll must run first, as the constructor does, because only its bit attaches
 * the listeners.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.binding.listener.ClickListener;
import app.dorrino.binding.listener.TextChangeListener;
import app.dorrino.viewmodel.FacebookLoginViewModel;
import app.dorrino.viewmodel.SignUpViewModel;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;
import app.dorrino.utils.binding.ViewBindings;

/**
 * Layout of dirtyFlags: bits 0 to 10 follow the observed local ids (0 is the included toolbar
 * binding, 1 to 10 are the LiveData fields numbered as in onFieldChange). 0x800 is the toolbar
 * model, 0x1000 the text model, 0x2000 the Facebook login model, 0x4000 the sign-up model and
 * 0x8000 a full invalidation.
 */
public class AuthBinding extends SignUpBinding implements TextChangeListener.TextChangeCallback, ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedViews;
    /**
     * Null, so mapBindings locates views only through their binding tags and the include, never by
     * view id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Inverse listeners that executeBindings hands to each field's text watcher as the
     * text-changed attribute listener; they are built in field initialisers, so they exist before
     * the constructor runs invalidateAll.
     */
    private InverseBindingListener nameChangeListener = new SignUpNameCallback(this);
    private InverseBindingListener passwordChangeListener = new SignUpPasswordCallback(this);
    private InverseBindingListener emailChangeListener = new SignUpEmailCallback(this);
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8000
     * alone.
     */
    private long dirtyFlags = -1;

    /**
     * Text watchers built in the private constructor with the source ids that onTextChanged
     * switches on: 4 for name, 2 for password, 3 for email.
     */
    private final TextViewBindingAdapter.AfterTextChanged nameActionListener;
    private final TextViewBindingAdapter.AfterTextChanged passwordActionListener;
    private final TextViewBindingAdapter.AfterTextChanged emailActionListener;
    private final LinearLayout contentLayout;
    private final TextView titleView;
    private final TextView facebookLoginView;
    /**
     * Click listeners built with source ids 5 (sign-up view) and 1 (Facebook login view), the two
     * cases onViewClicked handles.
     */
    private final View.OnClickListener signUpClickListener;
    private final TextView signUpView;
    private final View.OnClickListener facebookLoginClickListener;

    static {
        // Ten slots, one per entry of the array that mapBindings returns.
        includedViews = new IncludedLayouts(10);

        // The view at index 1, contentLayout, holds the app_bar_detail include; that include's
        // binding is stored at index 9 and reaches the superclass as a ToolbarBinding.
        includedViews.setIncludes(1, new String[]{"app_bar_detail"},
                new int[]{9},
                new int[]{R.layout.app_bar_detail});

        sViewsWithIds = null;
    }

    /**
     * Maps the inflated view tree into a ten-entry array and passes it to the private constructor,
     * which casts each entry to its view type.
     */
    public AuthBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedViews, sViewsWithIds));

    }

    /**
     * Stores the model and marks bit 0x800 so the next pass hands it to the included toolbar
     * binding. It then notifies variable id 1, the same id setVariable uses for it, and schedules
     * a rebind.
     */
    @Override
    public void setToolbarViewModel(ToolbarViewModel toolbarViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        // Every read and write of dirtyFlags happens under this object's lock, the same lock
        // executeBindings takes to snapshot the flags.
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }

        notifyPropertyChanged(1);

        super.requestRebind();

    }

    /**
     * Reports pending work if any of this binding's own bits is set or the included toolbar
     * binding has work of its own. The lock is released before the included binding is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }

        if (includedBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }


    /**
     * Overwrites the flags instead of ORing into them. 0x8000 is part of every mask in
     * executeBindings, so the next pass rereads every value, reattaches the listeners and re-sends
     * the toolbar model.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8000L;
        }

        // The included binding is invalidated too, so its views are refreshed when
        // executeBindingsOn runs it at the end of the next pass.
        includedBinding.invalidateAll();

        requestRebind();
    }



    /**
     * Passes 11 as the local field count, one observer slot for each id 0 to 10 that onFieldChange
     * handles. The superclass also gets the root and the entries at indices 0, 5, 4, 6, 8 and 9.
     */
    private AuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (CoordinatorLayout) bindings[0], (EditText) bindings[5]
                , (EditText) bindings[4], (EditText) bindings[6]
                , (TextView) bindings[8], (ToolbarBinding) bindings[9]);

        // mapBindings needed the tags only to locate each view, so they are cleared here.
        // setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.emailField.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.facebookLoginView = (TextView) bindings[3];
        this.facebookLoginView.setTag(null);
        this.signUpView = (TextView) bindings[7];
        this.signUpView.setTag(null);
        this.passwordField.setTag(null);
        this.nameField.setTag(null);
        this.footerView.setTag(null);

        setRootTag(root);

        // These source ids tie each view to its callback case. Text watchers use 4 for name, 2 for
        // password and 3 for email; clicks use 5 for sign-up and 1 for Facebook login.
        nameActionListener = new TextChangeListener(this, 4);
        passwordActionListener = new TextChangeListener(this, 2);
        emailActionListener = new TextChangeListener(this, 3);
        signUpClickListener = new ClickListener(this, 5);
        facebookLoginClickListener = new ClickListener(this, 1);
        // Sets the full-invalidation bit and schedules the first pass, which fills every view and
        // attaches the listeners.
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // pass runs therefore sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Model fields are copied to locals once, so the whole pass works on one set of models
        // even if a setter runs meanwhile.
        ToolbarViewModel toolbarViewModel = this.toolbarViewModel;

        TextViewModel textViewModel = this.textViewModel;
        // Each value starts null. It is read only by a branch whose mask also gates the view
        // update that uses it, so a view is never set from an unread value.
        String textViewModelPermissionTitle = null;
        String textViewModelRegisterTitle = null;
        FacebookLoginViewModel facebookLoginViewModel = this.facebookLoginViewModel;
        String textViewModelSignInButton = null;
        String textViewModelSignInTitle = null;
        SignUpViewModel signUpViewModel = this.signUpViewModel;
        String signUpViewModelPassword = null;
        String textViewModelLogInSubtitle = null;

        String signUpViewModelEmail = null;
        String textViewModelLogInHint = null;

        String signUpViewModelName = null;
        String textViewModelSignInSubtitle = null;


        // 0x92de covers the seven text-model fields plus the text-model bit 0x1000 and full
        // invalidation 0x8000; each inner test narrows this to one field. For example, when
        // signInTitle changes, onFieldChange(6) sets 0x40. Of the inner tests only 0x9040 matches,
        // so only signInTitle is read and only the hint of emailField is set below.
        if ((dirtyFlags & 0x92deL) != 0) {

            if ((dirtyFlags & 0x9002L) != 0) {
                LiveData<String> permissionTitleLiveData = textViewModel != null ? textViewModel.permissionTitle : null;
                // updateLiveDataRegistration moves the observer at local id 1 onto this LiveData,
                // or drops it when the model is null. In that case the string stays null and the
                // view below receives null.
                updateLiveDataRegistration(1, permissionTitleLiveData);
                if (permissionTitleLiveData != null) {
                    textViewModelPermissionTitle = permissionTitleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x9004L) != 0) {
                LiveData<String> registerTitleLiveData = textViewModel != null ? textViewModel.registerTitle : null;
                updateLiveDataRegistration(2, registerTitleLiveData);
                if (registerTitleLiveData != null) {
                    textViewModelRegisterTitle = registerTitleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x9008L) != 0) {
                LiveData<String> logInHintLiveData = textViewModel != null ? textViewModel.logInHint : null;
                updateLiveDataRegistration(3, logInHintLiveData);
                if (logInHintLiveData != null) {
                    textViewModelLogInHint = logInHintLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x9010L) != 0) {
                LiveData<String> signInButtonLiveData = textViewModel != null ? textViewModel.signInButton : null;
                updateLiveDataRegistration(4, signInButtonLiveData);
                if (signInButtonLiveData != null) {
                    textViewModelSignInButton = signInButtonLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x9040L) != 0) {
                LiveData<String> signInTitleLiveData = textViewModel != null ? textViewModel.signInTitle : null;
                updateLiveDataRegistration(6, signInTitleLiveData);
                if (signInTitleLiveData != null) {
                    textViewModelSignInTitle = signInTitleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x9080L) != 0) {
                LiveData<String> signInSubtitleLiveData = textViewModel != null ? textViewModel.signInSubtitle : null;
                updateLiveDataRegistration(7, signInSubtitleLiveData);
                if (signInSubtitleLiveData != null) {
                    textViewModelSignInSubtitle = signInSubtitleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x9200L) != 0) {
                LiveData<String> logInSubtitleLiveData = textViewModel != null ? textViewModel.logInSubtitle : null;
                updateLiveDataRegistration(9, logInSubtitleLiveData);
                if (logInSubtitleLiveData != null) {
                    textViewModelLogInSubtitle = logInSubtitleLiveData.getValue();
                }
            }
        }

        // 0xc520 covers the email, password and name fields plus the sign-up-model bit 0x4000 and
        // full invalidation, so replacing the sign-up model rereads all three values.
        if ((dirtyFlags & 0xc520L) != 0) {

            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData<String> emailLiveData = signUpViewModel != null ? signUpViewModel.email : null;
                updateLiveDataRegistration(5, emailLiveData);
                if (emailLiveData != null) {
                    signUpViewModelEmail = emailLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0xc100L) != 0) {
                LiveData<String> passwordLiveData = signUpViewModel != null ? signUpViewModel.password : null;
                updateLiveDataRegistration(8, passwordLiveData);
                if (passwordLiveData != null) {
                    signUpViewModelPassword = passwordLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0xc400L) != 0) {
                LiveData<String> nameLiveData = signUpViewModel != null ? signUpViewModel.name : null;
                updateLiveDataRegistration(10, nameLiveData);
                if (nameLiveData != null) {
                    signUpViewModelName = nameLiveData.getValue();
                }
            }
        }


        // Hints come from text-model strings whose names differ from the fields: emailField takes
        // signInTitle, passwordField signInSubtitle and nameField signInButton.
        if ((dirtyFlags & 0x9040L) != 0) {

            this.emailField.setHint(textViewModelSignInTitle);
        }


        // TextViewBindingAdapter.setText returns early when the field already shows the same
        // contents, so text the user typed and the model echoes back does not overwrite the field.
        if ((dirtyFlags & 0xc020L) != 0) {

            TextViewBindingAdapter.setText(this.emailField, signUpViewModelEmail);
        }


        // Listeners are attached only after invalidateAll()
        if ((dirtyFlags & 0x8000L) != 0) {

            // The before-change and on-change callbacks are null. The fourth argument runs after
            // each edit, and the fifth is notified when the text changes.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, emailActionListener, emailChangeListener);
            this.facebookLoginView.setOnClickListener(facebookLoginClickListener);
            this.signUpView.setOnClickListener(signUpClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, passwordActionListener, passwordChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, nameActionListener, nameChangeListener);
        }


        // titleView shows permissionTitle, facebookLoginView shows logInSubtitle and signUpView
        // shows logInHint, each set only when its own bit, the text-model bit or full invalidation
        // is present.
        if ((dirtyFlags & 0x9002L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, textViewModelPermissionTitle);
        }


        if ((dirtyFlags & 0x9200L) != 0) {

            TextViewBindingAdapter.setText(this.facebookLoginView, textViewModelLogInSubtitle);
        }


        if ((dirtyFlags & 0x9008L) != 0) {

            TextViewBindingAdapter.setText(this.signUpView, textViewModelLogInHint);
        }


        if ((dirtyFlags & 0x9080L) != 0) {

            this.passwordField.setHint(textViewModelSignInSubtitle);
        }


        if ((dirtyFlags & 0xc100L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, signUpViewModelPassword);
        }


        if ((dirtyFlags & 0x9010L) != 0) {

            this.nameField.setHint(textViewModelSignInButton);
        }


        if ((dirtyFlags & 0xc400L) != 0) {

            TextViewBindingAdapter.setText(this.nameField, signUpViewModelName);
        }


        // footerView goes through ViewBindings.setHtmlText rather than the plain text adapter used
        // for the other views.
        if ((dirtyFlags & 0x9004L) != 0) {

            ViewBindings.setHtmlText(this.footerView, textViewModelRegisterTitle);
        }


        // 0x8800 means the toolbar model was replaced or everything was invalidated. The included
        // binding gets the model before executeBindingsOn runs it below.
        if ((dirtyFlags & 0x8800L) != 0) {

            this.includedBinding.setViewModel(toolbarViewModel);
        }


        // Runs the included binding's pending work inside this pass, after its model has been set
        // above.
        executeBindingsOn(includedBinding);
    }



    /**
     * Reached through onFieldChange for local id 1. Only fieldId 0, the change a LiveData observer
     * reports, marks bit 0x2 and returns true, which makes the framework request a rebind. Any
     * other fieldId returns false and changes nothing.
     */
    private boolean onChangeTextViewModelPermissionTitle(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }





    /**
     * Marks 0x1000, which is in every text-model mask. Replacing the model therefore rereads all
     * seven strings and moves their observers onto the new model's LiveData objects.
     */
    @Override
    public void setTextViewModel(TextViewModel textViewModel) {
        this.textViewModel = textViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The Facebook model is used when the login view is tapped, read from the field at that
     * moment, so a tap after this call already reaches the new model.
     */
    @Override
    public void setFacebookLoginViewModel(FacebookLoginViewModel facebookLoginViewModel) {
        this.facebookLoginViewModel = facebookLoginViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Marks 0x4000, which is in the email, password and name masks, so the three fields are
     * refilled from the new model. The text and click callbacks read the field when they fire.
     */
    @Override
    public void setSignUpViewModel(SignUpViewModel signUpViewModel) {
        this.signUpViewModel = signUpViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Passes the owner on, so the included binding's LiveData observers follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot that was given to updateLiveDataRegistration. An id outside 0 to 10
     * returns false, and the casts assume the object registered in that slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets bit 1 << localFieldId. For example, case 7 sets 0x80, which is what the
        // signInSubtitle branch tests.
        switch (localFieldId) {
            case 0:
                return onChangeAppBarDetail(((ToolbarBinding) object), fieldId);
            case 1:
                return onChangeTextViewModelPermissionTitle(((android.arch.lifecycle.MutableLiveData<String>) object), fieldId);
            case 2:
                return onChangeTextViewModelRegisterTitle(((android.arch.lifecycle.MutableLiveData<String>) object), fieldId);
            case 3:
                return onChangeTextViewModelLogInHint(((android.arch.lifecycle.MutableLiveData<String>) object), fieldId);
            case 4:
                return onChangeTextViewModelSignInButton(((android.arch.lifecycle.MutableLiveData<String>) object), fieldId);
            case 5:
                return onChangeSignUpViewModelEmail(((android.arch.lifecycle.MutableLiveData<String>) object), fieldId);
            case 6:
                return onChangeTextViewModelSignInTitle(((android.arch.lifecycle.MutableLiveData<String>) object), fieldId);
            case 7:
                return onChangeTextViewModelSignInSubtitle(((android.arch.lifecycle.MutableLiveData<String>) object), fieldId);
            case 8:
                return onChangeSignUpViewModelPassword(((android.arch.lifecycle.MutableLiveData<String>) object), fieldId);
            case 9:
                return onChangeTextViewModelLogInSubtitle(((android.arch.lifecycle.MutableLiveData<String>) object), fieldId);
            case 10:
                return onChangeSignUpViewModelName(((android.arch.lifecycle.MutableLiveData<String>) object), fieldId);
            default:
                return false;
        }
    }

    /**
     * Local id 0 watches the included toolbar binding itself. A whole-object change there sets bit
     * 1, and any other fieldId is ignored.
     */
    private boolean onChangeAppBarDetail(ToolbarBinding viewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This handler and those below follow the same pattern as the permission-title handler. Only
     * fieldId 0 sets the handler's bit, the one its branch in executeBindings tests; here 0x40 for
     * signInTitle.
     */
    private boolean onChangeTextViewModelSignInTitle(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTextViewModelSignInSubtitle(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTextViewModelLogInHint(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 gates both the password read and the setText on passwordField.
     */
    private boolean onChangeSignUpViewModelPassword(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTextViewModelLogInSubtitle(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTextViewModelSignInButton(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 gates both the email read and the setText on emailField.
     */
    private boolean onChangeSignUpViewModelEmail(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTextViewModelRegisterTitle(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 gates both the name read and the setText on nameField.
     */
    private boolean onChangeSignUpViewModelName(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Dispatches on the watcher's source id: 2 (password) calls onResume, 3 (email) calls onStart
     * and 4 (name) calls onStop on the sign-up model. With a null model or any other id nothing
     * happens.
     */
    @Override
    public final void onTextChanged(int sourceId, Editable callbackArg_0) {
        boolean viewModelNotNull1 = false;
        // signUpViewModel != null
        boolean viewModelNotNull;
        // signUpViewModel
        SignUpViewModel signUpViewModel = this.signUpViewModel;
        switch (sourceId) {
            case 2: {
                viewModelNotNull = (signUpViewModel) != (null);

                if (viewModelNotNull) {
                    signUpViewModel.onResume();
                }
                break;
            }
            case 3: {
                viewModelNotNull1 = (signUpViewModel) != (null);

                if (viewModelNotNull1) {
                    signUpViewModel.onStart();
                }
                break;
            }
            case 4: {
                viewModelNotNull1 = (signUpViewModel) != (null);

                if (viewModelNotNull1) {
                    signUpViewModel.onStop();
                }
                break;
            }
        }
    }

    /**
     * Source id 1, the Facebook login view, calls signalLoginDone on the Facebook model; id 5, the
     * sign-up view, calls signUp on the sign-up model. A null model or any other id is ignored.
     */
    @Override
    public final void onViewClicked(int sourceId, View view) {
        // facebookLoginViewModel != null
        boolean viewModelNotNull1;
        // signUpViewModel != null
        boolean viewModelNotNull2;
        // facebookLoginViewModel
        FacebookLoginViewModel facebookLoginViewModel = this.facebookLoginViewModel;
        // signUpViewModel
        SignUpViewModel signUpViewModel = this.signUpViewModel;
        switch (sourceId) {
            case 1: {
                viewModelNotNull1 = (facebookLoginViewModel) != (null);

                if (viewModelNotNull1) {
                    facebookLoginViewModel.signalLoginDone();
                }
                break;
            }
            case 5: {
                viewModelNotNull2 = (signUpViewModel) != (null);

                if (viewModelNotNull2) {
                    signUpViewModel.signUp();
                }
                break;
            }
        }
    }

    /**
     * Ids 1 to 4 match the ids each setter passes to notifyPropertyChanged. Other ids return
     * false, and a value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setToolbarViewModel((ToolbarViewModel) variable);
                return true;
            case 2:
                setFacebookLoginViewModel((FacebookLoginViewModel) variable);
                return true;
            case 3:
                setTextViewModel((TextViewModel) variable);
                return true;
            case 4:
                setSignUpViewModel((SignUpViewModel) variable);
                return true;
        }
        return false;
    }
}
