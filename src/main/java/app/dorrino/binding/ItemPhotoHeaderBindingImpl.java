/*
 * Binds a photo header card whose only behaviour is a click listener that calls checkLogin on the
 * current view model. No view shows view model data. Setting the view model flags bit 0x1 and
 * schedules a pass that changes nothing, while the listener is attached only under the full-rebind
 * bit 0x2.
 */
package app.dorrino.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import app.dorrino.binding.listener.ClickListener;
import app.dorrino.viewmodel.ItemPhotoHeaderViewModel;

public class ItemPhotoHeaderBindingImpl extends ItemPhotoHeaderBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final CardView cardView;
    private final View.OnClickListener clickListener;
    // 0x1: view model set, 0x2: full rebind
    private long dirtyFlags = -1;

    public ItemPhotoHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view is mapped: the CardView root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public void setPhotoHeaderViewModel(ItemPhotoHeaderViewModel photoHeaderViewModel) {
        this.photoHeaderViewModel = photoHeaderViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 4 matches the id that setVariable accepts for this view model.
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
        ItemPhotoHeaderViewModel photoHeaderViewModel = this.photoHeaderViewModel;
        // Only the full-rebind bit does any work here; the view model bit on its own leaves every
        // view as it is.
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
            // Overwrites any other bit, since a full rebind covers them.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ItemPhotoHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are declared, so no slot can report a change and onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // photoHeaderViewModel != null
        boolean photoHeaderViewModelJavaLangObjectNull = false;
        // photoHeaderViewModel
        ItemPhotoHeaderViewModel photoHeaderViewModel = this.photoHeaderViewModel;


        // The view model is read at click time, so a newly set view model handles the next tap
        // without a rebind; with none set the tap is ignored.
        photoHeaderViewModelJavaLangObjectNull = (photoHeaderViewModel) != (null);
        if (photoHeaderViewModelJavaLangObjectNull) {


            photoHeaderViewModel.checkLogin();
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
                setPhotoHeaderViewModel((ItemPhotoHeaderViewModel) variable);
                return true;
        }
        return false;
    }
}
