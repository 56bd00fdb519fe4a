/*
 * Binds a layout made of a CoordinatorLayout root, a PhotoView and a close ImageView, with no
 * variables and no observed fields, so the binding does no more than locate those views. The
 * public constructor maps three view slots and hands them to the private one. That constructor
 * passes the slots up to the base class and marks the binding dirty. executeBindings then only
 * takes and clears the dirty flags.
 */
package app.dorrino.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import app.dorrino.R;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoBindingImpl extends ImagePreviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings fills: 0 is the tagged root, and 1 and 2
        // are found by these ids. The private constructor casts the same slots: 0 to the root, 1
        // to the PhotoView and 2 to the close ImageView.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.close, 2);
    }
    private long mDirtyFlags = -1L;

    public PhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the slot array: the root plus the two views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are cleared under the lock so hasPendingBindings reports false afterwards; no
        // view is touched because nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is declined with false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    private PhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 0 tells the base class that no observed-field slots are needed.
            super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (PhotoView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so callers get false whatever they pass.
        return false;
    }
}
