/*
 * Binds one place card to an ItemPlaceViewModel. Title, address, distance and photo come from its
 * LiveData fields, a rating flag sets the visibility of an inner container, and a click on the
 * card calls the view model's onClick. setViewModel and the LiveData observers set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears the bits and updates
 * only the views whose bits are set. Each LiveData is registered under a local field id from 0 to
 * 4, and onFieldChange maps that id back to its bit.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.binding.listener.ClickListener;
import app.dorrino.utils.NonSwipeableViewPager;
import app.dorrino.utils.binding.ViewBindings;
import app.dorrino.viewmodel.ItemPlaceViewModel;

public class PlaceItemBindingImpl extends PlaceDetailBinding3 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 12 are found by view id. Slots 0 to 5 are the views that carry binding tags.
        // The private constructor casts each slot to its view type, so slot numbers here and there
        // must match.
        sViewsWithIds.put(R.id.wrapper, 6);
        sViewsWithIds.put(R.id.carousel_container, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.forward, 10);
        sViewsWithIds.put(R.id.rating, 11);
        sViewsWithIds.put(R.id.place_icon, 12);
    }
    /**
     * The bits follow the mapping near the end: bits 0 to 4 stand for the five LiveData fields,
     * bit 5 for the view model and bit 6 for a full invalidation. The field starts as all ones,
     * but invalidateAll in the constructor overwrites it with bit 6 alone.
     */
    private long mDirtyFlags = -1L;

    private final CardView mCardView;
    private final LinearLayout mContainer;
    private final TextView mTitle;
    /**
     * One listener serves the card. It is attached to the card only when bit 6 is set.
     */
    private final View.OnClickListener mCallback;

    public PlaceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags inside the lock means a change that lands during this pass
        // sets a fresh bit. That change is then handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every group below works against the same view model even if
        // setViewModel runs during the pass.
        ItemPlaceViewModel viewModel = this.viewModel;
        String viewModelDistanceGet = null;
        String viewModelPhotoGet = null;
        String viewModelTitleGet = null;
        String viewModelAddressGet = null;
        Boolean viewModelRatingFlagGet = null;
        LiveData<String> viewModelDistance = null;
        LiveData<String> viewModelTitle = null;
        LiveData<String> viewModelAddress = null;
        LiveData<Boolean> viewModelRatingFlag = null;
        LiveData<String> viewModelPhoto = null;

        // 0x7f covers bits 0 to 6, so this block runs whenever anything is dirty. Each inner mask
        // is one field bit plus 0x60, so a new view model or a full invalidation re-reads all five
        // fields. For example, flags of 0x40 pass 0x61, 0x62, 0x64, 0x68 and 0x70, while 0x8 from
        // an address change passes only 0x68.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registering under id 0 observes this LiveData and replaces whatever was observed
                // under that id before. With a null view model, null is registered, so the old
                // observer is dropped and the title value stays null.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.photo
                    viewModelPhoto = viewModel.photo;
                }
                // This is the same pattern under id 1. onFieldChange case 1 turns photo updates
                // into bit 0x2, which mask 0x62 tests.
                updateLiveDataRegistration(1, viewModelPhoto);


                if (viewModelPhoto != null) {
                    // read viewModel.photo.getValue()
                    viewModelPhotoGet = viewModelPhoto.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ratingFlag
                    viewModelRatingFlag = viewModel.ratingFlag;
                }
                // Updates to the Boolean rating flag come back as id 2 and set bit 0x4.
                updateLiveDataRegistration(2, viewModelRatingFlag);


                if (viewModelRatingFlag != null) {
                    // read viewModel.ratingFlag.getValue()
                    viewModelRatingFlagGet = viewModelRatingFlag.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.address;
                }
                // Address updates come back as id 3 and set bit 0x8.
                updateLiveDataRegistration(3, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGet = viewModelAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelDistance = viewModel.distance;
                }
                // Distance updates come back as id 4 and set bit 0x10.
                updateLiveDataRegistration(4, viewModelDistance);


                if (viewModelDistance != null) {
                    // read viewModel.distance.getValue()
                    viewModelDistanceGet = viewModelDistance.getValue();
                }
            }
        }
        // The view writes run after all reads and use the same masks as the reads, so a view is
        // touched only when its own field or the view model changed. A null value is passed on
        // unchanged.
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewModelDistanceGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindings.loadImage(this.photoImage, viewModelPhotoGet);
        }
        // Only invalidateAll sets bit 6, so the listener is attached on the first pass and after a
        // full invalidation, not on each view model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mCardView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // safeUnbox turns a null flag into false, which is what a missing view model or an
            // unset LiveData yields.
            ViewBindings.setVisibility(this.mContainer, safeUnbox(viewModelRatingFlagGet));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, viewModelTitleGet);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed: bit 6 alone is enough because every
                // group mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so these cases must stay in
        // step with those ids and with the bits set below. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle(((MutableLiveData<String>) object), fieldId);
            case 1 :
                return onChangeViewModelPhoto(((MutableLiveData<String>) object), fieldId);
            case 2 :
                return onChangeViewModelRatingFlag(((MutableLiveData<Boolean>) object), fieldId);
            case 3 :
                return onChangeViewModelAddress(((MutableLiveData<String>) object), fieldId);
            case 4 :
                return onChangeViewModelDistance(((MutableLiveData<String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only field id 0 sets the title bit and returns true, which reports the change as
        // handled. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(MutableLiveData<String> ViewModelPhoto, int fieldId) {
        // Bit 0x2 drives both the photo read and ViewBindings.loadImage through mask 0x62.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingFlag(MutableLiveData<Boolean> ViewModelRatingFlag, int fieldId) {
        // Bit 0x4 reaches the container's visibility through mask 0x64.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(MutableLiveData<String> ViewModelAddress, int fieldId) {
        // Bit 0x8 refreshes the address text through mask 0x68.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(MutableLiveData<String> ViewModelDistance, int fieldId) {
        // Bit 0x10 refreshes the distance text through mask 0x70.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(ItemPlaceViewModel viewModel) {
            // The model is stored before bit 5 is set, so the pass that follows reads the new
            // model. Bit 5 makes every field group re-read and re-register against it. Observers
            // of property 4, the id setVariable accepts, are then notified, and a rebind is
            // requested.
            this.viewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(4);
        super.requestRebind();
    }

    private PlaceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 5 is the number of local field ids and matches the registrations 0 to 4 in
            // executeBindings.
            super(bindingComponent, root, 5
            , (TextView) bindings[4]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[12]
            , (TextView) bindings[11]
            , (NonSwipeableViewPager) bindings[8]
            , (RelativeLayout) bindings[6]
            );
        // Tags are cleared on the tagged views once they are mapped. The card, container and title
        // are held privately here, cast from slots 0, 2 and 3.
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.photoImage.setTag(null);
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.mContainer = (LinearLayout) bindings[2];
        this.mContainer.setTag(null);
        this.mTitle = (TextView) bindings[3];
        this.mTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // invalidateAll comes last, so the requested rebind finds every view field and mCallback
        // already set. It also replaces the all-ones start value with bit 6.
        invalidateAll();
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // The field is read once, so the null check and the call use the same reference. Without a
        // view model the click does nothing, and sourceId and the clicked view are not used.
        ItemPlaceViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.photo
        flag 2 (0x4L): viewModel.ratingFlag
        flag 3 (0x8L): viewModel.address
        flag 4 (0x10L): viewModel.distance
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted, the same id setViewModel notifies. A value of another type fails
        // the cast with a ClassCastException.
        switch (variableId) {
            case 4:
                setViewModel((ItemPlaceViewModel) variable);
                return true;
        }
        return false;
    }
}
