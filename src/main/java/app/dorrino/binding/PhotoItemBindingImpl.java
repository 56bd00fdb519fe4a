/*
 * Connects a photo item card to an ItemPhotoItemViewModel through clicks only: no model value is
 * shown, so no LiveData is observed. The constructor creates one ClickListener for this binding,
 * and the first rebind attaches it to the card. A click then reads whichever model is bound at
 * that moment and calls its onClick.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.dorrino.R;
import app.dorrino.binding.listener.ClickListener;
import app.dorrino.viewmodel.ItemPhotoItemViewModel;

public class PhotoItemBindingImpl extends PhotoItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The photo view is found by id into slot 2, after the root layout (0) and card (1),
        // giving 3 slots.
        sViewsWithIds.put(R.id.photo, 2);
    }
    private final RelativeLayout rootLayout;
    private final CardView photoCard;
    private final android.view.View.OnClickListener clickListener;

    public PhotoItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }   private long mDirtyFlags = -1L;


    private PhotoItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoCard = (CardView) bindings[1];
        this.photoCard.setTag(null);
        
        setRootTag(root);
        // The listener has source id 1, and its clicks arrive in onViewClicked.
        clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






    @Override
    public void setViewModel(ItemPhotoItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so a new model leads to a pass that
            // changes no view; the click handler reads the field at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemPhotoItemViewModel viewModel = this.viewModel;
        // Only the full-refresh bit 0x2 attaches the listener, and the constructor's invalidateAll
        // sets it before the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.photoCard.setOnClickListener(clickListener);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    

    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ItemPhotoItemViewModel viewModel = this.viewModel;


        // With no model bound the click is dropped; sourceId is not consulted, as this binding
        // creates a single listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setViewModel((ItemPhotoItemViewModel) variable);
                return true;
        }
        return false;
    }
}
