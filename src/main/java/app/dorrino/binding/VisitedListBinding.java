/*
 * Binds a VisitedListViewModel and a TextViewModel to the visited-places layout. The view model's
 * visited items are passed with the recycler view to ViewBindings.setVisibleIfNotEmptyList, and
 * the text model's competitionButton string fills the empty-state text. Each setter and each
 * observed LiveData sets a bit in mDirtyFlags under the lock. executeBindings clears the flags and
 * refreshes only the parts whose mask matches.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.dorrino.data.model.PlaceResult;
import app.dorrino.viewmodel.VisitedListViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

import java.util.ArrayList;

public class VisitedListBinding extends AbstractVisitedListBinding {

    /**
     * There are no included layouts and no views mapped by id; mapBindings fills its three slots
     * without them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.support.design.widget.CoordinatorLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1;

    public VisitedListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VisitedListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: id 0 is the visited-items LiveData and id 1 is the
        // competitionButton LiveData, as registered in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[2]
        );
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit, and it is included in both masks of executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeVisitedItems((android.arch.lifecycle.MutableLiveData<ArrayList<PlaceResult>>) object, fieldId);
            case 1:
                return onChangeTextTitle((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 for the visited items. Only fieldId 0 marks a change.
     */
    private boolean onChangeVisitedItems(android.arch.lifecycle.MutableLiveData<ArrayList<PlaceResult>> VisitedItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 for the competitionButton source.
     */
    private boolean onChangeTextTitle(android.arch.lifecycle.MutableLiveData<String> TextTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVisitedListViewModel(VisitedListViewModel VisitedListViewModel) {
        // Bit 0x8 belongs only to mask 0x19. A new list model therefore re-reads the items and
        // moves the observer, but leaves the empty text as it is. Property id 4 is the one
        // setVariable maps to this setter.
        this.visitedListViewModel = VisitedListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTextViewModel(TextViewModel TextViewModel) {
        // Bit 0x4 sits only in mask 0x16, so a new text model touches only emptyText.
        this.textViewModel = TextViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change reported while the views
            // update sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.dorrino.viewmodel.VisitedListViewModel visitedListModel = null;
        java.lang.String textTitle = null;
        app.dorrino.viewmodel.text.TextViewModel textModel = null;
        java.util.ArrayList<PlaceResult> visitedItems = null;

        // The fields are read once into locals, so both blocks see the same models for this pass.
        visitedListModel = visitedListViewModel;
        textModel = textViewModel;

        // 0x19 is the full refresh 0x10, plus the new-list-model bit 0x8, plus the items-changed
        // bit 0x1. For example, a visited-items update leaves 0x1, which passes this test and
        // fails 0x16, so emptyText is left alone.
        if ((dirtyFlags & 0x19L) != 0) {
                LiveData visitedItemsData = null;
                if (visitedListModel != null) {
                    // The items come from getVisitedItems(). With no view model the registration
                    // at id 0 is cleared, and null reaches setVisibleIfNotEmptyList.
                    visitedItemsData = visitedListModel.getVisitedItems();
                }
                updateLiveDataRegistration(0, visitedItemsData);

                if (visitedItemsData != null) {
                    visitedItems = (java.util.ArrayList<PlaceResult>) visitedItemsData.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
                LiveData textTitleData = null;
                if (textModel != null) {
                    // competitionButton is the string shown in emptyText. Re-registering at id 1
                    // moves the observer to the current text model, or drops it when there is
                    // none.
                    textTitleData = textModel.competitionButton;
                }
                updateLiveDataRegistration(1, textTitleData);

                if (textTitleData != null) {
                    textTitle = (java.lang.String) textTitleData.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, textTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            app.dorrino.utils.binding.ViewBindings.setVisibleIfNotEmptyList(this.recyclerView, visitedItems);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 3 and 4 match the property ids that the setters notify; any other id returns false.
        switch (variableId) {
            case 3:
                setTextViewModel((TextViewModel) variable);
                return true;
            case 4:
                setVisitedListViewModel((VisitedListViewModel) variable);
                return true;
        }
        return false;
    }
}
