package app.dorrino.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.dorrino.data.model.CodeLabel;
import app.dorrino.data.model.KeyValue;
import app.dorrino.viewmodel.FilterViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

import java.util.ArrayList;

/**
 * Binds a FilterViewModel and a TextViewModel to the filter layout. Each of the twelve observed
 * slots owns one bit of mDirtyFlags, from 0x1 for slot 0 up to 0x800 for slot 11. 0x2000 marks a
 * new text model, 0x4000 a new filter model and 0x8000 a full rebind. Bit 0x1000 is never set.
 */
public class FilterBindingImpl extends FilterBinding implements app.dorrino.binding.listener.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id. Their index here must match the positions
     * the constructor reads from the bindings array, 14 and 15.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.dorrino.R.id.distance_min_km, 14);
        sViewsWithIds.put(app.dorrino.R.id.distance_max_km, 15);
    }
    /**
     * Starts with every bit set. The constructor then narrows it to 0x8000 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final NestedScrollView rootScrollView;
    private final TextView headerText;
    private final TextView descriptionText;
    private final AppCompatButton resetButton;
    private final AppCompatButton applyButton;
    private final TextView minDistanceText;
    private final TextView maxDistanceText;
    /**
     * mCallback2 goes to applyButton and mCallback1 to resetButton. The numbers 1 and 2 are the
     * source ids that onViewClicked switches on.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public FilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the size of the bindings array. Indexes 0 to 13 come from the layout itself, and
        // 14 and 15 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed slots. It must match the cases in onFieldChange and the
        // twelve low dirty bits.
        super(bindingComponent, root, 12
                , (android.widget.SeekBar) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (android.support.v7.widget.RecyclerView) bindings[11]
                , (android.support.v7.widget.RecyclerView) bindings[2]
                );
        this.seekBar.setTag(null);
        this.ratingText.setTag(null);
        this.countText.setTag(null);
        this.emptyText.setTag(null);
        this.listView.setTag(null);
        this.tagsList.setTag(null);
        this.gridList.setTag(null);
        this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.headerText = (android.widget.TextView) bindings[1];
        this.headerText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[10];
        this.descriptionText.setTag(null);
        this.resetButton = (android.support.v7.widget.AppCompatButton) bindings[12];
        this.resetButton.setTag(null);
        this.applyButton = (android.support.v7.widget.AppCompatButton) bindings[13];
        this.applyButton.setTag(null);
        this.minDistanceText = (android.widget.TextView) bindings[3];
        this.minDistanceText.setTag(null);
        this.maxDistanceText = (android.widget.TextView) bindings[5];
        this.maxDistanceText.setTag(null);
        setRootTag(root);
        // The listeners are created once here and attached only in a 0x8000 pass. They read
        // filterModel at click time, so replacing the model needs no reattachment.
        mCallback2 = new app.dorrino.binding.listener.ClickListener(this, 2);
        mCallback1 = new app.dorrino.binding.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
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
        switch (localFieldId) {
            case 0 :
                return onCountChanged((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onDistanceLabelChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onPlaceholderChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onMinDistanceChanged((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onUnitLabelChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onCategoriesChanged((android.arch.lifecycle.MutableLiveData<ArrayList<KeyValue>>) object, fieldId);
            case 6 :
                return onSelectedCountChanged((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onPlacesChanged((android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>>) object, fieldId);
            case 8 :
                return onMinLabelChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onSubtitleChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onMaxLabelChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onAllPlacesChanged((android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, maxDistance. Only fieldId 0 counts as a change. Any other id returns false and
     * leaves the flags untouched.
     */
    private boolean onCountChanged(android.arch.lifecycle.MutableLiveData<java.lang.Integer> filterViewModelMaxDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, filterPlacesText, which ends up in maxDistanceText.
     */
    private boolean onDistanceLabelChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelFilterPlacesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, permissionTitle, which ends up in headerText.
     */
    private boolean onPlaceholderChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPermissionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, minRating, which drives the seekBar and emptyText.
     */
    private boolean onMinDistanceChanged(android.arch.lifecycle.MutableLiveData<java.lang.Integer> filterViewModelMinRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, placeDetailWebView, which ends up in minDistanceText.
     */
    private boolean onUnitLabelChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPlaceDetailWebView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, the all-categories list for tagsList.
     */
    private boolean onCategoriesChanged(android.arch.lifecycle.MutableLiveData<ArrayList<KeyValue>> filterViewModelAllCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, minDistance, which ends up in countText.
     */
    private boolean onSelectedCountChanged(android.arch.lifecycle.MutableLiveData<java.lang.Integer> filterViewModelMinDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, the selected-categories list for listView.
     */
    private boolean onPlacesChanged(android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>> filterViewModelSelectedCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, searchPlacesText, used as the resetButton label.
     */
    private boolean onMinLabelChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelSearchPlacesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, placesToReachText, used as the applyButton label.
     */
    private boolean onSubtitleChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPlacesToReachText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, filterPlaces, which ends up in descriptionText.
     */
    private boolean onMaxLabelChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelFilterPlaces, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, the all-types list for gridList.
     */
    private boolean onAllPlacesChanged(android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>> filterViewModelAllTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTextViewModel(TextViewModel TextViewModel) {
        this.textModel = TextViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFilterViewModel(FilterViewModel FilterViewModel) {
        this.filterModel = FilterViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelFilterPlacesText = null;
        java.lang.String textViewModelFilterPlacesTextView = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPermissionTitle = null;
        java.lang.String permissionTitleText = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPlaceDetailWebView = null;
        java.lang.String textViewModelPlaceDetailWebView1 = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelSearchPlacesText = null;
        java.lang.String textViewModelSearchPlacesTextView1 = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPlacesToReachText = null;
        java.lang.String textViewModelPlacesToReachTextView = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelFilterPlaces = null;
        java.lang.String textViewModelFilterPlacesTextView1 = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> filterViewModelMaxDistance = null;
        java.lang.Integer filterViewModelMaxDistanceInt = null;
        java.lang.String filterViewModelMaxDistanceText = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> filterViewModelMinRating = null;
        java.lang.Integer filterViewModelMinRatingInt = null;
        int filterViewModelMinRatingProgress = 0;
        java.lang.String filterViewModelMinRatingText = null;
        android.arch.lifecycle.MutableLiveData<ArrayList<KeyValue>> filterViewModelAllCategories = null;
        ArrayList<KeyValue> filterViewModelCategoriesTextView2 = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> filterViewModelMinDistance = null;
        java.lang.Integer filterViewModelMinDistanceInt1 = null;
        java.lang.String filterViewModelMinDistanceText1 = null;
        android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>> filterViewModelSelectedCategories = null;
        ArrayList<CodeLabel> filterViewModelPlacesTextView2 = null;
        android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>> filterViewModelAllTypes = null;
        ArrayList<CodeLabel> filterViewModelAllPlacesTextView = null;

        // The flags are taken and cleared under the lock. A change arriving during this pass sets
        // bits again for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so a setter running mid-pass cannot mix two
        // models within one pass.
        app.dorrino.viewmodel.text.TextViewModel textViewModel = textModel;
        app.dorrino.viewmodel.FilterViewModel filterViewModel = filterModel;
        // 0xa716 is 0x8000 plus 0x2000 plus text slots 1, 2, 4, 8, 9 and 10 (0x716). When none of
        // these bits is set, all text work is skipped.
        if ((dirtyFlags & 0xa716L) != 0) {

            // 0xa002 means a full rebind, a new text model, or a change in slot 1. With no model,
            // both the holder and the text stay null.
            if ((dirtyFlags & 0xa002L) != 0) {

                    if (textViewModel != null) {
                        textViewModelFilterPlacesText = textViewModel.placesFilter;
                    }
                    // Registration runs even when the holder is null, so slot 1 always tracks the
                    // current model's field.
                    updateLiveDataRegistration(1, textViewModelFilterPlacesText);


                    if (textViewModelFilterPlacesText != null) {
                        textViewModelFilterPlacesTextView = textViewModelFilterPlacesText.getValue();
                    }
            }
            if ((dirtyFlags & 0xa004L) != 0) {

                    if (textViewModel != null) {
                        textViewModelPermissionTitle = textViewModel.permissionTitle;
                    }
                    updateLiveDataRegistration(2, textViewModelPermissionTitle);


                    if (textViewModelPermissionTitle != null) {
                        permissionTitleText = textViewModelPermissionTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xa010L) != 0) {

                    if (textViewModel != null) {
                        textViewModelPlaceDetailWebView = textViewModel.placeDetailWeb;
                    }
                    updateLiveDataRegistration(4, textViewModelPlaceDetailWebView);


                    if (textViewModelPlaceDetailWebView != null) {
                        textViewModelPlaceDetailWebView1 = textViewModelPlaceDetailWebView.getValue();
                    }
            }
            if ((dirtyFlags & 0xa100L) != 0) {

                    if (textViewModel != null) {
                        textViewModelSearchPlacesText = textViewModel.placesTitle;
                    }
                    updateLiveDataRegistration(8, textViewModelSearchPlacesText);


                    if (textViewModelSearchPlacesText != null) {
                        textViewModelSearchPlacesTextView1 = textViewModelSearchPlacesText.getValue();
                    }
            }
            if ((dirtyFlags & 0xa200L) != 0) {

                    if (textViewModel != null) {
                        textViewModelPlacesToReachText = textViewModel.placesSort;
                    }
                    updateLiveDataRegistration(9, textViewModelPlacesToReachText);


                    if (textViewModelPlacesToReachText != null) {
                        textViewModelPlacesToReachTextView = textViewModelPlacesToReachText.getValue();
                    }
            }
            if ((dirtyFlags & 0xa400L) != 0) {

                    if (textViewModel != null) {
                        textViewModelFilterPlaces = textViewModel.filterPlaces;
                    }
                    updateLiveDataRegistration(10, textViewModelFilterPlaces);


                    if (textViewModelFilterPlaces != null) {
                        textViewModelFilterPlacesTextView1 = textViewModelFilterPlaces.getValue();
                    }
            }
        }
        // 0xc8e9 is 0x8000 plus 0x4000 plus filter slots 0, 3, 5, 6, 7 and 11 (0x8e9).
        if ((dirtyFlags & 0xc8e9L) != 0) {


            if ((dirtyFlags & 0xc001L) != 0) {

                    if (filterViewModel != null) {
                        filterViewModelMaxDistance = filterViewModel.distance;
                    }
                    updateLiveDataRegistration(0, filterViewModelMaxDistance);


                    if (filterViewModelMaxDistance != null) {
                        filterViewModelMaxDistanceInt = filterViewModelMaxDistance.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, so a missing model or value shows "0"
                    // rather than "null".
                    filterViewModelMaxDistanceText = String.valueOf(ViewDataBinding.safeUnbox(filterViewModelMaxDistanceInt));
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (filterViewModel != null) {
                        filterViewModelMinRating = filterViewModel.maxRating;
                    }
                    updateLiveDataRegistration(3, filterViewModelMinRating);


                    if (filterViewModelMinRating != null) {
                        filterViewModelMinRatingInt = filterViewModelMinRating.getValue();
                    }


                    // One number feeds both the seekBar progress and emptyText, so the two views
                    // always agree. Null becomes 0.
                    filterViewModelMinRatingProgress = ViewDataBinding.safeUnbox(filterViewModelMinRatingInt);
                    filterViewModelMinRatingText = String.valueOf(filterViewModelMinRatingProgress);
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (filterViewModel != null) {
                        filterViewModelAllCategories = filterViewModel.getTagItems();
                    }
                    updateLiveDataRegistration(5, filterViewModelAllCategories);


                    if (filterViewModelAllCategories != null) {
                        filterViewModelCategoriesTextView2 = filterViewModelAllCategories.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (filterViewModel != null) {
                        filterViewModelMinDistance = filterViewModel.minRating;
                    }
                    updateLiveDataRegistration(6, filterViewModelMinDistance);


                    if (filterViewModelMinDistance != null) {
                        filterViewModelMinDistanceInt1 = filterViewModelMinDistance.getValue();
                    }


                    filterViewModelMinDistanceText1 = String.valueOf(ViewDataBinding.safeUnbox(filterViewModelMinDistanceInt1));
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (filterViewModel != null) {
                        filterViewModelSelectedCategories = filterViewModel.getRatingItems();
                    }
                    updateLiveDataRegistration(7, filterViewModelSelectedCategories);


                    if (filterViewModelSelectedCategories != null) {
                        filterViewModelPlacesTextView2 = filterViewModelSelectedCategories.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (filterViewModel != null) {
                        filterViewModelAllTypes = filterViewModel.getViewTypeItems();
                    }
                    updateLiveDataRegistration(11, filterViewModelAllTypes);


                    if (filterViewModelAllTypes != null) {
                        filterViewModelAllPlacesTextView = filterViewModelAllTypes.getValue();
                    }
            }
        }
        // Views are written only after every value has been computed. Each write uses the same
        // mask as the block that produced its value.
        if ((dirtyFlags & 0xc008L) != 0) {

            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, filterViewModelMinRatingProgress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, filterViewModelMinRatingText);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, filterViewModelMaxDistanceText);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, filterViewModelMinDistanceText1);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // listView gets the selected categories, tagsList all categories and gridList all
            // types.
            app.dorrino.utils.binding.ViewBindings.setVisibleIfNotEmptyList(this.listView, filterViewModelPlacesTextView2);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            app.dorrino.utils.binding.ViewBindings.setVisibleIfNotEmptyList(this.tagsList, filterViewModelCategoriesTextView2);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            app.dorrino.utils.binding.ViewBindings.setVisibleIfNotEmptyList(this.gridList, filterViewModelAllPlacesTextView);
        }
        if ((dirtyFlags & 0xa004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, permissionTitleText);
        }
        if ((dirtyFlags & 0xa400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, textViewModelFilterPlacesTextView1);
        }
        // Click listeners are attached only on a full rebind, never on a model swap.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.resetButton.setOnClickListener(mCallback1);
            this.applyButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xa100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.resetButton, textViewModelSearchPlacesTextView1);
        }
        if ((dirtyFlags & 0xa200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.applyButton, textViewModelPlacesToReachTextView);
        }
        if ((dirtyFlags & 0xa010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.minDistanceText, textViewModelPlaceDetailWebView1);
        }
        if ((dirtyFlags & 0xa002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxDistanceText, textViewModelFilterPlacesTextView);
        }
    }
    /**
     * Source id 2, applyButton. With no filter model set, the click does nothing.
     */
    private void _internalCallbackOnViewClicked(int sourceId , android.view.View callbackArg_0) {
        app.dorrino.viewmodel.FilterViewModel filterModel = this.filterModel;
        boolean filterModelJavaLangObjectNull = false;
        filterModelJavaLangObjectNull = (filterModel) != (null);
        if (filterModelJavaLangObjectNull) {
            filterModel.applyFilter();
        }
    }
    /**
     * Source id 1, resetButton. With no filter model set, the click does nothing.
     */
    private void _internalCallbackOnViewClicked1(int sourceId , android.view.View callbackArg_0) {
        app.dorrino.viewmodel.FilterViewModel filterModel = this.filterModel;
        boolean filterModelJavaLangObjectNull = false;
        filterModelJavaLangObjectNull = (filterModel) != (null);
        if (filterModelJavaLangObjectNull) {
            filterModel.reset();
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View arg_0) {
        switch(sourceId) {
            case 1: {
                _internalCallbackOnViewClicked1(sourceId , arg_0); 
                break;
            }
            case 2: {
                _internalCallbackOnViewClicked(sourceId , arg_0); 
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setTextViewModel((TextViewModel) variable);
                return true;
            case 4:
                setFilterViewModel((FilterViewModel) variable);
                return true;
        }
        return false;
    }
}
