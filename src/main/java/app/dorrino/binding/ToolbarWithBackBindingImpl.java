/*
 * Binds a toolbar with a back button to a ToolbarViewModel: the toolbar background follows the
 * toolbarColor LiveData, and a click on mBackButton calls onBackClick. setViewModel or a colour
 * update sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears the bits and
 * reapplies the background. The click listener is attached only on a full invalidation, and mBack
 * receives no listener here.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.dorrino.R;
import app.dorrino.binding.listener.ClickListener;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public class ToolbarWithBackBindingImpl extends ToolbarWithBackBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icons_left, 3);
        // Slot 4, found by the back id, becomes mBack. The listener goes on mBackButton, which is
        // the tagged view in slot 2.
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.icons_right, 5);
    }
    /**
     * Bit 0 stands for toolbarColor, bit 1 for the view model and bit 2 for a full invalidation.
     * The constructor's invalidateAll replaces this all-ones start with bit 2.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mContainer;
    private final View.OnClickListener mCallback;

    public ToolbarWithBackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the slot count: slots 0 to 2 come from tags and slots 3 to 5 from the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared inside the lock, so updates arriving during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = this.mViewModel;
        Integer viewModelToolbarColorGet = null;
        LiveData<Integer> viewModelToolbarColor = null;

        // Any of the three bits re-reads the colour. For example, setViewModel's 0x2 moves the id
        // 0 observer onto the new model's toolbarColor.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarColor
                    viewModelToolbarColor = viewModel.toolbarColor;
                }
                // With no view model, null is registered, which drops the old observer and leaves
                // the colour null.
                updateLiveDataRegistration(0, viewModelToolbarColor);


                if (viewModelToolbarColor != null) {
                    // read viewModel.toolbarColor.getValue()
                    viewModelToolbarColorGet = viewModelToolbarColor.getValue();
                }
            }
        // Bit 2 is set only by invalidateAll, so the listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mBackButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox yields 0 for a missing colour, so the background then becomes a colour
            // drawable built from 0.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mToolbar, android.databinding.adapters.Converters.convertColorToDrawable(safeUnbox(viewModelToolbarColorGet)));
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
                // Bit 2 alone suffices because mask 0x7 includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is a single observed field, id 0, matching the local field count of 1. Other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolbarColor(((MutableLiveData<Integer>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolbarColor(MutableLiveData<Integer> ViewModelToolbarColor, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(ToolbarViewModel viewModel) {
            // The model is stored before bit 1 is set, so the next pass reads its colour. Property
            // 1, the id setVariable accepts, is then notified, and a rebind is requested.
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
        super.requestRebind();
    }

    private ToolbarWithBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 1 is the local field count for the single toolbarColor registration.
            super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[2]
            , (Toolbar) bindings[1]
            );
        // The container is held privately from slot 0. Tags are cleared on the tagged views, while
        // mBack and the icon groups, found by id, are left as they are.
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mBackButton.setTag(null);
        this.mToolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // invalidateAll runs last, so the requested pass sees mCallback and every view already
        // set.
        invalidateAll();
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // The field is read once, so the null check and the call share one reference. With no
        // model a click does nothing, and sourceId and the view are not used.
        ToolbarViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.toolbarColor
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted, matching setViewModel's notification. Other ids return false.
        switch (variableId) {
            case 1:
                setViewModel((ToolbarViewModel) variable);
                return true;
        }
        return false;
    }
}
