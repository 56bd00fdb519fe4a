/*
 * Binds a filter-object row: the image follows the code of the CodeLabel held in the view model's
 * LiveData, and taps on the row go to the view model's onClick. Setters and LiveData changes only
 * OR bits into dirtyFlags and then request a rebind. executeBindings takes and clears those bits
 * under the lock and updates only what they select.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.dorrino.binding.listener.ClickListener;
import app.dorrino.data.model.CodeLabel;
import app.dorrino.utils.binding.ViewBindings;
import app.dorrino.viewmodel.ItemFilterObjectViewModel;

public class ItemFilterObjectBindingImpl2 extends ItemFilterObjectBinding2 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final android.view.View.OnClickListener mCallback1;
    // 0x1: view model data changed, 0x2: view model set, 0x4: full rebind
    private long dirtyFlags = -1;

    public ItemFilterObjectBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    public void setViewModel(ItemFilterObjectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Id 4 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change flagged while this pass runs sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field data
        int viewModelImageCode = 0;
        ItemFilterObjectViewModel viewModel = this.viewModel;
        // Example: a LiveData change leaves dirtyFlags at 0x1, and 0x1 & 0x7 is nonzero, so the
        // image is re-read and set, but the 0x4 test below fails and the listener is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

            {
                LiveData<CodeLabel> viewModelImage = null;
                if (viewModel != null) {
                    viewModelImage = viewModel.getItem();
                }
                // Registers the LiveData in observed slot 0, or drops the old one when it is null,
                // so its later changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelImage);

                CodeLabel image = null;
                if (viewModelImage != null) {
                    image = viewModelImage.getValue();
                }


                // With no view model, no LiveData or no value yet, the code stays 0, and 0 is what
                // setImageRes receives.
                if (image != null) {
                    viewModelImageCode = image.code;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Done only on a full rebind, because the listener object never changes and it reads
            // the view model only when a tap happens.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindings.setImageRes(this.image, viewModelImageCode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit by itself already passes every
            // test in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ItemFilterObjectBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed field slot, the LiveData watched at slot 0.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        // Clears the tags left on the views for the binding lookup; setRootTag then ties the root
        // view to this binding.
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Starts from a full rebind so the first pass installs the click listener and draws the
        // image.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelData((MutableLiveData<CodeLabel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelData(MutableLiveData<CodeLabel> viewModelData, int fieldId) {
        // Field id 0 is a change of the LiveData value itself; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ItemFilterObjectViewModel viewModel = this.viewModel;


        // sourceId is not checked because this class creates only one ClickListener; when no view
        // model is set the tap is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setViewModel((ItemFilterObjectViewModel) variable);
                return true;
        }
        return false;
    }
}
