/*
 * Maps the tutorial layout, keeps four LiveData observers and four click listeners, and forwards
 * toolbar work to the included binding. Setters and LiveData callbacks only set dirty bits and
 * request a rebind; executeBindings later takes and clears the bits and updates only the views
 * whose masks match. Each text branch is gated by its own LiveData bit plus the text model bit and
 * the full-rebind bit. Clicks bypass the flags: onViewClicked reads the login models at the moment
 * of the click.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.binding.listener.ClickListener;
import app.dorrino.viewmodel.FacebookLoginViewModel;
import app.dorrino.viewmodel.LoginViewModel;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

/**
 * Binds the tutorial screen. Four text views get their text from TextViewModel LiveData and their
 * clicks go through onViewClicked. The toolbar view model is handed to the included app bar binding.
 * Dirty bits: 0x1 app bar, 0x2 to 0x10 the LiveData with field ids 1 to 4, 0x20 toolbar model,
 * 0x40 text model, 0x80 login model, 0x100 Facebook login model, 0x200 full rebind.
 */
public class TutorialBinding extends LoginBindingBase implements ClickListener.ClickCallback {
    /**
     * Seven slots; view slot 1, the tutorial layout, holds the app_bar_tutorial include, whose
     * binding is stored in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(7)).setIncludes(1, new String[] { "app_bar_tutorial" }, new int[] { 6 }, new int[] { R.layout.app_bar_tutorial });
    }
    /**
     * Null because no view is looked up by id; every mapped view comes from a binding tag or the
     * include.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // Bit mask of pending binding changes
    private long mDirtyFlags = -1L;
    /**
     * Each click listener is created once in the constructor and attached only on a full rebind,
     * since it never changes.
     */
    private final View.OnClickListener loginClickListener;
    private final TextView skipText;
    private final View.OnClickListener skipClickListener;
    private final TextView loginText;
    private final View.OnClickListener facebookClickListener;
    private final TextView facebookText;
    private final TextView signUpText;
    private final RelativeLayout tutorialLayout;
    private final View.OnClickListener signUpClickListener;
    
    /**
     * mapBindings fills the seven-slot array that the private constructor unpacks.
     */
    public TutorialBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, TutorialBinding.sIncludes, TutorialBinding.sViewsWithIds));
    }
    
    /**
     * localFieldCount 5: field 0 is the included app bar, fields 1 to 4 the four text LiveData.
     * Slots 0 to 5 are the root and the tagged views, slot 6 the include.
     */
    private TutorialBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 5, (CoordinatorLayout)array[0], (ToolbarIconLeftBinding)array[6]);
        // Binding tags are cleared once mapBindings has found the views.
        this.mRoot.setTag((Object)null);
        (this.tutorialLayout = (RelativeLayout)array[1]).setTag((Object)null);
        (this.loginText = (TextView)array[2]).setTag((Object)null);
        (this.facebookText = (TextView)array[3]).setTag((Object)null);
        (this.signUpText = (TextView)array[4]).setTag((Object)null);
        (this.skipText = (TextView)array[5]).setTag((Object)null);
        this.setRootTag(view);
        // The number passed to each listener is the id handed back to onViewClicked
        this.signUpClickListener = new ClickListener(this, 3);
        this.skipClickListener = new ClickListener(this, 4);
        this.loginClickListener = new ClickListener(this, 1);
        this.facebookClickListener = new ClickListener(this, 2);
        // Called last, after the listeners exist; it replaces the -1 start value with 0x200 so the
        // first pass attaches them and reads every text.
        this.invalidateAll();
    }
    
    /**
     * Only fieldId 0 counts; returning true lets the framework schedule a pass, which runs
     * executeBindingsOn for the toolbar.
     */
    private boolean onChangeAppBar(final ToolbarIconLeftBinding toolbarIconLeftBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Example: logInTitle emits, bit 0x8 is set, and the next pass matches 0x248, re-reads the
     * title and sets loginText while the other text branches are skipped.
     */
    private boolean onChangeLogInTitle(final MutableLiveData<String> data, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Field 2 sets 0x4, which the 0x244 branch tests.
     */
    private boolean onChangeLogInSubtitle(final MutableLiveData<String> data, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Field 1 sets 0x2, which the 0x242 branch tests.
     */
    private boolean onChangeLogInButton(final MutableLiveData<String> data, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Field 4 sets 0x10, which the 0x250 branch tests.
     */
    private boolean onChangeLogInHint(final MutableLiveData<String> data, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // Snapshots and clears under the lock, so bits set during the pass start another one
        // instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ToolbarViewModel mToolbarViewModel = this.mToolbarViewModel;
        final TextViewModel mTextViewModel = this.mTextViewModel;
        final LoginViewModel mLoginViewModel = this.mLoginViewModel;
        final FacebookLoginViewModel mFacebookLoginViewModel = this.mFacebookLoginViewModel;
        ToolbarViewModel toolbarViewModel;
        // 0x220 means a new toolbar model or a full rebind.
        if ((mDirtyFlags & 0x220L) != 0x0L) {
            toolbarViewModel = mToolbarViewModel;
        }
        else {
            toolbarViewModel = null;
        }
        String logInButtonText = null;
        String logInSubtitleText = null;
        String logInTitleText = null;
        String logInHintText = null;
        // 0x25e is the union of the four text masks below, each made of full rebind 0x200, text
        // model 0x40 and one LiveData bit. Example: setTextViewModel sets 0x40, so all four
        // LiveData are re-registered and re-read.
        if ((mDirtyFlags & 0x25eL) != 0x0L) {
            if ((mDirtyFlags & 0x242L) != 0x0L) {
                LiveData logInButton;
                if (mTextViewModel != null) {
                    logInButton = mTextViewModel.logInButton;
                }
                else {
                    logInButton = null;
                }
                // This re-points field id 1 at the current LiveData, or at none when the model is
                // null, so a replaced TextViewModel stops driving the view. If the model is null,
                // logInButtonText stays null and the text is set to null.
                this.updateLiveDataRegistration(1, logInButton);
                if (logInButton != null) {
                    logInButtonText = (String)logInButton.getValue();
                }
            }
            if ((mDirtyFlags & 0x244L) != 0x0L) {
                LiveData logInSubtitle;
                if (mTextViewModel != null) {
                    logInSubtitle = mTextViewModel.logInSubtitle;
                }
                else {
                    logInSubtitle = null;
                }
                // Field 2 is re-pointed in the same way as field 1 above.
                this.updateLiveDataRegistration(2, logInSubtitle);
                if (logInSubtitle != null) {
                    logInSubtitleText = (String)logInSubtitle.getValue();
                }
            }
            if ((mDirtyFlags & 0x248L) != 0x0L) {
                LiveData logInTitle;
                if (mTextViewModel != null) {
                    logInTitle = mTextViewModel.logInTitle;
                }
                else {
                    logInTitle = null;
                }
                this.updateLiveDataRegistration(3, logInTitle);
                if (logInTitle != null) {
                    logInTitleText = (String)logInTitle.getValue();
                }
            }
            if ((mDirtyFlags & 0x250L) != 0x0L) {
                LiveData logInHint;
                if (mTextViewModel != null) {
                    logInHint = mTextViewModel.logInHint;
                }
                else {
                    logInHint = null;
                }
                this.updateLiveDataRegistration(4, logInHint);
                if (logInHint != null) {
                    logInHintText = (String)logInHint.getValue();
                }
            }
        }
        // Only 0x200 attaches the listeners; they are fixed objects, so later passes leave them in
        // place.
        if ((mDirtyFlags & 0x200L) != 0x0L) {
            this.loginText.setOnClickListener(this.loginClickListener);
            this.facebookText.setOnClickListener(this.facebookClickListener);
            this.signUpText.setOnClickListener(this.signUpClickListener);
            this.skipText.setOnClickListener(this.skipClickListener);
        }
        // logInTitle, tracked as id 3 with bit 0x8, goes to loginText.
        if ((mDirtyFlags & 0x248L) != 0x0L) {
            TextViewBindingAdapter.setText(this.loginText, logInTitleText);
        }
        // logInSubtitle, tracked as id 2 with bit 0x4, goes to facebookText.
        if ((mDirtyFlags & 0x244L) != 0x0L) {
            TextViewBindingAdapter.setText(this.facebookText, logInSubtitleText);
        }
        // logInHint, tracked as id 4 with bit 0x10, goes to signUpText.
        if ((mDirtyFlags & 0x250L) != 0x0L) {
            TextViewBindingAdapter.setText(this.signUpText, logInHintText);
        }
        // logInButton, tracked as id 1 with bit 0x2, goes to skipText.
        if ((mDirtyFlags & 0x242L) != 0x0L) {
            TextViewBindingAdapter.setText(this.skipText, logInButtonText);
        }
        if ((mDirtyFlags & 0x220L) != 0x0L) {
            // Pushed only when the model bit or the full-rebind bit is set, matching the guard
            // that chose toolbarViewModel.
            this.mToolbar.setViewModel(toolbarViewModel);
        }
        // Runs every pass, so the included binding's own pending changes apply even when no bit
        // here was set.
        ViewDataBinding.executeBindingsOn(this.mToolbar);
    }
    
    /**
     * sourceId is the number given to each ClickListener in the constructor: 1 loginText, 2
     * facebookText, 3 signUpText, 4 skipText. Each case reads the model field at click time, and a
     * null model makes the click do nothing.
     */
    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        switch (sourceId) {
            case 4: {
                final LoginViewModel mLoginViewModel = this.mLoginViewModel;
                if (mLoginViewModel != null) {
                    mLoginViewModel.triggerSkip();
                    return;
                }
                break;
            }
            case 3: {
                final LoginViewModel mLoginViewModel2 = this.mLoginViewModel;
                if (mLoginViewModel2 != null) {
                    mLoginViewModel2.triggerSignUp();
                    return;
                }
                break;
            }
            case 2: {
                final FacebookLoginViewModel mFacebookLoginViewModel = this.mFacebookLoginViewModel;
                if (mFacebookLoginViewModel != null) {
                    mFacebookLoginViewModel.signalLoginDone();
                    return;
                }
                break;
            }
            case 1: {
                final LoginViewModel mLoginViewModel3 = this.mLoginViewModel;
                if (mLoginViewModel3 != null) {
                    mLoginViewModel3.triggerSignIn();
                    return;
                }
                break;
            }
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar binding counts too.
        if (this.mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x200, which every mask in executeBindings includes, so any earlier bits are
            // covered.
            this.mDirtyFlags = 512L;
        }
        // Invalidates the toolbar too so it rebinds in full alongside this pass.
        this.mToolbar.invalidateAll();
        this.requestRebind();
    }
    
    /**
     * Local field ids 0 to 4 match the app bar and the updateLiveDataRegistration ids; any other
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeLogInHint((MutableLiveData<String>)object, fieldId);
            }
            case 3: {
                return this.onChangeLogInTitle((MutableLiveData<String>)object, fieldId);
            }
            case 2: {
                return this.onChangeLogInSubtitle((MutableLiveData<String>)object, fieldId);
            }
            case 1: {
                return this.onChangeLogInButton((MutableLiveData<String>)object, fieldId);
            }
            case 0: {
                return this.onChangeAppBar((ToolbarIconLeftBinding)object, fieldId);
            }
        }
    }
    
    /**
     * Bit 0x100 is in no executeBindings mask, so this only schedules a pass. onViewClicked picks up
     * the new model on the next click.
     */
    @Override
    public void setFacebookLoginViewModel(final FacebookLoginViewModel mFacebookLoginViewModel) {
        this.mFacebookLoginViewModel = mFacebookLoginViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        // 2 is this setter's id in setVariable.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar's LiveData are observed with the same owner.
        this.mToolbar.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Bit 0x80 is in no executeBindings mask. The model is read only in onViewClicked.
     */
    @Override
    public void setLoginViewModel(final LoginViewModel mLoginViewModel) {
        this.mLoginViewModel = mLoginViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        // 4 is this setter's id in setVariable.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
    
    /**
     * Bit 0x40 is in all four text masks, so a new model re-registers and re-reads every text.
     */
    @Override
    public void setTextViewModel(final TextViewModel mTextViewModel) {
        this.mTextViewModel = mTextViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        // 3 is this setter's id in setVariable.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    /**
     * Bit 0x20 sends the new model to the included toolbar on the next pass.
     */
    @Override
    public void setToolbarViewModel(final ToolbarViewModel mToolbarViewModel) {
        this.mToolbarViewModel = mToolbarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type for a known id fails the cast with
        // ClassCastException.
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
                setLoginViewModel((LoginViewModel) variable);
                return true;
        }
        return false;
    }
}
