/*
 * Binds the place-detail overview layout to a place model and a text model, tracking what needs
 * redrawing as bits in mDirtyFlags. Setting a model, or a change in one of its observed LiveData
 * values, sets a bit and requests a rebind. executeBindings then snapshots and clears the bits
 * under a lock. It rereads only the LiveData whose masks match, re-registers their observers and
 * writes the values into the text views. Click listeners built in the constructor route back
 * through onViewClicked to model actions, and setVariable sets either model by numeric id.
 */
package app.dorrino.binding;

import android.view.View;

import app.dorrino.R;

/**
 * Dirty bits: 0x1 distance, 0x2 title, 0x4 description, 0x8 phone, 0x10 read-more text, 0x20
 * address, 0x40 website, 0x100 text model, 0x200 place model, 0x400 full rebind.
 */
public class PlaceDetailOverviewBindingImpl extends PlaceDetailOverviewBinding implements app.dorrino.binding.listener.ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings needs only the id table below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that have no binding expressions to slots 8 to 15 of the
     * bindings array. Slots 0 to 7 hold the views the layout marks for binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stars, 8);
        sViewsWithIds.put(R.id.star01, 9);
        sViewsWithIds.put(R.id.star02, 10);
        sViewsWithIds.put(R.id.star03, 11);
        sViewsWithIds.put(R.id.star04, 12);
        sViewsWithIds.put(R.id.star05, 13);
        sViewsWithIds.put(R.id.map_container, 14);
        sViewsWithIds.put(R.id.pin_half_circle, 15);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView phoneText;
    private final android.widget.TextView websiteText;
    // listeners
    private final android.view.View.OnClickListener mPhoneClickListener;
    private final android.view.View.OnClickListener mReadMoreClickListener;
    private final android.view.View.OnClickListener mWebsiteClickListener;
    private final android.view.View.OnClickListener mAddressClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public PlaceDetailOverviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills an array of 16 slots, which the private
        // constructor below unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PlaceDetailOverviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 7 reserves observer slots 0 to 6. Each holds one LiveData
        // registered in executeBindings and matched by a case in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[14], (android.widget.RelativeLayout) bindings[15], (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[13], (android.widget.LinearLayout) bindings[8]
            );
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.addressText.setTag(null);
        this.descriptionText.setTag(null);
        this.distanceText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[6];
        this.phoneText.setTag(null);
        this.websiteText = (android.widget.TextView) bindings[7];
        this.websiteText.setTag(null);
        this.readMoreText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mPhoneClickListener = new app.dorrino.binding.listener.ClickListener(this, 3);
        // The second argument is the source id passed back to onViewClicked, and each
        // one must match a case there: 1 read more, 2 address, 3 phone, 4 website.
        mReadMoreClickListener = new app.dorrino.binding.listener.ClickListener(this, 1);
        mWebsiteClickListener = new app.dorrino.binding.listener.ClickListener(this, 4);
        mAddressClickListener = new app.dorrino.binding.listener.ClickListener(this, 2);
        // Runs last, after every view and listener is assigned, because the first binding pass
        // uses all of them.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts at -1 with every bit set, so hasPendingBindings reports true even before
     * this runs. Here the flags are replaced by 0x400 alone, not ORed with it. That is enough,
     * because 0x400 appears in every mask executeBindings tests, so every value is reread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, meaning at least one view still waits for a new value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The model is stored before its bit is set, so the pass requested below reads the new model.
     * Property id 3 matches the case in setVariable.
     */
    public void setTextViewModel(app.dorrino.viewmodel.text.TextViewModel TextViewModel) {
        this.mTextViewModel = TextViewModel;
        synchronized(this) {
            // 0x100 appears only in the readMoreText mask, so swapping the text model rewrites
            // nothing else.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        // Bits from several setter calls or field changes made before the pass runs accumulate in
        // mDirtyFlags and are handled together.
        super.requestRebind();
    }
    /**
     * Bit 0x200 appears in the outer mask 0x66f and in every per-field mask inside it. A new place
     * model therefore rereads and rebinds all six place-backed views, but not readMoreText.
     */
    public void setPlaceDetailOverviewViewModel(app.dorrino.viewmodel.place.PlaceDetailOverviewViewModel PlaceDetailOverviewViewModel) {
        this.mPlaceDetailOverviewViewModel = PlaceDetailOverviewViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration. Example:
     * textViewModel.placeDetailEmail is registered in slot 4, so its change lands in case 4 and
     * sets 0x10. The next pass then rewrites readMoreText through mask 0x510. An unknown slot
     * returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDistance((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDescription((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePhone((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePlaceDetailEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAddress((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeWebsite((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole value changed
    private boolean onChangeDistance(android.arch.lifecycle.MutableLiveData<java.lang.String> distanceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any fieldId other than 0 leaves the flags unchanged and reports that no rebind is
        // needed.
        return false;
    }
    private boolean onChangeTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> titleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(android.arch.lifecycle.MutableLiveData<java.lang.String> phoneLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(android.arch.lifecycle.MutableLiveData<java.lang.String> descriptionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(android.arch.lifecycle.MutableLiveData<java.lang.String> addressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebsite(android.arch.lifecycle.MutableLiveData<java.lang.String> websiteLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Watches the text model's placeDetailEmail in slot 4. Its bit 0x10 feeds only readMoreText.
     */
    private boolean onChangePlaceDetailEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> placeDetailEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being written therefore sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays null when its model or LiveData is null, and the matching view is then
        // given null text.
        java.lang.String placeDetailOverviewViewModelDistanceGet = null;
        app.dorrino.viewmodel.text.TextViewModel textViewModel = mTextViewModel;
        java.lang.String placeDetailOverviewViewModelTitleGet = null;
        app.dorrino.viewmodel.place.PlaceDetailOverviewViewModel placeDetailOverviewViewModel = mPlaceDetailOverviewViewModel;
        java.lang.String placeDetailOverviewViewModelPhoneGet = null;
        java.lang.String textViewModelPlaceDetailEmailGet = null;
        java.lang.String placeDetailOverviewViewModelDescriptionGet = null;
        java.lang.String placeDetailOverviewViewModelAddressGet = null;
        java.lang.String placeDetailOverviewViewModelWebsiteGet = null;

        // 0x510 = full rebind 0x400 | text model 0x100 | read-more text 0x10.
        if ((dirtyFlags & 0x510L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> textViewModelPlaceDetailEmail = null;
                if (textViewModel != null) {
                    // read textViewModel.placeDetailEmail
                    textViewModelPlaceDetailEmail = textViewModel.placeDetailEmail;
                }
                // Registering in slot 4 replaces whatever LiveData the slot observed before, so
                // after a model swap only the new model's value reports changes. Passing null
                // leaves the slot observing nothing.
                updateLiveDataRegistration(4, textViewModelPlaceDetailEmail);

                if (textViewModelPlaceDetailEmail != null) {
                    // read textViewModel.placeDetailEmail.value
                    textViewModelPlaceDetailEmailGet = textViewModelPlaceDetailEmail.getValue();
                }
        }
        // 0x66f is 0x400 | 0x200 | 0x40 | 0x20 | 0x8 | 0x4 | 0x2 | 0x1: full rebind, place model
        // and the six place-backed field bits. 0x10 is left out because readMoreText comes from
        // the text model.
        if ((dirtyFlags & 0x66fL) != 0) {
            // Each inner mask is 0x600 plus one field bit, for example 0x601 for distance. A single
            // changed value therefore reads and rebinds only its own view.
            if ((dirtyFlags & 0x601L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> placeDetailOverviewViewModelDistance = null;
                if (placeDetailOverviewViewModel != null) {
                    // read placeDetailOverviewViewModel.distanceLiveData
                    placeDetailOverviewViewModelDistance = placeDetailOverviewViewModel.distanceLiveData;
                }
                // Slot 0 must match case 0 in onFieldChange, which sets the 0x1 bit tested by mask
                // 0x601 both here and before distanceText is written.
                updateLiveDataRegistration(0, placeDetailOverviewViewModelDistance);

                if (placeDetailOverviewViewModelDistance != null) {
                    placeDetailOverviewViewModelDistanceGet = placeDetailOverviewViewModelDistance.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> placeDetailOverviewViewModelTitle = null;
                if (placeDetailOverviewViewModel != null) {
                    // read placeDetailOverviewViewModel.titleLiveData
                    placeDetailOverviewViewModelTitle = placeDetailOverviewViewModel.titleLiveData;
                }
                updateLiveDataRegistration(1, placeDetailOverviewViewModelTitle);

                if (placeDetailOverviewViewModelTitle != null) {
                    placeDetailOverviewViewModelTitleGet = placeDetailOverviewViewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> placeDetailOverviewViewModelDescription = null;
                if (placeDetailOverviewViewModel != null) {
                    // read placeDetailOverviewViewModel.descriptionLiveData
                    placeDetailOverviewViewModelDescription = placeDetailOverviewViewModel.descriptionLiveData;
                }
                updateLiveDataRegistration(2, placeDetailOverviewViewModelDescription);

                if (placeDetailOverviewViewModelDescription != null) {
                    placeDetailOverviewViewModelDescriptionGet = placeDetailOverviewViewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> placeDetailOverviewViewModelPhone = null;
                if (placeDetailOverviewViewModel != null) {
                    // read placeDetailOverviewViewModel.phoneLiveData
                    placeDetailOverviewViewModelPhone = placeDetailOverviewViewModel.phoneLiveData;
                }
                // The phone value read here drives both the phone text and its visibility further
                // down.
                updateLiveDataRegistration(3, placeDetailOverviewViewModelPhone);

                if (placeDetailOverviewViewModelPhone != null) {
                    placeDetailOverviewViewModelPhoneGet = placeDetailOverviewViewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> placeDetailOverviewViewModelAddress = null;
                if (placeDetailOverviewViewModel != null) {
                    // read placeDetailOverviewViewModel.addressLiveData
                    placeDetailOverviewViewModelAddress = placeDetailOverviewViewModel.addressLiveData;
                }
                updateLiveDataRegistration(5, placeDetailOverviewViewModelAddress);

                if (placeDetailOverviewViewModelAddress != null) {
                    placeDetailOverviewViewModelAddressGet = placeDetailOverviewViewModelAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> placeDetailOverviewViewModelWebsite = null;
                if (placeDetailOverviewViewModel != null) {
                    // read placeDetailOverviewViewModel.websiteLiveData
                    placeDetailOverviewViewModelWebsite = placeDetailOverviewViewModel.websiteLiveData;
                }
                updateLiveDataRegistration(6, placeDetailOverviewViewModelWebsite);

                if (placeDetailOverviewViewModelWebsite != null) {
                    placeDetailOverviewViewModelWebsiteGet = placeDetailOverviewViewModelWebsite.getValue();
                }
            }
        }
        // The listeners are final and built once, so they are attached only on a full rebind. A
        // model swap needs no reattaching, because onViewClicked reads
        // mPlaceDetailOverviewViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.addressText.setOnClickListener(mAddressClickListener);
            this.phoneText.setOnClickListener(mPhoneClickListener);
            this.websiteText.setOnClickListener(mWebsiteClickListener);
            this.readMoreText.setOnClickListener(mReadMoreClickListener);
        }
        // All writes come after all reads, and each write uses the same mask as its read block. A
        // view is therefore written only when its value was reread in this pass.
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, placeDetailOverviewViewModelAddressGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, placeDetailOverviewViewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, placeDetailOverviewViewModelDistanceGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, placeDetailOverviewViewModelTitleGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, placeDetailOverviewViewModelPhoneGet);
            // Text and visibility both follow the same phone value, so they share one mask.
            app.dorrino.utils.binding.ViewBindings.setVisibleIfNotEmpty(this.phoneText, placeDetailOverviewViewModelPhoneGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.websiteText, placeDetailOverviewViewModelWebsiteGet);
        }
        // readMoreText shows the text model's placeDetailEmail value, not a value from the place
        // model.
        if ((dirtyFlags & 0x510L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.readMoreText, textViewModelPlaceDetailEmailGet);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View view) {
        // sourceId is the id each ClickListener received in the constructor. An id without a case
        // does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                app.dorrino.viewmodel.place.PlaceDetailOverviewViewModel placeDetailOverviewViewModel = mPlaceDetailOverviewViewModel;
                // With no place model set, the click is ignored.
                if (placeDetailOverviewViewModel != null) {
                    placeDetailOverviewViewModel.readMore();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.dorrino.viewmodel.place.PlaceDetailOverviewViewModel placeDetailOverviewViewModel = mPlaceDetailOverviewViewModel;
                if (placeDetailOverviewViewModel != null) {
                    placeDetailOverviewViewModel.openMap();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                app.dorrino.viewmodel.place.PlaceDetailOverviewViewModel placeDetailOverviewViewModel = mPlaceDetailOverviewViewModel;
                if (placeDetailOverviewViewModel != null) {
                    placeDetailOverviewViewModel.dialPhone();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                app.dorrino.viewmodel.place.PlaceDetailOverviewViewModel placeDetailOverviewViewModel = mPlaceDetailOverviewViewModel;
                if (placeDetailOverviewViewModel != null) {
                    placeDetailOverviewViewModel.openWebsite();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setTextViewModel((app.dorrino.viewmodel.text.TextViewModel) variable);
                return true;
            case 4:
                setPlaceDetailOverviewViewModel((app.dorrino.viewmodel.place.PlaceDetailOverviewViewModel) variable);
                return true;
        }
        return false;
    }
}
