/*
 * Binds a visited-places header row: the item model's title LiveData, observed in slot 0, is
 * written into titleView. Bit 0x1 marks a title change, 0x2 a new item model and 0x4 a full
 * rebind. The read and the write both test 0x7, so any of the three bits re-reads and re-registers
 * the title and rewrites the text.
 */
package app.dorrino.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import app.dorrino.viewmodel.ItemVisitedHeaderViewModel;

public class VisitedHeaderBindingImpl extends ItemVisitedHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id. The root layout and titleView are found through binding tags at
     * indices 0 and 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public VisitedHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VisitedHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 slot, used only for the title LiveData.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                );
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> itemModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItemVisitedHeaderViewModel(ItemVisitedHeaderViewModel ItemVisitedHeaderViewModel) {
        // Bit 0x2 makes the next pass re-register the title against the new model. Property id 4
        // matches the setVariable case.
        this.itemModel = ItemVisitedHeaderViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> itemModelTitle = null;
        app.dorrino.viewmodel.ItemVisitedHeaderViewModel itemModel = this.itemModel;
        java.lang.String itemModelTitleText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (itemModel != null) {
                    itemModelTitle = itemModel.title;
                }
                // With a null model, the LiveData is null: slot 0 stops observing and titleView
                // gets null. Example: the title changes to a new string, so bit 0x1 is set, the
                // value is re-read, and setText writes that string.
                updateLiveDataRegistration(0, itemModelTitle);


                if (itemModelTitle != null) {
                    itemModelTitleText = itemModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemModelTitleText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setItemVisitedHeaderViewModel((ItemVisitedHeaderViewModel) variable);
                return true;
        }
        return false;
    }
}
