/*
 * Binds the place-detail rating layout to a rating model and a text model. Setters and LiveData
 * changes set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those
 * bits under a lock, rereads the LiveData whose masks match, re-registers observers in slots 0 to
 * 5, and then sets text and visibility. Text-model values fill the note, reviews-found and
 * more-ratings text. The rating model drives the error text, the visibility of the rating list
 * container and the visibility of the more-ratings button. One click listener on that button calls
 * the rating model's openMoreRatings.
 */
package app.dorrino.binding;

import android.view.View;

import app.dorrino.R;

/**
 * Dirty bits: 0x1 canRate, 0x2 reviews, 0x4 moreRatingsText, 0x8 reviewsFound, 0x10 error, 0x20
 * note, 0x80 text model, 0x100 rating model, 0x200 full rebind.
 */
public class PlaceDetailRatingBindingImpl extends PlaceDetailRatingBinding implements app.dorrino.binding.listener.ClickListener.ClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three layout ids that have no binding expressions to slots 6 to 8 of the bindings
     * array. Slots 0 to 5 hold the views the layout marks for binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rating_bar, 6);
        sViewsWithIds.put(R.id.reviews_found, 7);
        sViewsWithIds.put(R.id.list_rating, 8);
    }
    // views
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView noteText;
    private final android.widget.TextView errorText;
    private final android.widget.TextView reviewsFoundText;
    // listeners
    private final android.view.View.OnClickListener mMoreRatingsClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public PlaceDetailRatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 9 slots, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlaceDetailRatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 reserves observer slots 0 to 5, each matched by a case in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1], (android.support.v7.widget.RecyclerView) bindings[8], (android.widget.TextView) bindings[5]
            , (android.widget.RatingBar) bindings[6], (android.widget.LinearLayout) bindings[7]
            );
        this.ratingListContainer.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.noteText = (android.widget.TextView) bindings[2];
        this.noteText.setTag(null);
        this.errorText = (android.widget.TextView) bindings[3];
        this.errorText.setTag(null);
        this.reviewsFoundText = (android.widget.TextView) bindings[4];
        this.reviewsFoundText.setTag(null);
        this.moreRatingsButton.setTag(null);
        setRootTag(root);
        // listeners
        mMoreRatingsClickListener = new app.dorrino.binding.listener.ClickListener(this, 1);
        // Runs last, after the views and the listener are assigned, because the first pass uses
        // them.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts at -1, so bindings are pending from the start. Here it is replaced by
     * 0x200 alone, which appears in every mask executeBindings tests, so every value is reread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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

    /**
     * The model is stored before its bit is set, so the requested pass reads it. Property id 3
     * matches setVariable.
     */
    public void setTextViewModel(app.dorrino.viewmodel.text.TextViewModel TextViewModel) {
        this.mTextViewModel = TextViewModel;
        synchronized(this) {
            // 0x80 sits only in the moreRatingsText, reviewsFound and note masks.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPlaceDetailRatingViewModel(app.dorrino.viewmodel.place.PlaceDetailRatingViewModel PlaceDetailRatingViewModel) {
        this.mPlaceDetailRatingViewModel = PlaceDetailRatingViewModel;
        synchronized(this) {
            // 0x100 sits in the canRate, reviews and error masks. That includes error, which
            // comes from this model rather than the text model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: textViewModel.placeDetailNote is registered in slot 5, so its change lands in
        // case 5 and sets 0x20. The next pass then rewrites noteText through mask 0x2a0, which is
        // 0x200 | 0x80 | 0x20. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCanRate((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeReviews((android.arch.lifecycle.MutableLiveData<java.util.ArrayList<app.dorrino.data.model.Rating>>) object, fieldId);
            case 2 :
                return onChangeMoreRatingsText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeReviewsFound((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeError((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNote((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole value changed
    private boolean onChangeCanRate(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> CanRateFromPlaceDetailRatingViewModel, int fieldId) {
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
    private boolean onChangeReviews(android.arch.lifecycle.MutableLiveData<java.util.ArrayList<app.dorrino.data.model.Rating>> ReviewsFromPlaceDetailRatingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoreRatingsText(android.arch.lifecycle.MutableLiveData<java.lang.String> MoreRatingsTextFromTextViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewsFound(android.arch.lifecycle.MutableLiveData<java.lang.String> ReviewsFoundFromTextViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(android.arch.lifecycle.MutableLiveData<java.lang.String> ErrorFromPlaceDetailRatingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNote(android.arch.lifecycle.MutableLiveData<java.lang.String> NoteFromTextViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step lets a change made during the writes
        // set fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.dorrino.viewmodel.place.PlaceDetailRatingViewModel placeDetailRatingViewModel = mPlaceDetailRatingViewModel;
        java.util.ArrayList<app.dorrino.data.model.Rating> listReviews = null;
        app.dorrino.viewmodel.text.TextViewModel textViewModel = mTextViewModel;
        java.lang.String errorValue = null;
        java.lang.String moreRatingsValue = null;
        java.lang.String noteValue = null;
        java.lang.String reviewsFoundValue = null;
        java.lang.Boolean canRateValue = null;

        // 0x2ac is 0x200 | 0x80 | 0x20 | 0x8 | 0x4: full rebind, text model, and the note,
        // reviewsFound and moreRatingsText bits.
        if ((dirtyFlags & 0x2acL) != 0) {
            if ((dirtyFlags & 0x284L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> moreRatingsText = null;
                if (textViewModel != null) {
                    // read textViewModel.placeDetailExtra
                    moreRatingsText = textViewModel.placeDetailExtra;
                }
                // Registering in slot 2 replaces whatever LiveData the slot observed before.
                // Passing null, when there is no text model, leaves the slot observing nothing.
                updateLiveDataRegistration(2, moreRatingsText);

                if (moreRatingsText != null) {
                    // read textViewModel.placeDetailExtra.value
                    moreRatingsValue = moreRatingsText.getValue();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> reviewsFound = null;
                if (textViewModel != null) {
                    // read textViewModel.placeDetailHours
                    reviewsFound = textViewModel.placeDetailHours;
                }
                updateLiveDataRegistration(3, reviewsFound);

                if (reviewsFound != null) {
                    // read textViewModel.placeDetailHours.value
                    reviewsFoundValue = reviewsFound.getValue();
                }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> note = null;
                if (textViewModel != null) {
                    // read textViewModel.placeDetailNote
                    note = textViewModel.placeDetailNote;
                }
                updateLiveDataRegistration(5, note);

                if (note != null) {
                    // read textViewModel.placeDetailNote.value
                    noteValue = note.getValue();
                }
            }
        }
        // 0x313 is 0x200 | 0x100 | 0x10 | 0x2 | 0x1: full rebind, rating model, and the error,
        // reviews and canRate bits.
        if ((dirtyFlags & 0x313L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.Boolean> canRate = null;
                if (placeDetailRatingViewModel != null) {
                    // read placeDetailRatingViewModel.canRateLiveData
                    canRate = placeDetailRatingViewModel.canRateLiveData;
                }
                updateLiveDataRegistration(0, canRate);

                if (canRate != null) {
                    // read placeDetailRatingViewModel.canRateLiveData.value
                    canRateValue = canRate.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                android.arch.lifecycle.LiveData<java.util.ArrayList<app.dorrino.data.model.Rating>> reviews = null;
                if (placeDetailRatingViewModel != null) {
                    // read placeDetailRatingViewModel.getRatings()
                    reviews = placeDetailRatingViewModel.getRatings();
                }
                updateLiveDataRegistration(1, reviews);

                if (reviews != null) {
                    // read placeDetailRatingViewModel.getReviews().value
                    listReviews = reviews.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> error = null;
                if (placeDetailRatingViewModel != null) {
                    // read placeDetailRatingViewModel.errorLiveData
                    error = placeDetailRatingViewModel.errorLiveData;
                }
                updateLiveDataRegistration(4, error);

                if (error != null) {
                    // read placeDetailRatingViewModel.errorLiveData.value
                    errorValue = error.getValue();
                }
            }
        }
        // The listener is final, so it is attached only on a full rebind. The click handler reads
        // the rating model at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.moreRatingsButton.setOnClickListener(mMoreRatingsClickListener);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.moreRatingsButton, moreRatingsValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, noteValue);
        }
        // safeUnbox turns a null canRateValue into false, so an unset model or value passes false
        // to setVisibility.
        if ((dirtyFlags & 0x301L) != 0) {

            // canRateValue is a Boolean and arrives as null when the model or its value is unset.
            app.dorrino.utils.binding.ViewBindings.setVisibility(this.ratingListContainer, safeUnbox(canRateValue));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The button's visibility follows the reviews list, while its text follows
            // moreRatingsText under another mask. listReviews can be null here.
            app.dorrino.utils.binding.ViewBindings.setVisibleIfNotEmptyList(this.moreRatingsButton, listReviews);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorValue);
        }
        // reviewsFoundText shows the text model's placeDetailHours value.
        if ((dirtyFlags & 0x288L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.reviewsFoundText, reviewsFoundValue);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // placeDetailRatingViewModel != null
        boolean placeDetailRatingViewModelJavaLangObjectNull = false;
        // placeDetailRatingViewModel
        app.dorrino.viewmodel.place.PlaceDetailRatingViewModel placeDetailRatingViewModel = mPlaceDetailRatingViewModel;

        // sourceId is not checked, because the only listener, on moreRatingsButton, was built with
        // id 1. With no rating model set, the click is ignored.
        placeDetailRatingViewModelJavaLangObjectNull = (placeDetailRatingViewModel) != (null);
        if (placeDetailRatingViewModelJavaLangObjectNull) {
            placeDetailRatingViewModel.openMoreRatings();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 3 and 4 match the property ids the setters notify. Any other id returns false, and a
        // value of the wrong model type fails the cast.
        switch (variableId) {
            case 3:
                setTextViewModel((app.dorrino.viewmodel.text.TextViewModel) variable);
                return true;
            case 4:
                setPlaceDetailRatingViewModel((app.dorrino.viewmodel.place.PlaceDetailRatingViewModel) variable);
                return true;
        }
        return false;
    }
}
