package app.dorrino.binding;

import android.view.View;

import app.dorrino.R;

/**
 * Dirty bits: 0x1 notFound, 0x2 reviews, 0x4 writeReviewText, 0x8 info, 0x10 loading, 0x20 note,
 * 0x80 text model, 0x100 rating model, 0x200 full rebind.
 */
public class PlaceDetailRatingBindingImpl extends PlaceDetailRatingBinding implements app.dorrino.binding.listener.ClickListener.ClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 8 hold views with an id but no expression. Slots 0 to 5 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rating_bar, 6);
        sViewsWithIds.put(R.id.reviews_found, 7);
        sViewsWithIds.put(R.id.list_rating, 8);
    }
    // views
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView noteText;
    private final android.widget.TextView loadingText;
    private final android.widget.TextView infoText;
    // listeners
    private final android.view.View.OnClickListener mWriteReviewClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public PlaceDetailRatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlaceDetailRatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 LiveData slots, matching ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1], (android.support.v7.widget.RecyclerView) bindings[8], (android.widget.TextView) bindings[5]
            , (android.widget.RatingBar) bindings[6], (android.widget.LinearLayout) bindings[7]
            );
        this.ratingListContainer.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.noteText = (android.widget.TextView) bindings[2];
        this.noteText.setTag(null);
        this.loadingText = (android.widget.TextView) bindings[3];
        this.loadingText.setTag(null);
        this.infoText = (android.widget.TextView) bindings[4];
        this.infoText.setTag(null);
        this.writeReviewButton.setTag(null);
        setRootTag(root);
        // listeners
        mWriteReviewClickListener = new app.dorrino.binding.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending flags. 0x200 is in every mask, so this bit alone
                // forces every view to be rewritten.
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

    public void setTextViewModel(app.dorrino.viewmodel.text.TextViewModel TextViewModel) {
        this.mTextViewModel = TextViewModel;
        synchronized(this) {
            // 0x80 sits only in the writeReviewText, info and note masks.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPlaceDetailRatingViewModel(app.dorrino.viewmodel.place.PlaceDetailRatingViewModel PlaceDetailRatingViewModel) {
        this.mPlaceDetailRatingViewModel = PlaceDetailRatingViewModel;
        synchronized(this) {
            // 0x100 sits in the notFound, reviews and loading masks. That includes loading, which
            // comes from this model rather than the text model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotFound((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeReviews((android.arch.lifecycle.MutableLiveData<java.util.ArrayList<app.dorrino.data.model.Rating>>) object, fieldId);
            case 2 :
                return onChangeWriteReviewText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInfo((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoading((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNote((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole value changed
    private boolean onChangeNotFound(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> NotFoundFromPlaceDetailRatingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
    private boolean onChangeWriteReviewText(android.arch.lifecycle.MutableLiveData<java.lang.String> WriteReviewTextFromTextViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfo(android.arch.lifecycle.MutableLiveData<java.lang.String> InfoFromTextViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(android.arch.lifecycle.MutableLiveData<java.lang.String> LoadingFromPlaceDetailRatingViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so changes that arrive mid-pass wait
            // for the next one.
            mDirtyFlags = 0;
        }
        app.dorrino.viewmodel.place.PlaceDetailRatingViewModel placeDetailRatingViewModel = mPlaceDetailRatingViewModel;
        java.util.ArrayList<app.dorrino.data.model.Rating> listReviews = null;
        app.dorrino.viewmodel.text.TextViewModel textViewModel = mTextViewModel;
        java.lang.String loadingValue = null;
        java.lang.String writeReviewValue = null;
        java.lang.String noteValue = null;
        java.lang.String infoValue = null;
        java.lang.Boolean notFoundValue = null;

        // 0x2ac = 0x200 | 0x80 | 0x20 | 0x8 | 0x4, covering the text-model fields.
        if ((dirtyFlags & 0x2acL) != 0) {
            if ((dirtyFlags & 0x284L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> writeReviewText = null;
                if (textViewModel != null) {
                    // read textViewModel.placeDetailExtra
                    writeReviewText = textViewModel.placeDetailExtra;
                }
                updateLiveDataRegistration(2, writeReviewText);

                if (writeReviewText != null) {
                    // read textViewModel.placeDetailExtra.value
                    writeReviewValue = writeReviewText.getValue();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.String> info = null;
                if (textViewModel != null) {
                    // read textViewModel.placeDetailHours
                    info = textViewModel.placeDetailHours;
                }
                updateLiveDataRegistration(3, info);

                if (info != null) {
                    // read textViewModel.placeDetailHours.value
                    infoValue = info.getValue();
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
        // 0x313 = 0x200 | 0x100 | 0x10 | 0x2 | 0x1, covering the rating-model fields.
        if ((dirtyFlags & 0x313L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                android.arch.lifecycle.LiveData<java.lang.Boolean> notFound = null;
                if (placeDetailRatingViewModel != null) {
                    // read placeDetailRatingViewModel.canRateLiveData
                    notFound = placeDetailRatingViewModel.canRateLiveData;
                }
                updateLiveDataRegistration(0, notFound);

                if (notFound != null) {
                    // read placeDetailRatingViewModel.canRateLiveData.value
                    notFoundValue = notFound.getValue();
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
                android.arch.lifecycle.LiveData<java.lang.String> loading = null;
                if (placeDetailRatingViewModel != null) {
                    // read placeDetailRatingViewModel.errorLiveData
                    loading = placeDetailRatingViewModel.errorLiveData;
                }
                updateLiveDataRegistration(4, loading);

                if (loading != null) {
                    // read placeDetailRatingViewModel.errorLiveData.value
                    loadingValue = loading.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener is set only on a full rebind, since it reads the model when clicked.
            this.writeReviewButton.setOnClickListener(mWriteReviewClickListener);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.writeReviewButton, writeReviewValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, noteValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // notFoundValue is a Boolean and arrives as null when the model or its value is unset.
            app.dorrino.utils.binding.ViewBindings.setVisibility(this.ratingListContainer, safeUnbox(notFoundValue));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The button's visibility follows the reviews list, while its text follows
            // writeReviewText under another mask. listReviews can be null here.
            app.dorrino.utils.binding.ViewBindings.setVisibleIfNotEmptyList(this.writeReviewButton, listReviews);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loadingText, loadingValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, infoValue);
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

        // sourceId is not checked because the only listener here uses id 1. When no model is set,
        // the click does nothing.
        placeDetailRatingViewModelJavaLangObjectNull = (placeDetailRatingViewModel) != (null);
        if (placeDetailRatingViewModelJavaLangObjectNull) {
            placeDetailRatingViewModel.openRatingDialog();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
