/*
 * Binds a filter-tag row to its view model. The value string of the tag's current KeyValue is
 * shown in nameView, and a tap on the container calls the model's onClick. Setting the model, a
 * change in the observed tag LiveData and invalidateAll each set a bit in mDirtyFlags.
 * executeBindings takes and clears those bits in one locked snapshot and updates only what they
 * cover.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.dorrino.data.model.KeyValue;

public class ItemFilterTagBindingImpl extends ItemFilterTagBinding implements app.dorrino.binding.listener.ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.view.View.OnClickListener mCallback1;

    public ItemFilterTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFilterTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes nameView and index 0 becomes container. The one observed slot is
        // reserved for the tag LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.nameView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        mCallback1 = new app.dorrino.binding.listener.ClickListener(this, 1);
        // Narrows the all-ones starting flags to the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void setViewModel(app.dorrino.viewmodel.ItemFilterTagViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified with id 4, the only id setVariable routes to this model.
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
        return onChangeViewModelTag((MutableLiveData<KeyValue>) object, fieldId);
    }

    private boolean onChangeViewModelTag(MutableLiveData<KeyValue> tag, int fieldId) {
        // A whole-value change on the observed tag marks bit 0 and returns true so the binding
        // rebinds.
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
            // Copy and then clear under the lock, so bits that observers set during the pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFilterTagDataGetValueGet = null;
        app.dorrino.data.model.KeyValue itemFilterTagDataGetValue = null;
        app.dorrino.viewmodel.ItemFilterTagViewModel viewModel = this.viewModel;
        LiveData<app.dorrino.data.model.KeyValue> itemFilterTagDataGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTag()
                    itemFilterTagDataGet = viewModel.getTag();
                }
                // Keeps slot 0 pointed at whichever tag LiveData the current model exposes. A null
                // model unregisters it.
                updateLiveDataRegistration(0, itemFilterTagDataGet);


            if (itemFilterTagDataGet != null) {
                // read viewModel.getTag().getValue()
                itemFilterTagDataGetValue = itemFilterTagDataGet.getValue();
            }


            // If any link in the chain is null, the text stays null and nameView is cleared rather
            // than left showing an old tag.
            if (itemFilterTagDataGetValue != null) {
                // read viewModel.getTag().getValue().value
                itemFilterTagDataGetValueGet = itemFilterTagDataGetValue.value;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemFilterTagDataGetValueGet);
        }
        // The click listener only needs attaching once, on the full-rebind bit that invalidateAll
        // sets.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // A click before setViewModel, or after the model is set to null, is ignored.
        app.dorrino.viewmodel.ItemFilterTagViewModel viewModel = this.viewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }
    // bit 0: observed tag, 1: viewModel, 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than 4 is rejected with false.
        switch (variableId) {
            case 4:
                setViewModel((app.dorrino.viewmodel.ItemFilterTagViewModel) variable);
                return true;
        }
        return false;
    }
}
