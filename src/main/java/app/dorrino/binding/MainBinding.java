/*
 * Binds the main screen layout: it maps the inflated view tree into typed view fields, hands the
 * toolbar view model to the included app bar binding and drives that binding's rebinds. Setters
 * and onFieldChange record work as bits in mDirtyFlags and request a rebind, and executeBindings
 * later takes and clears those bits and applies only what they cover. Bit 0x2 marks a new toolbar
 * model, 0x10 a full invalidate and 0x1 a change reported by the app bar binding. The main and
 * text view models are only stored.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.dorrino.R;
import app.dorrino.viewmodel.MainViewModel;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public class MainBinding extends MainBindingBase
{
    /**
     * Declares that view slot 1, the content layout, holds the app_bar_main include, whose binding
     * is stored in slot 2 of the nine-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slots in the array from mapBindings; slots 3 to 8 are found by
     * id, while slots 0 and 1 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout contentLayout;
    // Bit mask of pending binding changes
    private long mDirtyFlags;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(9)).setIncludes(1, new String[] { "app_bar_main" }, new int[] { 2 }, new int[] { R.layout.app_bar_main });
        sViewsWithIds = new SparseIntArray();
        MainBinding.sViewsWithIds.put(R.id.drawer_layout, 3);
        MainBinding.sViewsWithIds.put(R.id.frame, 4);
        MainBinding.sViewsWithIds.put(R.id.navigation_view_left, 5);
        MainBinding.sViewsWithIds.put(R.id.frame_filter, 6);
        MainBinding.sViewsWithIds.put(R.id.navigation_view_right, 7);
        MainBinding.sViewsWithIds.put(R.id.drawer_listView, 8);
    }
    
    /**
     * Nine slots must cover every index used in the static tables and in the private constructor's
     * casts.
     */
    public MainBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, MainBinding.sIncludes, MainBinding.sViewsWithIds));
    }
    
    /**
     * localFieldCount 1 reserves field 0 for the included app bar binding, which onFieldChange
     * routes to onChangeAppBarMain; each cast must match the slot set up in the static block.
     */
    private MainBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 1, (CoordinatorLayout)array[0], (DrawerLayout)array[3], (ListView)array[8], (FrameLayout)array[4], (FrameLayout)array[6], (NavigationView)array[5], (NavigationView)array[7], (ToolbarWithBackBinding)array[2]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags these views carried in the layout, now that mapBindings has
        // placed them.
        this.coordinatorLayout.setTag((Object)null);
        (this.contentLayout = (RelativeLayout)array[1]).setTag((Object)null);
        this.setRootTag(view);
        // Replaces the -1 start value with the full-invalidate bit so the first pass binds
        // everything.
        this.invalidateAll();
    }
    
    /**
     * Only fieldId 0 sets bit 0x1 and returns true so a rebind is scheduled; any other id returns
     * false and schedules nothing.
     */
    private boolean onChangeAppBarMain(final ToolbarWithBackBinding toolbarWithBackBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // Snapshots and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and start another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ToolbarViewModel toolbarViewModel = super.toolbarViewModel;
        ToolbarViewModel viewModel;
        // 0x12 is a new toolbar model (0x2) or a full invalidate (0x10). Example: after
        // setToolbarViewModel the flags are 0x2, 0x2 & 0x12 is nonzero, and the model is passed
        // on.
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            viewModel = toolbarViewModel;
        }
        else {
            viewModel = null;
        }
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            super.appBarBinding.setViewModel(viewModel);
        }
        // Runs on every pass, so pending changes inside the app bar binding are applied even when
        // none of this binding's bits were set.
        executeBindingsOn(super.appBarBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (super.appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-invalidate bit covers every other bit.
            this.mDirtyFlags = 16L;
        }
        // Invalidates the included binding too so its views are rebound in the same pass.
        super.appBarBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeAppBarMain((ToolbarWithBackBinding)object, fieldId);
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding's LiveData are observed with the same owner.
        super.appBarBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void setMainViewModel(final MainViewModel mainViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        super.mainViewModel = mainViewModel;
    }
    
    /**
     * Stores only, in the same way as setMainViewModel.
     */
    @Override
    public void setTextViewModel(final TextViewModel textViewModel) {
        super.textViewModel = textViewModel;
    }
    
    @Override
    public void setToolbarViewModel(final ToolbarViewModel toolbarViewModel) {
        super.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 1 is the variable id that setVariable maps to this setter.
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
            case 3:
                setTextViewModel((TextViewModel) variable);
                return true;
            case 4:
                setMainViewModel((MainViewModel) variable);
                return true;
        }
        return false;
    }
}
