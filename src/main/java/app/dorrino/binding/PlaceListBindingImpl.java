/*
 * Place list binding that stores a PlaceListViewModel but binds no expressions. It observes no
 * LiveData (zero slots), onFieldChange reports no change, and executeBindings only takes and
 * clears the dirty flags. The RecyclerView is found by resource id and exposed through the
 * placeList field.
 */
package app.dorrino.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import app.dorrino.R;
import app.dorrino.viewmodel.place_list.PlaceListViewModel;

public class PlaceListBindingImpl extends PlaceListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_place, 1);
    }
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PlaceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PlaceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[1]
                );
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets, and executeBindings tests no bit at all.
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setViewModel(PlaceListViewModel viewModel) {
        // The model is only stored. No dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.viewModel = viewModel;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 stores the model, and any other id returns false.
        switch (variableId) {
            case 4:
                setViewModel((PlaceListViewModel) variable);
                return true;
        }
        return false;
    }
}
