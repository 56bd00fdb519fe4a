/*
 * Binds the filter screen to two view models. A text model supplies the captions and button
 * labels, and a filter model supplies the distances, the three item lists and the reset and apply
 * actions. Each observed LiveData has a slot number and its own dirty bit. The slot handlers set
 * that bit when their LiveData reports a change, each setter sets one bit for a whole view model,
 * and invalidateAll sets a bit that forces everything. executeBindings takes and clears the bits,
 * re-reads and re-registers only the LiveData whose masks match, then writes only the views that
 * depend on them. Clicks on the two buttons come back through onViewClicked and go to the filter
 * model.
 */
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
 * ClickCallback lets the two ClickListener objects built in the constructor report clicks back
 * here, each with its own numeric id.
 */
public class FilterBindingImpl extends FilterBinding implements app.dorrino.binding.listener.ClickListener.ClickCallback {

    /**
     * No included layouts are mapped, so mapBindings gets no include information.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views are found by resource id rather than by binding tag, and they land at
     * indices 14 and 15 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.dorrino.R.id.distance_min_km, 14);
        sViewsWithIds.put(app.dorrino.R.id.distance_max_km, 15);
    }
    /**
     * Bit layout: 0x1 to 0x800 are slots 0 to 11 in order (slot n is 1 << n, so slot 5 is 0x20),
     * 0x2000 is a new text model, 0x4000 is a new filter model and 0x8000 is a full rebind. Every
     * read and write of this field is under synchronized(this). The initial -1 is overwritten by
     * the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final NestedScrollView rootScrollView;
    private final TextView headerText;
    private final TextView tagsCaption;
    private final AppCompatButton resetButton;
    private final AppCompatButton applyButton;
    private final TextView ratingCaption;
    private final TextView distanceCaption;
    /**
     * mCallback1 (id 1) is attached to resetButton and mCallback2 (id 2) to applyButton, and the
     * id comes back as sourceId in onViewClicked.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public FilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the size of the bindings array, so valid indices run from 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of LiveData slots, matching cases 0 to 11 in onFieldChange and the slot
        // numbers passed to updateLiveDataRegistration.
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
        // Clears the binding tags on the views mapBindings found. The two views found by id at
        // indices 14 and 15 are not touched here.
        this.seekBar.setTag(null);
        this.maxDistanceText.setTag(null);
        this.minDistanceText.setTag(null);
        this.distanceText.setTag(null);
        this.listView.setTag(null);
        this.tagsList.setTag(null);
        this.gridList.setTag(null);
        this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.headerText = (android.widget.TextView) bindings[1];
        this.headerText.setTag(null);
        this.tagsCaption = (android.widget.TextView) bindings[10];
        this.tagsCaption.setTag(null);
        this.resetButton = (android.support.v7.widget.AppCompatButton) bindings[12];
        this.resetButton.setTag(null);
        this.applyButton = (android.support.v7.widget.AppCompatButton) bindings[13];
        this.applyButton.setTag(null);
        this.ratingCaption = (android.widget.TextView) bindings[3];
        this.ratingCaption.setTag(null);
        this.distanceCaption = (android.widget.TextView) bindings[5];
        this.distanceCaption.setTag(null);
        setRootTag(root);
        mCallback2 = new app.dorrino.binding.listener.ClickListener(this, 2);
        mCallback1 = new app.dorrino.binding.listener.ClickListener(this, 1);
        // 0x8000 is in every mask that executeBindings tests, so the first pass reads every
        // LiveData, writes every view and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: 0x8000 already selects every read and
                // write block, so any pending bits it drops would change nothing.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a slot, a model or the full-rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change to the handler for its slot. A true result marks the binding
        // dirty, and the base class then schedules a rebind. A slot outside 0 to 11 returns false.
        switch (localFieldId) {
            case 0 :
                return onMaxDistanceChanged((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onPlacesFilterChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onPermissionTitleChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onDistanceChanged((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onPlaceDetailWebChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onTagItemsChanged((android.arch.lifecycle.MutableLiveData<ArrayList<KeyValue>>) object, fieldId);
            case 6 :
                return onMinDistanceChanged((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onRatingItemsChanged((android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>>) object, fieldId);
            case 8 :
                return onPlacesTitleChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onPlacesSortChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onFilterPlacesChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onViewTypeItemsChanged((android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, maxDistance, which ends up in maxDistanceText. Only fieldId 0 counts as a change. Any
     * other id returns false and leaves the flags untouched.
     */
    private boolean onMaxDistanceChanged(android.arch.lifecycle.MutableLiveData<java.lang.Integer> filterViewModelMaxDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, placesFilter, which ends up in distanceCaption.
     */
    private boolean onPlacesFilterChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPlacesFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, permissionTitle, which ends up in headerText. Only fieldId 0 sets bit 0x4. Any other
     * id returns false.
     */
    private boolean onPermissionTitleChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPermissionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, distance, which drives the seekBar and distanceText.
     */
    private boolean onDistanceChanged(android.arch.lifecycle.MutableLiveData<java.lang.Integer> filterViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, placeDetailWeb, which ends up in ratingCaption.
     */
    private boolean onPlaceDetailWebChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPlaceDetailWeb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, the tag items for tagsList.
     */
    private boolean onTagItemsChanged(android.arch.lifecycle.MutableLiveData<ArrayList<KeyValue>> filterViewModelTagItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, minDistance, which ends up in minDistanceText.
     */
    private boolean onMinDistanceChanged(android.arch.lifecycle.MutableLiveData<java.lang.Integer> filterViewModelMinDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, the rating items for listView.
     */
    private boolean onRatingItemsChanged(android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>> filterViewModelRatingItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, placesTitle, used as the resetButton label.
     */
    private boolean onPlacesTitleChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPlacesTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, placesSort, used as the applyButton label.
     */
    private boolean onPlacesSortChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPlacesSort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, filterPlaces, which ends up in tagsCaption.
     */
    private boolean onFilterPlacesChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelFilterPlaces, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, the view-type items for gridList.
     */
    private boolean onViewTypeItemsChanged(android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>> filterViewModelViewTypeItems, int fieldId) {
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
        // Sets 0x2000, which every text-model mask contains, so all six text slots re-read and
        // re-register against the new model's LiveData. Property id 3 is the same id setVariable
        // maps to this setter.
        this.textModel = TextViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFilterViewModel(FilterViewModel FilterViewModel) {
        // Sets 0x4000, which every filter-model mask contains, so all six filter slots re-read and
        // re-register. Property id 4 matches the setVariable case.
        this.filterModel = FilterViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The locals start out null or 0. A block that is skipped leaves them at that default, but
        // each write is guarded by the same mask as its read, so a default is never written by
        // mistake.
        long dirtyFlags = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPlacesFilter = null;
        java.lang.String textViewModelPlacesFilterValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPermissionTitle = null;
        java.lang.String permissionTitleText = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPlaceDetailWeb = null;
        java.lang.String textViewModelPlaceDetailWebValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPlacesTitle = null;
        java.lang.String textViewModelPlacesTitleValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelPlacesSort = null;
        java.lang.String textViewModelPlacesSortValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> textViewModelFilterPlaces = null;
        java.lang.String textViewModelFilterPlacesValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> filterViewModelMaxDistance = null;
        java.lang.Integer filterViewModelMaxDistanceInt = null;
        java.lang.String filterViewModelMaxDistanceText = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> filterViewModelDistance = null;
        java.lang.Integer filterViewModelDistanceInt = null;
        int filterViewModelDistanceProgress = 0;
        java.lang.String filterViewModelDistanceText = null;
        android.arch.lifecycle.MutableLiveData<ArrayList<KeyValue>> filterViewModelTagItems = null;
        ArrayList<KeyValue> filterViewModelTagItemsValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> filterViewModelMinDistance = null;
        java.lang.Integer filterViewModelMinDistanceInt = null;
        java.lang.String filterViewModelMinDistanceText = null;
        android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>> filterViewModelRatingItems = null;
        ArrayList<CodeLabel> filterViewModelRatingItemsValue = null;
        android.arch.lifecycle.MutableLiveData<ArrayList<CodeLabel>> filterViewModelViewTypeItems = null;
        ArrayList<CodeLabel> filterViewModelViewTypeItemsValue = null;

        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being written sets fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.dorrino.viewmodel.text.TextViewModel textViewModel = textModel;
        app.dorrino.viewmodel.FilterViewModel filterViewModel = filterModel;
        // 0xa716 is the union of the text-model masks: 0x8000 | 0x2000 plus the bits of slots 1,
        // 2, 4, 8, 9 and 10. If none of these bits is set, the whole text-model read is skipped.
        if ((dirtyFlags & 0xa716L) != 0) {

            if ((dirtyFlags & 0xa002L) != 0) {

                    if (textViewModel != null) {
                        textViewModelPlacesFilter = textViewModel.placesFilter;
                    }
                    // Ties this LiveData to slot 1 so its changes reach onPlacesFilterChanged.
                    // Passing null when there is no text model drops the observer on the previous
                    // model's LiveData, and the caption then gets null.
                    updateLiveDataRegistration(1, textViewModelPlacesFilter);


                    if (textViewModelPlacesFilter != null) {
                        textViewModelPlacesFilterValue = textViewModelPlacesFilter.getValue();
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
                        textViewModelPlaceDetailWeb = textViewModel.placeDetailWeb;
                    }
                    updateLiveDataRegistration(4, textViewModelPlaceDetailWeb);


                    if (textViewModelPlaceDetailWeb != null) {
                        textViewModelPlaceDetailWebValue = textViewModelPlaceDetailWeb.getValue();
                    }
            }
            if ((dirtyFlags & 0xa100L) != 0) {

                    if (textViewModel != null) {
                        textViewModelPlacesTitle = textViewModel.placesTitle;
                    }
                    updateLiveDataRegistration(8, textViewModelPlacesTitle);


                    if (textViewModelPlacesTitle != null) {
                        textViewModelPlacesTitleValue = textViewModelPlacesTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xa200L) != 0) {

                    if (textViewModel != null) {
                        textViewModelPlacesSort = textViewModel.placesSort;
                    }
                    updateLiveDataRegistration(9, textViewModelPlacesSort);


                    if (textViewModelPlacesSort != null) {
                        textViewModelPlacesSortValue = textViewModelPlacesSort.getValue();
                    }
            }
            if ((dirtyFlags & 0xa400L) != 0) {

                    if (textViewModel != null) {
                        textViewModelFilterPlaces = textViewModel.filterPlaces;
                    }
                    updateLiveDataRegistration(10, textViewModelFilterPlaces);


                    if (textViewModelFilterPlaces != null) {
                        textViewModelFilterPlacesValue = textViewModelFilterPlaces.getValue();
                    }
            }
        }
        // 0xc8e9 is the union of the filter-model masks: 0x8000 | 0x4000 plus the bits of slots 0,
        // 3, 5, 6, 7 and 11.
        if ((dirtyFlags & 0xc8e9L) != 0) {


            if ((dirtyFlags & 0xc001L) != 0) {

                    if (filterViewModel != null) {
                        filterViewModelMaxDistance = filterViewModel.maxDistance;
                    }
                    updateLiveDataRegistration(0, filterViewModelMaxDistance);


                    if (filterViewModelMaxDistance != null) {
                        filterViewModelMaxDistanceInt = filterViewModelMaxDistance.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, so a missing model or value shows
                    // "0". A value of 25 shows "25".
                    filterViewModelMaxDistanceText = String.valueOf(ViewDataBinding.safeUnbox(filterViewModelMaxDistanceInt));
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (filterViewModel != null) {
                        filterViewModelDistance = filterViewModel.distance;
                    }
                    updateLiveDataRegistration(3, filterViewModelDistance);


                    if (filterViewModelDistance != null) {
                        filterViewModelDistanceInt = filterViewModelDistance.getValue();
                    }


                    // One number feeds both the seekBar progress and distanceText, so the two views
                    // always agree. Null becomes 0.
                    filterViewModelDistanceProgress = ViewDataBinding.safeUnbox(filterViewModelDistanceInt);
                    filterViewModelDistanceText = String.valueOf(filterViewModelDistanceProgress);
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (filterViewModel != null) {
                        filterViewModelTagItems = filterViewModel.getTagItems();
                    }
                    // The tag items come from a getter rather than a field, but they are
                    // registered and read the same way as the other slots.
                    updateLiveDataRegistration(5, filterViewModelTagItems);


                    if (filterViewModelTagItems != null) {
                        filterViewModelTagItemsValue = filterViewModelTagItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (filterViewModel != null) {
                        filterViewModelMinDistance = filterViewModel.minDistance;
                    }
                    updateLiveDataRegistration(6, filterViewModelMinDistance);


                    if (filterViewModelMinDistance != null) {
                        filterViewModelMinDistanceInt = filterViewModelMinDistance.getValue();
                    }


                    // Same conversion as for maxDistance: null becomes "0".
                    filterViewModelMinDistanceText = String.valueOf(ViewDataBinding.safeUnbox(filterViewModelMinDistanceInt));
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (filterViewModel != null) {
                        filterViewModelRatingItems = filterViewModel.getRatingItems();
                    }
                    updateLiveDataRegistration(7, filterViewModelRatingItems);


                    if (filterViewModelRatingItems != null) {
                        filterViewModelRatingItemsValue = filterViewModelRatingItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (filterViewModel != null) {
                        filterViewModelViewTypeItems = filterViewModel.getViewTypeItems();
                    }
                    updateLiveDataRegistration(11, filterViewModelViewTypeItems);


                    if (filterViewModelViewTypeItems != null) {
                        filterViewModelViewTypeItemsValue = filterViewModelViewTypeItems.getValue();
                    }
            }
        }
        // Writes start here, and each one uses its read mask. Example: distance changes to 12, so
        // bit 0x8 is set. 0xc8e9 matches, the 0xc008 block reads 12, and then seekBar progress
        // becomes 12 and distanceText becomes "12". Every other write is skipped.
        if ((dirtyFlags & 0xc008L) != 0) {

            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, filterViewModelDistanceProgress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, filterViewModelDistanceText);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxDistanceText, filterViewModelMaxDistanceText);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.minDistanceText, filterViewModelMinDistanceText);
        }
        // The list may be null when the filter model or its LiveData is null, and it is passed to
        // the helper as it is.
        if ((dirtyFlags & 0xc080L) != 0) {

            // listView gets the rating items, tagsList the tag items and gridList the view-type
            // items.
            app.dorrino.utils.binding.ViewBindings.setVisibleIfNotEmptyList(this.listView, filterViewModelRatingItemsValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            app.dorrino.utils.binding.ViewBindings.setVisibleIfNotEmptyList(this.tagsList, filterViewModelTagItemsValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            app.dorrino.utils.binding.ViewBindings.setVisibleIfNotEmptyList(this.gridList, filterViewModelViewTypeItemsValue);
        }
        if ((dirtyFlags & 0xa004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, permissionTitleText);
        }
        if ((dirtyFlags & 0xa400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagsCaption, textViewModelFilterPlacesValue);
        }
        // The listeners depend on no model data, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.resetButton.setOnClickListener(mCallback1);
            this.applyButton.setOnClickListener(mCallback2);
        }
        // Example: placesSort changes, setting bit 0x200. Only the 0xa200 read and the applyButton
        // label write run; resetButton keeps its label.
        if ((dirtyFlags & 0xa100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.resetButton, textViewModelPlacesTitleValue);
        }
        if ((dirtyFlags & 0xa200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.applyButton, textViewModelPlacesSortValue);
        }
        if ((dirtyFlags & 0xa010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ratingCaption, textViewModelPlaceDetailWebValue);
        }
        if ((dirtyFlags & 0xa002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceCaption, textViewModelPlacesFilterValue);
        }
    }
    /**
     * Source id 2 (applyButton) calls applyFilter. The field is read once into a local, and the
     * click does nothing while no filter model is set.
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
     * Source id 1 (resetButton) calls reset, and does nothing while no filter model is set.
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
        // Ids other than 1 and 2 are ignored.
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
        // Variable ids 3 and 4 are the ones the setters notify. A value of the wrong type fails
        // the cast with ClassCastException, and any other id returns false without changing
        // anything.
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
