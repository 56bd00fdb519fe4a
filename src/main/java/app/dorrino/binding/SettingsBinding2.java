/*
 * Binds a settings layout that includes an app bar layout. A SettingsViewModel supplies an
 * empty-list label and a photo list, and a ToolbarViewModel is handed on to the included app bar
 * binding. Setters raise dirty bits and request a rebind. executeBindings reads only the sources
 * whose bits are set, re-registers them in observer slots 1 and 2, and updates the views. It then
 * sets the toolbar model on the included binding and runs that binding's own pass. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to the included binding, so both
 * bindings stay in step.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.dorrino.R;
import app.dorrino.utils.binding.ViewBindings;
import app.dorrino.viewmodel.settings.SettingsViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

import java.util.ArrayList;

public class SettingsBinding2 extends SettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // 6 is the size of the bindings array. The included layout "app_bar_detail" sits inside
        // the view at index 1, and its binding object is stored at index 4, which the constructor
        // casts to ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"app_bar_detail"}, new int[] {4}, new int[] { R.layout.app_bar_detail});
        // The view with this id has no binding expression. It is placed at index 5 and handed to
        // the superclass as the LinearLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_photos_container, 5);
    }

    // views
    private final RelativeLayout myPhotosContainer;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 covers indices 0 through 5, the highest index used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 is the included app bar, 1 is labelListEmpty and 2 is getPhotos().
        super(bindingComponent, root, 3
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (app.dorrino.binding.ToolbarBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.coordinatorLayout.setTag(null);
        this.emptyText.setTag(null);
        this.settingsRecyclerView.setTag(null);
        this.myPhotosContainer = (android.widget.RelativeLayout) bindings[1];
        this.myPhotosContainer.setTag(null);
        setRootTag(root);
        // Schedules the first full bind of this layout and of the included app bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings (0x36, 0x32, 0x34 and 0x28), so the
            // next pass reads both sources and passes on the toolbar model. The included binding
            // is invalidated too, so it fully rebinds when executeBindingsOn runs it.
            mDirtyFlags = 0x20L;
        }
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included app bar counts as pending here as well.
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the included binding, and slots 1 and 2 are the LiveData sources registered in
        // executeBindings. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((app.dorrino.binding.ToolbarBinding) variable, fieldId);
            case 1 :
                return onChangeTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
            case 2 :
                return onChangeSettingsList((android.arch.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) variable, fieldId);
        }
        return false;
    }
    /**
     * Raises 0x1, which makes hasPendingBindings true. No mask in executeBindings tests 0x1; the
     * pass still ends with executeBindingsOn(appBarBinding).
     */
    private boolean onChangeAppBar(ToolbarBinding AppBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds getPrizes()'s counterpart here, settingsViewModel.getPhotos(). Its bit 0x4
     * matches 0x36 and 0x34, so only the photo list is re-read and settingsRecyclerView updated.
     */
    private boolean onChangeSettingsList(android.arch.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> SettingsViewModelSettingsList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds settingsViewModel.labelListEmpty. Its bit 0x2 matches 0x36 and 0x32, which
     * re-reads the label and sets emptyText.
     */
    private boolean onChangeTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> ToolbarViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setToolbarViewModel( ToolbarViewModel ToolbarViewModel) {
        this.toolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // 0x8 appears only in mask 0x28. A new toolbar model is therefore just handed to the
            // app bar binding, and no settings source is re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel( SettingsViewModel SettingsViewModel) {
        this.settingsViewModel = SettingsViewModel;
        synchronized(this) {
            // 0x10 appears in 0x36, 0x32 and 0x34. Swapping the settings model re-reads and
            // re-registers both slots 1 and 2.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving during the pass raises a
        // new bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsViewModelLabelContactGet = null;
        app.dorrino.viewmodel.toolbar.ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        app.dorrino.viewmodel.settings.SettingsViewModel settingsViewModel = this.settingsViewModel;
        java.util.ArrayList<java.lang.String> settingsViewModelGetPhotos = null;
        LiveData<ArrayList<String>> settingsViewModelGetPhotosValue = null;
        LiveData<String> settingsViewModelLabelListEmpty = null;

        // 0x36 is labelListEmpty 0x2 plus getPhotos 0x4 plus settingsViewModel 0x10 plus
        // invalidateAll 0x20. The toolbar model is not read in this block.
        if ((dirtyFlags & 0x36L) != 0) {


            // 0x32 is labelListEmpty 0x2, settingsViewModel 0x10 and invalidateAll 0x20. When
            // settingsViewModel is null, emptyText receives null.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read settingsViewModel.labelListEmpty
                    settingsViewModelLabelListEmpty = (settingsViewModel) != null ? settingsViewModel.labelListEmpty : null;

                    updateLiveDataRegistration(1, settingsViewModelLabelListEmpty);

                if (settingsViewModelLabelListEmpty != null) {
                    settingsViewModelLabelContactGet = settingsViewModelLabelListEmpty.getValue();
                }
            }
            // 0x34 is getPhotos 0x4, settingsViewModel 0x10 and invalidateAll 0x20. The list stays
            // null if the model, its LiveData or the LiveData's value is null.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read settingsViewModel.getPhotos()
                    settingsViewModelGetPhotosValue = (settingsViewModel) != null ? settingsViewModel.getPhotos() : null;

                    updateLiveDataRegistration(2, settingsViewModelGetPhotosValue);

                if (settingsViewModelGetPhotosValue != null) {
                    // read settingsViewModel.getPhotos().getValue()
                    settingsViewModelGetPhotos = settingsViewModelGetPhotosValue.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, settingsViewModelLabelContactGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindings.setVisibleIfNotEmptyList(this.settingsRecyclerView, settingsViewModelGetPhotos);
        }
        // 0x28 is toolbarViewModel 0x8 plus invalidateAll 0x20.
        if ((dirtyFlags & 0x28L) != 0) {

            this.appBarBinding.setViewModel(toolbarViewModel);
        }
        // Runs after setViewModel so the included binding applies a newly set toolbar model in
        // this same pass. It runs on every pass, whatever bits were set.
        executeBindingsOn(appBarBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding's LiveData observers follow the same
        // lifecycle as this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        appBarBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): settingsViewModel.labelListEmpty
        flag 2 (0x4L): settingsViewModel.getPhotos()
        flag 3 (0x8L): toolbarViewModel
        flag 4 (0x10L): settingsViewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 4 are the ids passed to notifyPropertyChanged by the two setters. Any other id
        // returns false.
        switch (variableId) {
            case 1:
                setToolbarViewModel((ToolbarViewModel) variable);
                return true;
            case 4:
                setSettingsViewModel((SettingsViewModel) variable);
                return true;
        }
        return false;
    }
}
