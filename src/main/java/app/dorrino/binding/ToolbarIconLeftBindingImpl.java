/*
 * Binds a toolbar with a left icon to a ToolbarViewModel: the model's icon LiveData supplies an
 * Integer that becomes the toolbar's background drawable, and clicks on the left icon call
 * onIconLeftClick. Dirty bits are 0x1 for the icon LiveData, 0x2 for the model and 0x4 for a full
 * refresh. Observers, setViewModel and invalidateAll set them and request a rebind, and
 * executeBindings consumes them under the lock.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.dorrino.R;
import app.dorrino.binding.listener.ClickListener;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public class ToolbarIconLeftBindingImpl extends ToolbarIconLeftBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The left container is the only view found by id, in slot 3; root layout, toolbar and
        // icon fill slots 0 to 2.
        sViewsWithIds.put(R.id.icons_left, 3);
    }
    private final RelativeLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    public ToolbarIconLeftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }   private long mDirtyFlags = -1L;


    private ToolbarIconLeftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 is the single observer slot, used for the icon LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.iconLeftView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        
        setRootTag(root);
        // A single listener with source id 1 is shared, and its clicks come back through
        // onViewClicked.
        clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((android.arch.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIcon(android.arch.lifecycle.MutableLiveData<Integer> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void setViewModel(ToolbarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 1 is the one setVariable routes to this method.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelIconGet = null;
        LiveData<Integer> viewModelIcon = null;

        // 0x7 covers all three bits, so an icon change, a new model or a full refresh each re-read
        // the value.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.icon;
                    }
                    // With a null model this passes null, dropping the observer on the previous
                    // model's icon.
                    updateLiveDataRegistration(0, viewModelIcon);


                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.getValue();
                }
        }
        // Attached only on a full refresh (0x4); the callback reads the model at click time, so a
        // model change needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconLeftView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Integer is used as a color: safeUnbox turns null, from a missing model or unset
            // value, into 0 before the drawable is built.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, android.databinding.adapters.Converters.convertColorToDrawable(safeUnbox(viewModelIconGet)));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, since 0x4 alone passes both the listener and background tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    

    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ToolbarViewModel viewModel = this.viewModel;


        // sourceId is ignored because this binding creates one listener; with no model the click
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onIconLeftClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setViewModel((ToolbarViewModel) variable);
                return true;
        }
        return false;
    }
}
