/*
 * Binds a screen whose title text shows the competitionButton LiveData of the text view model.
 * setTextViewModel and LiveData changes set bits in mDirtyFlags and request a rebind;
 * executeBindings takes the bits, re-registers the LiveData observer and sets the text. Bit 0x1
 * marks a LiveData change, 0x2 a new text model and 0x8 a full invalidate. The place list view
 * model is only stored.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.viewmodel.place_list.PlaceAllViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

public class PlaceAllBinding extends PlaceAllBindingBase
{
    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the frame is found by id, into slot 2; slots 0 and 1 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout frameRoot;
    // Bit mask of pending binding changes
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.frame, 2);
    }

    public PlaceAllBinding(final DataBindingComponent bindingComponent, final View view) {
        // Three slots: root, title text and frame, unpacked by the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, PlaceAllBinding.sIncludes, PlaceAllBinding.sViewsWithIds));
    }
    
    private PlaceAllBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // localFieldCount 1 gives field 0 to the competitionButton LiveData.
        super(bindingComponent, view, 1, (FrameLayout)array[2], (TextView)array[1]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag((Object)null);
        (this.frameRoot = (CoordinatorLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // Sets 0x8 in place of the -1 start value so the first pass reads and shows the text.
        this.invalidateAll();
    }
    
    /**
     * Only fieldId 0 sets bit 0x1, which makes executeBindings read the new value.
     */
    private boolean onChangeTitle(final MutableLiveData<String> data, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TextViewModel textViewModel = super.textViewModel;
        String competitionButtonText = null;
        // 0xB is 0x8 | 0x2 | 0x1. Example: the LiveData emits, onChangeTitle sets 0x1, 0x1 & 0xB
        // is nonzero, so the value is read and shown.
        if ((mDirtyFlags & 0xBL) != 0L) {
            LiveData competitionButton;
            if (textViewModel != null) {
                competitionButton = textViewModel.competitionButton;
            }
            else {
                competitionButton = null;
            }
            // Points field 0 at the current LiveData, or at none when the model is null, in which
            // case the title gets null text.
            this.updateLiveDataRegistration(0, competitionButton);
            if (competitionButton != null) {
                competitionButtonText = (String)competitionButton.getValue();
            }
        }
        // This uses the same mask as the read above, so competitionButtonText is always fresh when
        // applied.
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, competitionButtonText);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            // There is no included binding, so the flags alone decide.
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which covers any other bits it drops.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeTitle((MutableLiveData<String>)object, fieldId);
            }
        }
    }
    
    @Override
    public void setPlaceAllViewModel(final PlaceAllViewModel placeAllViewModel) {
        // Only stores; nothing in executeBindings reads it and no rebind is requested.
        super.placeAllViewModel = placeAllViewModel;
    }
    
    @Override
    public void setTextViewModel(final TextViewModel textViewModel) {
        super.textViewModel = textViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 3 is this setter's id in setVariable.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type fails the cast.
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
