/*
 * Binds a filter-object row to its view model. The label of the item's current CodeLabel is shown
 * in a TextView, its code picks the image through setImageRes, and a tap on the root layout calls
 * onClick on the model. Setting the model, a change in the observed item LiveData and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the object's lock and refreshes only what they cover.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.data.model.CodeLabel;

public class ItemFilterObjectBindingImpl extends ItemFilterObjectBinding implements app.dorrino.binding.listener.ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Makes mapBindings place the view with id rating_container at index 3, which the constructor
     * passes on as ratingContainer.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_container, 3);
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final android.view.View.OnClickListener mCallback1;

    public ItemFilterObjectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFilterObjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        mCallback1 = new app.dorrino.binding.listener.ClickListener(this, 1);
        // Narrows the all-ones starting flags to bit 2 alone, so the first pass reads the item and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setViewModel(app.dorrino.viewmodel.ItemFilterObjectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified with id 4, the same id setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelItem((MutableLiveData<CodeLabel>) object, fieldId);
    }

    private boolean onChangeViewModelItem(MutableLiveData<CodeLabel> item, int fieldId) {
        // Field id 0 marks a whole-value change: it sets bit 0 and returns true so a rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits that an observer sets while views update
            // start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.dorrino.data.model.CodeLabel itemFilterObjectDataGetValue = null;
        int itemFilterObjectDataGetCodeGet = 0;
        java.lang.String itemFilterObjectDataGetLabelGet = null;
        app.dorrino.viewmodel.ItemFilterObjectViewModel viewModel = this.viewModel;
        LiveData<app.dorrino.data.model.CodeLabel> itemFilterObjectDataGet = null;

        // 0x7 covers bits 0, 1 and 2, so a new item value, a new view model or a full rebind each
        // re-read the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItem()
                    itemFilterObjectDataGet = viewModel.getItem();
                }
                // Re-points observer slot 0 at the current LiveData, or unregisters it when that
                // is null, so a replaced model stops driving this row.
                updateLiveDataRegistration(0, itemFilterObjectDataGet);


            if (itemFilterObjectDataGet != null) {
                // read viewModel.getItem().getValue()
                itemFilterObjectDataGetValue = itemFilterObjectDataGet.getValue();
            }


            // If the model, the LiveData or its value is null, the label stays null and the code
            // stays 0, so the text is cleared and setImageRes receives 0.
            if (itemFilterObjectDataGetValue != null) {
                // read viewModel.getItem().getValue().code
                itemFilterObjectDataGetCodeGet = itemFilterObjectDataGetValue.code;
                // read viewModel.getItem().getValue().label
                itemFilterObjectDataGetLabelGet = itemFilterObjectDataGetValue.label;
            }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFilterObjectDataGetLabelGet);
            app.dorrino.utils.binding.ViewBindings.setImageRes(this.imageView, itemFilterObjectDataGetCodeGet);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not read, because this class creates only the one listener, with id 1. With
        // no model set, a tap does nothing.
        app.dorrino.viewmodel.ItemFilterObjectViewModel viewModel = this.viewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }
    // bit 0: observed item, 1: viewModel, 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than 4 returns false.
        switch (variableId) {
            case 4:
                setViewModel((app.dorrino.viewmodel.ItemFilterObjectViewModel) variable);
                return true;
        }
        return false;
    }
}
