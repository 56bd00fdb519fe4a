/*
 * Binds the language layout, which has a CoordinatorLayout root holding three TextViews that are
 * found by resource id and passed to LanguageBindingBase. It declares no variables and observes no
 * LiveData, so setVariable and onFieldChange return false. executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package app.dorrino.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.dorrino.R;

public class LanguageBinding extends LanguageBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 of the mapped array is the root and these ids fill slots 1 to 3, which is why
        // mapBindings is asked for 4 entries. The base constructor takes en, lt, lv, so the
        // constructor reads the slots in reverse: 3, 2, 1.
        sViewsWithIds.put(R.id.language_lv, 1);
        sViewsWithIds.put(R.id.language_lt, 2);
        sViewsWithIds.put(R.id.language_en, 3);
    }

    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public LanguageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the tag the layout placed on the root once mapBindings has read it. setRootTag
        // then ties this binding to the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the one pass there is to run. hasPendingBindings reports true
            // until executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * EXECUTE UI BINDINGS
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, but nothing is bound from them because
        // this layout has no expressions.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
