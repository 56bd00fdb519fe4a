/*
 * Binds a prize row to an ItemPrizeViewModel. Points, description, title and image come from
 * LiveData fields, the available flag sets the visibility of mTitle, and a click on mTitle calls
 * the view model's onClick. setViewModel or an observed LiveData sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then clears the bits and updates only the views those bits
 * cover. Local field ids 0 to 4 link each LiveData registration to its bit through onFieldChange.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.binding.listener.ClickListener;
import app.dorrino.utils.binding.ViewBindings;
import app.dorrino.viewmodel.ItemPrizeViewModel;

public class PrizeItemBindingImpl extends PrizeItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed because all five views carry binding tags, so mapBindings fills slots
     * 0 to 4 from tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The bits follow the mapping near the end: bits 0 to 4 stand for the LiveData fields, bit 5
     * for the view model and bit 6 for a full invalidation. The constructor's invalidateAll
     * replaces this all-ones start with bit 6.
     */
    private long mDirtyFlags = -1L;
    /**
     * One listener serves mTitle. It is attached only when bit 6 is set.
     */
    private final View.OnClickListener mCallback;

    public PrizeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags inside the lock means changes made during this pass set
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so all groups use the same reference even if setViewModel runs
        // during the pass.
        ItemPrizeViewModel viewModel = this.mViewModel;
        String viewModelPointsGet = null;
        String viewModelDescriptionGet = null;
        String viewModelImageGet = null;
        LiveData<Boolean> viewModelFavorite = null;
        LiveData<String> viewModelDetail = null;
        String viewModelDetailGet = null;
        LiveData<String> viewModelDescription = null;
        LiveData<String> viewModelPoints = null;
        LiveData<String> viewModelImage = null;
        Boolean viewModelFavoriteGet = null;

        // Each inner mask is one field bit plus 0x60, so a new view model or a full invalidation
        // re-reads every field. For example, flags of 0x20 pass all five masks, while 0x8 from an
        // available change passes only 0x68, so only mTitle's visibility is recomputed.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.points
                    viewModelPoints = viewModel.points;
                }
                // Registering under id 0 replaces the previous observer for points. A null view
                // model registers null, which drops the old observer and leaves the value null.
                updateLiveDataRegistration(0, viewModelPoints);


                if (viewModelPoints != null) {
                    // read viewModel.points.getValue()
                    viewModelPointsGet = viewModelPoints.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                // Image updates come back as id 1 and set bit 0x2.
                updateLiveDataRegistration(1, viewModelImage);


                if (viewModelImage != null) {
                    // read viewModel.image.getValue()
                    viewModelImageGet = viewModelImage.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                // Description updates come back as id 2 and set bit 0x4.
                updateLiveDataRegistration(2, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionGet = viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.available
                    viewModelFavorite = viewModel.available;
                }
                // viewModelFavorite holds viewModel.available. Its updates come back as id 3 and
                // set bit 0x8.
                updateLiveDataRegistration(3, viewModelFavorite);


                if (viewModelFavorite != null) {
                    // read viewModel.available.getValue()
                    viewModelFavoriteGet = viewModelFavorite.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelDetail = viewModel.title;
                }
                // viewModelDetail holds viewModel.title. Its updates come back as id 4 and set bit
                // 0x10, and its value goes to mDetail.
                updateLiveDataRegistration(4, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.title.getValue()
                    viewModelDetailGet = viewModelDetail.getValue();
                }
            }
        }
        // Only invalidateAll sets bit 6, so the listener is attached on the first pass and after
        // full invalidations only.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mTitle.setOnClickListener(mCallback);
        }
        // mTitle takes its visibility from available, with null unboxed to false, and its text
        // from description. The two writes sit under separate masks and run independently.
        if ((dirtyFlags & 0x68L) != 0) {

            ViewBindings.setVisibility(this.mTitle, safeUnbox(viewModelFavoriteGet));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, viewModelDescriptionGet);
        }
        // The image string is null when there is no view model or no value, and it is passed to
        // loadImage as it is.
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindings.loadImage(this.mImage, viewModelImageGet);
        }
        // Points are shown in mSubtitle.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, viewModelPointsGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDetail, viewModelDetailGet);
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
                // Bit 6 alone is enough because every group mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must match the ids given to updateLiveDataRegistration and the bits set by the
        // handlers below. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPoints(((MutableLiveData<String>) object), fieldId);
            case 1 :
                return onChangeViewModelImage(((MutableLiveData<String>) object), fieldId);
            case 2 :
                return onChangeViewModelDescription(((MutableLiveData<String>) object), fieldId);
            case 3 :
                return onChangeViewModelFavorite(((MutableLiveData<Boolean>) object), fieldId);
            case 4 :
                return onChangeViewModelDetail(((MutableLiveData<String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPoints(MutableLiveData<String> ViewModelPoints, int fieldId) {
        // Only field id 0 sets the bit and returns true to report the change as handled. Other ids
        // are ignored by this and the following handlers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(MutableLiveData<String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFavorite(MutableLiveData<Boolean> ViewModelFavorite, int fieldId) {
        // Bit 0x8 feeds only mTitle's visibility, through mask 0x68.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(MutableLiveData<String> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(ItemPrizeViewModel viewModel) {
            // The model is stored before bit 5 is set, so the pass that follows reads the new
            // model and re-registers all five fields. Property 4 is then notified, the same id
            // setVariable accepts, and a rebind is requested.
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(4);
        super.requestRebind();
    }

    private PrizeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 5 is the local field count, matching registration ids 0 to 4. The slots are cast
            // in the order the base constructor takes them: 4 to mTitle, 0 to mContainer, 1 to
            // mImage, 3 to mSubtitle and 2 to mDetail.
            super(bindingComponent, root, 5
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Tags are cleared on all five views once they are mapped.
        this.mTitle.setTag(null);
        this.mContainer.setTag(null);
        this.mImage.setTag(null);
        this.mSubtitle.setTag(null);
        this.mDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // invalidateAll runs last, so the rebind it requests sees mCallback and every view already
        // set.
        invalidateAll();
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // The field is read once, so the null check and the call use the same reference. A click
        // with no model does nothing, and sourceId and the view are not used.
        ItemPrizeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.points
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.available
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted, matching setViewModel's notification. Any other id returns false.
        switch (variableId) {
            case 4:
                setViewModel((ItemPrizeViewModel) variable);
                return true;
        }
        return false;
    }
}
