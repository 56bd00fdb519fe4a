/*
 * Binds the place-list fragment layout. The title TextView shows the TextViewModel's
 * competitionButton text, and the RecyclerView is passed the PlaceAllViewModel's places list.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes the bits, re-reads only the LiveData whose bits are set,
 * re-registers the observers and writes the values to the views. The bits are: 0x1 places changed,
 * 0x2 title text changed, 0x4 TextViewModel replaced, 0x8 PlaceAllViewModel replaced, and 0x10
 * full invalidate.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.dorrino.data.model.Place;
import app.dorrino.utils.binding.ViewBindings;
import app.dorrino.viewmodel.place_list.PlaceAllViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

import java.util.ArrayList;

public class PlaceAllFragmentBinding extends PlaceAllFragmentBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id lookup is used here, so mapBindings fills every slot from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final CoordinatorLayout mRoot;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public PlaceAllFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the title and 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PlaceAllFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the two LiveData observer slots: 0 for the places list and 1 for
        // the title text.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // The tags are cleared once mapBindings has read them.
        this.mTitle.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of both masks in executeBindings (0x16 and 0x19), so a full invalidate
            // re-reads and re-applies both the title and the list.
            mDirtyFlags = 16L;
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
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true makes the
        // library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangePlaces((MutableLiveData) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * A LiveData change arrives with fieldId 0, the only case that marks 0x1. Any other id is
     * ignored and returns false.
     */
    private boolean onChangePlaces(MutableLiveData<ArrayList<Place>> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x2, which lies in the 0x16 mask, so only the title is refreshed.
     */
    private boolean onChangeTitle(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * VARIABLE SETTERS
     */
    @Override
    public void setPlaceAllViewModel(@Nullable PlaceAllViewModel _placeAllViewModel) {
        this.mPlaceAllViewModel = _placeAllViewModel;
        synchronized (this) {
            // 0x8 lies only in the 0x19 mask, so replacing this view model re-reads the places
            // list and leaves the title alone.
            mDirtyFlags |= 0x8L;
        }
        // 4 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTextViewModel(@Nullable TextViewModel _textViewModel) {
        this.mTextViewModel = _textViewModel;
        synchronized (this) {
            // 0x4 lies only in the 0x16 mask. For example, flags 0x4 give 0x4 & 0x16 = 0x4 and 0x4
            // & 0x19 = 0, so only the title is refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * EXECUTE UI BINDINGS
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during the pass
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> textViewModelCompetitionButtonGetValue = null;
        LiveData<ArrayList<Place>> placeAllViewModelPlacesGetValue = null;
        java.lang.String textViewModelCompetitionButtonGetValueJavaLangObjectNull = null;
        java.util.ArrayList<Place> placeAllViewModelPlacesGetValueJavaLangObjectNull = null;
        app.dorrino.viewmodel.text.TextViewModel textViewModel = this.mTextViewModel;
        app.dorrino.viewmodel.place_list.PlaceAllViewModel placeAllViewModel = this.mPlaceAllViewModel;

        // read textViewModel.competitionButton.getValue()
        if ((dirtyFlags & 0x16L) != 0) {

            if (textViewModel != null) {
                // read textViewModel.competitionButton
                textViewModelCompetitionButtonGetValue = textViewModel.competitionButton;
            }
            // This runs even when the LiveData is null, which drops the observer left on an
            // earlier view model's LiveData in slot 1.
            updateLiveDataRegistration(1, textViewModelCompetitionButtonGetValue);


            // With no view model, no LiveData or no value yet, the text stays null and the title
            // is set to null below.
            if (textViewModelCompetitionButtonGetValue != null) {
                // read textViewModel.competitionButton.getValue()
                textViewModelCompetitionButtonGetValueJavaLangObjectNull = textViewModelCompetitionButtonGetValue.getValue();
            }
        }
        // read placeAllViewModel.places.getValue()
        if ((dirtyFlags & 0x19L) != 0) {

            if (placeAllViewModel != null) {
                // read placeAllViewModel.places
                placeAllViewModelPlacesGetValue = placeAllViewModel.getPlaces();
            }
            // Slot 0 matches case 0 in onFieldChange, so later list changes mark bit 0x1.
            updateLiveDataRegistration(0, placeAllViewModelPlacesGetValue);


            if (placeAllViewModelPlacesGetValue != null) {
                // read placeAllViewModel.places.getValue()
                placeAllViewModelPlacesGetValueJavaLangObjectNull = placeAllViewModelPlacesGetValue.getValue();
            }
        }
        // The views are written only after both reads, each under the same mask that decided
        // whether its value was read.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, textViewModelCompetitionButtonGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A missing list is passed on as null.
            ViewBindings.setVisibleIfNotEmptyList(this.mRecyclerView, placeAllViewModelPlacesGetValueJavaLangObjectNull);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 3 and 4 are those the setters pass to notifyPropertyChanged. Any other id is
        // rejected with false.
        switch (variableId) {
            case 3:
                setTextViewModel((TextViewModel) variable);
                return true;
            case 4:
                setPlaceAllViewModel((PlaceAllViewModel) variable);
                return true;
        }
        return false;
    }
}
