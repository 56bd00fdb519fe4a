/*
 * Fills a tutorial screen from a text view model and forwards a toolbar view model to the included
 * app_bar_tutorial binding. The permission title, text and button strings go into two TextViews
 * and the action button. Three LiveData fields and the included binding take observer slots 0 to
 * 3, the two variables take bits 4 and 5, and bit 6 means a full rebind. executeBindings re-reads
 * only the LiveData whose own bit or the text model's bit is set, then updates the matching views
 * and runs the app bar's pending bindings.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.dorrino.R;

public class TutorialBindingImpl extends AbstractToolbarTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the bound-view array size. The view at index 1 contains the app_bar_tutorial
        // include, whose binding is stored at index 5 and cast to ToolbarIconLeftBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[] {"app_bar_tutorial"},
                new int[] {5},
                new int[] {R.layout.app_bar_tutorial});
        sViewsWithIds = null;
    }
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public TutorialBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed slots. The inherited fields receive the button at index 4, the coordinator at
        // index 0 and the included binding at index 5.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (app.dorrino.binding.ToolbarIconLeftBinding) bindings[5]
            );
        this.actionButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        // mboundView0 takes index 1, the layout that wraps the include. It is used only so its tag
        // can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 6, which every mask in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void setToolbarViewModel(app.dorrino.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel) {
        this.toolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Bit 4 is tested only by mask 0x50, so a new toolbar model just reaches
            // appBarBinding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTextViewModel(app.dorrino.viewmodel.text.TextViewModel TextViewModel) {
        this.textViewModel = TextViewModel;
        synchronized(this) {
            // Bit 5 sits in masks 0x61, 0x64 and 0x68, so a new text model re-reads all three
            // strings and re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its LiveData observation follows
        // this screen.
        appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the app bar also counts, since executeBindings ends by running it.
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        // Also invalidates the included binding, so both update fully on the next pass.
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTextViewModelPermissionText((MutableLiveData<String>) object, fieldId);
            // Slot 1 is the included app bar. Its bit 1 appears in no mask below, so its changes
            // only take effect through the closing executeBindingsOn call.
            case 1:
                return onChangeIncludedAppBar((ToolbarIconLeftBinding) object, fieldId);
            case 2:
                return onChangeTextViewModelPermissionTitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeTextViewModelPermissionButton((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextViewModelPermissionText(MutableLiveData<String> permissionText, int fieldId) {
        // Each LiveData handler marks its bit only for field id 0, a whole-value change, and
        // returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedAppBar(ToolbarIconLeftBinding includedAppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextViewModelPermissionTitle(MutableLiveData<String> permissionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextViewModelPermissionButton(MutableLiveData<String> permissionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so bits that observers set during this pass start
            // a new one.
            mDirtyFlags = 0;
        }
        app.dorrino.viewmodel.toolbar.ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        java.lang.String permissionButtonGetValue = null;
        java.lang.String permissionTextGetValue = null;
        java.lang.String permissionTitleGetValue = null;
        LiveData<java.lang.String> permissionTextGet = null;
        app.dorrino.viewmodel.text.TextViewModel textViewModel = this.textViewModel;
        LiveData<java.lang.String> permissionTitleGet = null;
        LiveData<java.lang.String> permissionButtonGet = null;

        // 0x6d is the union of the three read masks: bits 0, 2 and 3 for the LiveData, bit 5 for
        // the text model and bit 6 for a full rebind.
        if ((dirtyFlags & 0x6dL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    if (textViewModel != null) {
                        // read textViewModel.permissionText
                        permissionTextGet = textViewModel.permissionText;
                    }
                    // Points slot 0 at the current text model's permissionText, or unregisters it
                    // when the model is null.
                    updateLiveDataRegistration(0, permissionTextGet);


                if (permissionTextGet != null) {
                    // read textViewModel.permissionText.getValue()
                    permissionTextGetValue = permissionTextGet.getValue();
                }
            }
            // Example: a title change sets 0x4. Of the three read masks only 0x64 matches, so only
            // the title is re-read and only mboundView2 is updated.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (textViewModel != null) {
                        // read textViewModel.permissionTitle
                        permissionTitleGet = textViewModel.permissionTitle;
                    }
                    updateLiveDataRegistration(2, permissionTitleGet);


                if (permissionTitleGet != null) {
                    // read textViewModel.permissionTitle.getValue()
                    permissionTitleGetValue = permissionTitleGet.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (textViewModel != null) {
                        // read textViewModel.permissionButton
                        permissionButtonGet = textViewModel.permissionButton;
                    }
                    updateLiveDataRegistration(3, permissionButtonGet);


                if (permissionButtonGet != null) {
                    // read textViewModel.permissionButton.getValue()
                    permissionButtonGetValue = permissionButtonGet.getValue();
                }
            }
        }
        // A value left null because its chain had a null link clears the text. Values not read in
        // this pass are skipped by the same masks.
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, permissionButtonGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, permissionTitleGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, permissionTextGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The toolbar model is forwarded, even when null, only on bit 4 or bit 6.
            this.appBarBinding.setViewModel(toolbarViewModel);
        }
        // Always runs the app bar's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(appBarBinding);
    }
    // bits 0-3: observed fields, 4-5: variables, 6: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 3 go to the toolbar and text setters, the same ids those setters pass to
        // notifyPropertyChanged. Any other id returns false.
        switch (variableId) {
            case 1:
                setToolbarViewModel((app.dorrino.viewmodel.toolbar.ToolbarViewModel) variable);
                return true;
            case 3:
                setTextViewModel((app.dorrino.viewmodel.text.TextViewModel) variable);
                return true;
        }
        return false;
    }
}
