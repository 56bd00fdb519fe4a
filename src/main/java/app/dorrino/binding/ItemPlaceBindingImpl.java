/*
 * Binds one place card to an ItemPlaceViewModel. Five LiveData fields (photo, title, ratingFlag,
 * address and distance) each have their own slot and dirty bit. They feed the thumbnail image, the
 * title, the rating row's visibility, the address and the distance text. Bits 0x20 (new view
 * model) and 0x40 (full rebind) are part of every mask, so replacing the model or invalidating
 * refreshes all five values. A tap on the card reaches onViewClicked and is passed to the view
 * model's onClick.
 */
package app.dorrino.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import app.dorrino.R;
import app.dorrino.viewmodel.ItemPlaceViewModel;

/**
 * Only one listener is created, so the click callback never needs to tell sources apart.
 */
public class ItemPlaceBindingImpl extends ItemPlaceBinding implements app.dorrino.binding.listener.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // wrapper, rating and place_icon are found by resource id at indices 6 to 8, and no
        // binding expression here writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 6);
        sViewsWithIds.put(R.id.rating, 7);
        sViewsWithIds.put(R.id.place_icon, 8);
    }
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.LinearLayout ratingLayout;
    private final android.widget.TextView titleText;
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 photo, 0x2 title, 0x4 ratingFlag, 0x8 address, 0x10 distance, 0x20 new view model,
     * 0x40 full rebind. All access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemPlaceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 entries: 0 card, 1 thumbnail, 2 ratingLayout, 3 titleText, 4 addressText, 5
        // distanceText, and 6 to 8 found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 slots, one for each observed LiveData of the view model.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[6]
                );
        // Clears the binding tags mapBindings used to find these views. The three views found by
        // id keep their tags.
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.thumbnailView.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.ratingLayout = (android.widget.LinearLayout) bindings[2];
        this.ratingLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback1 = new app.dorrino.binding.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every write mask, so the next pass rebinds everything and attaches
                // the card's click listener.
                mDirtyFlags = 0x40L;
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
        // Slots 0 to 4 match the numbers given to updateLiveDataRegistration in executeBindings,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onPhotoChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onTitleChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onRatingFlagChanged((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onAddressChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onDistanceChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1, slot 0 (photo). Only thumbnailView reloads.
     */
    private boolean onPhotoChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2, slot 1 (title), which is shown in titleText.
     */
    private boolean onTitleChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4, slot 2 (ratingFlag), which drives ratingLayout visibility.
     */
    private boolean onRatingFlagChanged(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRatingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8, slot 3 (address), which is shown in addressText.
     */
    private boolean onAddressChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10, slot 4 (distance), which is shown in distanceText.
     */
    private boolean onDistanceChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ItemPlaceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Setting 0x20 makes every read mask match, so all five LiveData are re-registered
            // against the new model. A null model unregisters them and clears the texts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes made during the pass set new bits and
        // are bound in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPhoto = null;
        java.lang.String viewModelDistanceText = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDistance = null;
        java.lang.String viewModelPhotoText = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRatingFlag = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelTitleText = null;
        app.dorrino.viewmodel.ItemPlaceViewModel viewModel = this.viewModel;
        java.lang.String viewModelAddressText = null;
        java.lang.Boolean viewModelRatingFlagBoolean = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        // 0x7f covers every bit, so any dirty bit leads into the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1. For example, a new photo URL sets 0x1, and only the
            // thumbnail reloads.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        viewModelPhoto = viewModel.photo;
                    }
                    updateLiveDataRegistration(0, viewModelPhoto);


                    if (viewModelPhoto != null) {
                        viewModelPhotoText = viewModelPhoto.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleText = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        viewModelRatingFlag = viewModel.ratingFlag;
                    }
                    updateLiveDataRegistration(2, viewModelRatingFlag);


                    // The Boolean may stay null when there is no model or no value.
                    if (viewModelRatingFlag != null) {
                        viewModelRatingFlagBoolean = viewModelRatingFlag.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        viewModelAddress = viewModel.address;
                    }
                    updateLiveDataRegistration(3, viewModelAddress);


                    if (viewModelAddress != null) {
                        viewModelAddressText = viewModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        viewModelDistance = viewModel.distance;
                    }
                    updateLiveDataRegistration(4, viewModelDistance);


                    if (viewModelDistance != null) {
                        viewModelDistanceText = viewModelDistance.getValue();
                    }
            }
        }
        // Each write uses the same mask as the block that read its value. The value for addressText
        // comes from slot 3.
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelAddressText);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewModelDistanceText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            app.dorrino.utils.binding.ViewBindings.loadImage(this.thumbnailView, viewModelPhotoText);
        }
        // The listener does not depend on model data, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // safeUnbox turns a null flag into false before the helper is called.
            app.dorrino.utils.binding.ViewBindings.setVisibility(this.ratingLayout, safeUnbox(viewModelRatingFlagBoolean));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
    }
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only the card has a listener. A tap does nothing while
        // no view model is set.
        app.dorrino.viewmodel.ItemPlaceViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the one setViewModel notifies. Any other id returns false.
        switch (variableId) {
            case 4:
                setViewModel((ItemPlaceViewModel) variable);
                return true;
        }
        return false;
    }
}
