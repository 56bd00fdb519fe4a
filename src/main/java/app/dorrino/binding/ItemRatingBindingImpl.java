/*
 * Binds a rating item layout to an ItemRatingViewModel, showing its name LiveData in nameView and
 * its abbreviation LiveData in the inherited rating text view. Changes are kept as bits in
 * mDirtyFlags: observers set bits through onFieldChange, setViewModel sets its own bit,
 * invalidateAll resets the mask to a full-refresh bit, and each path ends in a rebind request.
 * executeBindings then takes and clears the mask under the lock, re-registers observers, reads
 * current values and updates only the views whose bits are set.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.viewmodel.ItemRatingViewModel;

public class ItemRatingBindingImpl extends RatingItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 8 hold the abbreviation layout and five star images; they go to the
        // superclass but no data is bound to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_abbreviation, 3);
        sViewsWithIds.put(R.id.star01, 4);
        sViewsWithIds.put(R.id.star02, 5);
        sViewsWithIds.put(R.id.star03, 6);
        sViewsWithIds.put(R.id.star04, 7);
        sViewsWithIds.put(R.id.star05, 8);
    }
    private final CardView cardView;
    private final TextView nameView;

    public ItemRatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot count 9 covers indices 0 to 8: tagged views fill 0 to 2, id-mapped views fill 3 to
        // 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }   private long mDirtyFlags = -1L;


    /**
     * Count 2 reserves the observer slots 0 (name) and 1 (abbreviation) used in onFieldChange.
     * mDirtyFlags takes -1 once the superclass call returns, and invalidateAll then replaces it
     * with 0x8.
     */
    private ItemRatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.mRatingText.setTag(null);
        
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelName(android.arch.lifecycle.MutableLiveData<String> ViewModelName, int fieldId) {
        // Only fieldId 0 marks the value dirty; returning true lets the base class schedule a
        // rebind, false leaves the view as it is.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(android.arch.lifecycle.MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ItemRatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 4 is the one setVariable routes here; bit 0x4 makes executeBindings refresh both text
        // views.
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps a change flagged during view updates
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDescriptionGet = null;
        ItemRatingViewModel viewModel = this.mViewModel;
        LiveData<String> viewModelName = null;
        LiveData<String> viewModelDescription = null;
        String viewModelNameGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is name (0x1), model (0x4) and full refresh (0x8). A name change alone gives
            // 0x1, which passes this test and fails the 0xe test, so only nameView is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // With a null model this passes null, dropping the old registration and
                    // leaving the text null.
                    updateLiveDataRegistration(0, viewModelName);


                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.abbreviation
                        viewModelDescription = viewModel.abbreviation;
                    }
                    updateLiveDataRegistration(1, viewModelDescription);


                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mRatingText, viewModelDescriptionGet);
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
            // Assigned rather than ORed, since 0x8 alone passes both the 0xd and 0xe tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setViewModel((ItemRatingViewModel) variable);
                return true;
        }
        return false;
    }
}
