/*
 * Binds the place search screen to a TextViewModel and a PlaceListViewModel. Five LiveData strings
 * feed the views: placesButton goes into titleText, placesEmpty into mTitle, placesHint becomes
 * searchInput's hint, nameText goes into searchInput, and titleText goes into emptyLabel and,
 * through ViewBindings, bottomBar. Clicks on the back button and the clear button come back
 * through onViewClicked, and searchInput reports edits to searchTextWatcher. Setters and LiveData
 * callbacks only set dirty bits, and executeBindings reads them once to refresh only the affected
 * views.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.binding.listener.ClickListener;
import app.dorrino.utils.binding.ViewBindings;
import app.dorrino.viewmodel.place_list.PlaceListViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

public class PlaceSearchBinding extends PlaceListBinding2 implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.filter_container, 9);
        sViewsWithIds.put(R.id.frame, 10);
    }

    /**
     * Passed to TextViewBindingAdapter.setTextWatcher as the attribute-changed listener, so it is
     * told whenever searchInput's text changes.
     */
    private InverseBindingListener searchTextWatcher = new SearchTextListener(this);
    // views
    private final CoordinatorLayout mRoot;
    private final TextView mTitle;
    private final LinearLayout mBackButton;
    /**
     * Both click listeners are built once in the constructor and attached only on a full
     * invalidate (bit 0x80).
     */
    private final View.OnClickListener mBackClickListener;
    private final View.OnClickListener mSearchClickListener;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public PlaceSearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 is the root, 1 the back button, 2 to 7 further tagged views, and 8 to 10 the
        // views found by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PlaceSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields are the five LiveData observer slots, numbered as in onFieldChange.
        super(bindingComponent, root, 5
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[5]
                , (FrameLayout) bindings[10]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
        );
        // The bound views have their tags cleared once mapBindings has read them.
        this.titleText.setTag(null);
        this.emptyLabel.setTag(null);
        this.bottomBar.setTag(null);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mBackButton = (LinearLayout) bindings[1];
        this.mBackButton.setTag(null);
        this.mTitle = (TextView) bindings[6];
        this.mTitle.setTag(null);
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickListener = new ClickListener(this, 1);
        mSearchClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so a full invalidate refreshes every
            // view. It also attaches the listeners and text watcher, which only 0x80 triggers.
            mDirtyFlags = 128L;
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
        // Slots: 0 is nameText (bit 0x1), 1 placesButton (0x2), 2 placesEmpty (0x4), 3 placesHint
        // (0x8) and 4 titleText (0x10). Each change returns true, so a rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangePlaceListViewModelNameText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeTextViewModelPlacesButton((MutableLiveData) object, fieldId);
            case 2:
                return onChangeTextViewModelPlacesEmpty((MutableLiveData) object, fieldId);
            case 3:
                return onChangeTextViewModelPlacesHint((MutableLiveData) object, fieldId);
            case 4:
                return onChangePlaceListViewModelTitleText((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2 falls in the 0xa2 mask, which rewrites only titleText.
     */
    private boolean onChangeTextViewModelPlacesButton(MutableLiveData<String> liveData, int fieldId) {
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
     * Bit 0x4 falls in the 0xa4 mask, which rewrites only mTitle.
     */
    private boolean onChangeTextViewModelPlacesEmpty(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 falls in the 0xa8 mask, which resets only searchInput's hint.
     */
    private boolean onChangeTextViewModelPlacesHint(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 falls in 0xd0, which rewrites both emptyLabel and bottomBar.
     */
    private boolean onChangePlaceListViewModelTitleText(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 falls only in 0xc1, so a nameText change refreshes just searchInput's text.
     */
    private boolean onChangePlaceListViewModelNameText(MutableLiveData<String> liveData, int fieldId) {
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
     * ON VIEW CLICK METHODS
     */
    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Each case reads the view model into a local and does nothing when none is set, so a
        // click before setPlaceListViewModel is ignored.
        switch (sourceId) {
            case 1: {
                PlaceListViewModel placeListViewModel = this.mPlaceListViewModel;
                final boolean placeListViewModelJavaLangObjectNull = (placeListViewModel != null);
                if (placeListViewModelJavaLangObjectNull) {
                    placeListViewModel.showLoading();
                }
                break;
            }
            case 2: {
                PlaceListViewModel placeListViewModel = this.mPlaceListViewModel;
                final boolean placeListViewModelJavaLangObjectNull = (placeListViewModel != null);
                if (placeListViewModelJavaLangObjectNull) {
                    placeListViewModel.reload();
                }
                break;
            }
        }
    }

    /**
     * VARIABLE SETTERS
     */
    @Override
    public void setTextViewModel(@Nullable TextViewModel _textViewModel) {
        this.mTextViewModel = _textViewModel;
        synchronized (this) {
            // 0x20 is in 0xa2, 0xa4 and 0xa8, so a new TextViewModel re-reads all three of its
            // strings and none of the place list's.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPlaceListViewModel(@Nullable PlaceListViewModel _placeListViewModel) {
        this.mPlaceListViewModel = _placeListViewModel;
        synchronized (this) {
            // 0x40 is in 0xc1 and 0xd0: flags 0x40 give 0x40 & 0xc1 = 0x40 and 0x40 & 0xd0 = 0x40,
            // so nameText and titleText are re-read. Since 0x40 & 0xae = 0, the TextViewModel
            // block is skipped.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * EXECUTE UI BINDINGS
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so bits set by callbacks during this
        // pass schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> textViewModelPlacesButtonGetValue = null;
        java.lang.String textViewModelPlacesButtonGetValueJavaLangObjectNullTextViewModelPlacesButtonGetValue = null;
        LiveData<String> textViewModelPlacesHintGetValue = null;
        java.lang.String placeListViewModelNameTextGetValueJavaLangObjectNull = null;
        app.dorrino.viewmodel.text.TextViewModel textViewModel = this.mTextViewModel;
        app.dorrino.viewmodel.place_list.PlaceListViewModel placeListViewModel = this.mPlaceListViewModel;
        java.lang.String textViewModelPlacesEmptyGetValueJavaLangObjectNullTextViewModelPlacesEmptyGetValue = null;
        LiveData<String> textViewModelPlacesEmptyGetValue = null;
        LiveData<String> placeListViewModelNameTextGetValue = null;
        java.lang.String textViewModelPlacesHintGetValueJavaLangObjectNullTextViewModelPlacesHintGetValue = null;
        LiveData<String> placeListViewModelTitleTextGetValue = null;
        java.lang.String placeListViewModelTitleTextGetValueJavaLangObjectNull = null;

        // Each outer mask is the union of its inner ones, 0xae = 0xa2 | 0xa4 | 0xa8 and 0xd1 =
        // 0xc1 | 0xd0, so a whole group is skipped when none of its bits is set.
        if ((dirtyFlags & 0xaeL) != 0) {
            // read textViewModel.placesButton.getValue()
            if ((dirtyFlags & 0xa2L) != 0) {

                if (textViewModel != null) {
                    // read textViewModel.placesButton
                    textViewModelPlacesButtonGetValue = textViewModel.placesButton;
                }
                // Registering even a null LiveData releases the observer held in slot 1 from an
                // earlier view model.
                updateLiveDataRegistration(1, textViewModelPlacesButtonGetValue);


                if (textViewModelPlacesButtonGetValue != null) {
                    // read textViewModel.placesButton.getValue()
                    textViewModelPlacesButtonGetValueJavaLangObjectNullTextViewModelPlacesButtonGetValue = textViewModelPlacesButtonGetValue.getValue();
                }
            }
            // read textViewModel.placesEmpty.getValue()
            if ((dirtyFlags & 0xa4L) != 0) {

                if (textViewModel != null) {
                    // read textViewModel.placesEmpty
                    textViewModelPlacesEmptyGetValue = textViewModel.placesEmpty;
                }
                // Slot 2 ties placesEmpty to case 2 of onFieldChange and bit 0x4.
                updateLiveDataRegistration(2, textViewModelPlacesEmptyGetValue);


                if (textViewModelPlacesEmptyGetValue != null) {
                    // read textViewModel.placesEmpty.getValue()
                    textViewModelPlacesEmptyGetValueJavaLangObjectNullTextViewModelPlacesEmptyGetValue = textViewModelPlacesEmptyGetValue.getValue();
                }
            }
            // read textViewModel.placesHint.getValue()
            if ((dirtyFlags & 0xa8L) != 0) {

                if (textViewModel != null) {
                    // read textViewModel.placesHint
                    textViewModelPlacesHintGetValue = textViewModel.placesHint;
                }
                // Slot 3 ties placesHint to case 3 of onFieldChange and bit 0x8.
                updateLiveDataRegistration(3, textViewModelPlacesHintGetValue);


                if (textViewModelPlacesHintGetValue != null) {
                    // read textViewModel.placesHint.getValue()
                    textViewModelPlacesHintGetValueJavaLangObjectNullTextViewModelPlacesHintGetValue = textViewModelPlacesHintGetValue.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xd1L) != 0) {

            // read placeListViewModel.nameText.getValue()
            if ((dirtyFlags & 0xc1L) != 0) {

                if (placeListViewModel != null) {
                    // read placeListViewModel.nameText
                    placeListViewModelNameTextGetValue = placeListViewModel.nameText;
                }
                // Slot 0 ties nameText to case 0 of onFieldChange and bit 0x1.
                updateLiveDataRegistration(0, placeListViewModelNameTextGetValue);

                if (placeListViewModelNameTextGetValue != null) {
                    // read placeListViewModel.nameText.getValue()
                    placeListViewModelNameTextGetValueJavaLangObjectNull = placeListViewModelNameTextGetValue.getValue();
                }
            }

            // read placeListViewModel.titleText.getValue()
            if ((dirtyFlags & 0xd0L) != 0) {

                if (placeListViewModel != null) {
                    // read placeListViewModel.titleText
                    placeListViewModelTitleTextGetValue = placeListViewModel.titleText;
                }
                // Slot 4 ties titleText to case 4 of onFieldChange and bit 0x10.
                updateLiveDataRegistration(4, placeListViewModelTitleTextGetValue);
                if (placeListViewModelTitleTextGetValue != null) {
                    // read placeListViewModel.titleText.getValue()
                    placeListViewModelTitleTextGetValueJavaLangObjectNull = placeListViewModelTitleTextGetValue.getValue();
                }
            }
        }
        // Views are written after all reads. Each write uses the mask of the read that produced
        // its value, so a missing view model or LiveData is written as null.
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, textViewModelPlacesButtonGetValueJavaLangObjectNullTextViewModelPlacesButtonGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.emptyLabel, placeListViewModelTitleTextGetValueJavaLangObjectNull);
            // The same titleText value that fills emptyLabel is passed to ViewBindings for
            // bottomBar.
            ViewBindings.setVisibleIfNotEmpty(this.bottomBar, placeListViewModelTitleTextGetValueJavaLangObjectNull);
        }
        // Attaching the listeners only on a full invalidate sets them once instead of on every
        // text change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mBackButton.setOnClickListener(mBackClickListener);
            // Only the attribute-changed listener is given. The before, on and after text
            // callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextWatcher);
            this.clearButton.setOnClickListener(mSearchClickListener);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, textViewModelPlacesEmptyGetValueJavaLangObjectNullTextViewModelPlacesEmptyGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // The hint comes from placesHint while the text below comes from nameText, so each has
            // its own bit and observer.
            this.searchInput.setHint(textViewModelPlacesHintGetValueJavaLangObjectNullTextViewModelPlacesHintGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // TextViewBindingAdapter.setText leaves searchInput untouched when the new text equals
            // what it already shows.
            TextViewBindingAdapter.setText(this.searchInput, placeListViewModelNameTextGetValueJavaLangObjectNull);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 and 4 match the ids that the two setters pass to notifyPropertyChanged. Other ids
        // return false.
        switch (variableId) {
            case 3:
                setTextViewModel((TextViewModel) variable);
                return true;
            case 4:
                setPlaceListViewModel((PlaceListViewModel) variable);
                return true;
        }
        return false;
    }
}
