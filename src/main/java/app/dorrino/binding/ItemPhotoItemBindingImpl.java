/*
 * Binds a photo item card: the root CardView gets a click listener that calls onClick on the
 * current view model, and the ImageView with id photo is exposed through the base class. Only the
 * full-rebind bit does work in executeBindings. Setting the view model just flags bit 0x1 and
 * schedules a pass that changes no view.
 */
package app.dorrino.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import app.dorrino.R;
import app.dorrino.binding.listener.ClickListener;
import app.dorrino.viewmodel.ItemPhotoItemViewModel;

public class ItemPhotoItemBindingImpl extends ItemPhotoItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Maps the view with id photo to slot 1, so mapBindings places it at bindings[1], which
        // the constructor passes on as photoImage.
        viewsWithIds.put(R.id.photo, 1);
    }
    // views
    private final CardView cardView;
    private final View.OnClickListener clickListener;
    // 0x1: view model set, 0x2: full rebind
    private long dirtyFlags = -1;

    public ItemPhotoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are used: the CardView root at 0 and the photo at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    @Override
    public void setPhotoItemViewModel(ItemPhotoItemViewModel photoItemViewModel) {
        this.photoItemViewModel = photoItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 4 is the id that setVariable routes here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemPhotoItemViewModel photoItemViewModel = this.photoItemViewModel;
        // The listener is attached once; later view model changes need no rebind, because the
        // click handler reads the field itself.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardView.setOnClickListener(clickListener);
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
            // Replaces all bits with the full-rebind bit, which is the only one executeBindings
            // acts on.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ItemPhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Flags a full rebind so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // photoItemViewModel != null
        boolean photoItemViewModelJavaLangObjectNull = false;
        // photoItemViewModel
        ItemPhotoItemViewModel photoItemViewModel = this.photoItemViewModel;


        photoItemViewModelJavaLangObjectNull = (photoItemViewModel) != (null);
        // sourceId is ignored since the only ClickListener uses id 1; with no view model a tap
        // does nothing.
        if (photoItemViewModelJavaLangObjectNull) {


            photoItemViewModel.onClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setPhotoItemViewModel((ItemPhotoItemViewModel) variable);
                return true;
        }
        return false;
    }
}
