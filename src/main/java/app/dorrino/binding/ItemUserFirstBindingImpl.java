/*
 * Binds a user item layout to an ItemUserFirstViewModel, copying four String LiveData values,
 * name, rankOrdinal, abbreviation and points, into title, subtitle, detail and count text views.
 * Each LiveData has an observer slot (0 to 3) and a dirty bit (0x1 to 0x8); the model has 0x10 and
 * a full refresh 0x20. Observers and setViewModel OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes the mask under the lock, re-registers the four observers, and writes only
 * the views whose group of bits is set.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.viewmodel.ItemUserFirstViewModel;

public class ItemUserFirstBindingImpl extends ItemUserFirstBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the root layout is found by id, in slot 5; the card and four text views fill slots
        // 0 to 4, so mapBindings gets 6 slots.
        sViewsWithIds.put(R.id.name_abbreviation, 5);
    }
    private final CardView cardView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView detailView;
    private final TextView countView;

    public ItemUserFirstBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }   private long mDirtyFlags = -1L;


    private ItemUserFirstBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 4 reserves observer slots 0 to 3, one per LiveData read in executeBindings.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[5]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.detailView = (TextView) bindings[3];
        this.detailView.setTag(null);
        this.countView = (TextView) bindings[4];
        this.countView.setTag(null);
        
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids passed to updateLiveDataRegistration: 0 title, 1 subtitle, 2
        // detail, 3 count.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDetail((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCount((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(android.arch.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 counts as a change; the other three handlers make the same test, each
        // setting its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(android.arch.lifecycle.MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(android.arch.lifecycle.MutableLiveData<String> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(android.arch.lifecycle.MutableLiveData<String> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ItemUserFirstViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 belongs to all four masks in executeBindings, so a new model refreshes
            // every text view and moves all four observers to its LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Id 4 is the one setVariable dispatches to this method.
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        String viewModelSubtitleGet = null;
        ItemUserFirstViewModel viewModel = this.viewModel;
        LiveData<String> viewModelCount = null;
        String viewModelDetailGet = null;
        LiveData<String> viewModelSubtitle = null;
        LiveData<String> viewModelTitle = null;
        String viewModelCountGet = null;
        LiveData<String> viewModelDetail = null;

        // 0x3f is the union of all six bits, so nothing is read when the mask is empty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is title (0x1), model (0x10) and full refresh (0x20). For example a points
            // change sets only 0x8: ANDed with 0x31, 0x32 and 0x34 it gives 0, so only the 0x38
            // branch runs and only countView is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelTitle = viewModel.name;
                    }
                    // Registration follows the model even when it is null, which drops the old
                    // observer so a replaced model's updates stop marking this binding dirty.
                    updateLiveDataRegistration(0, viewModelTitle);


                // A missing model or unset LiveData leaves the value null before it is written to
                // the view.
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rankOrdinal
                        viewModelSubtitle = viewModel.rankOrdinal;
                    }
                    updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.abbreviation
                        viewModelDetail = viewModel.abbreviation;
                    }
                    updateLiveDataRegistration(2, viewModelDetail);


                if (viewModelDetail != null) {
                    viewModelDetailGet = viewModelDetail.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.points
                        viewModelCount = viewModel.points;
                    }
                    updateLiveDataRegistration(3, viewModelCount);


                if (viewModelCount != null) {
                    viewModelCountGet = viewModelCount.getValue();
                }
            }
        }
        // Views are set after all reads using the same masks, so a view is written exactly when
        // its value was re-read above.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, viewModelDetailGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, viewModelCountGet);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone passes every mask, so it replaces the whole value instead of being ORed
            // in.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 4 returns false and stores nothing; a wrong type for id 4 fails at the
        // cast.
        switch (variableId) {
            case 4:
                setViewModel((ItemUserFirstViewModel) variable);
                return true;
        }
        return false;
    }
}
