/*
 * Fills the place-detail screen from two view models and forwards a third to the included toolbar.
 * The text model supplies the name and address strings. The place model supplies a photo string, a
 * title, and a string list handed to setVisibleIfNotEmptyList for the RecyclerView. The toolbar
 * model goes to includedAppBar. Six observer slots (slot 0 is the included toolbar binding itself)
 * and three variables each own a bit in mDirtyFlags, and bit 9 means a full rebind.
 * executeBindings re-registers and reads only the LiveData whose own bit or owning model's bit is
 * set. It then pushes values into the views whose masks match and finally runs the toolbar's own
 * pending work.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.dorrino.R;

public class PlaceDetailBindingImpl extends PlaceDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bound-view array. The view at index 1 holds the include of
        // app_bar_detail, and that include's binding lands at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[] {"app_bar_detail"},
                new int[] {7},
                new int[] {R.layout.app_bar_detail});
        sViewsWithIds = new SparseIntArray();
        // These ids place five views at indices 8 to 12, which the private constructor casts to
        // the image container, visitor count view, card, tabs and pager.
        sViewsWithIds.put(R.id.image_container, 8);
        sViewsWithIds.put(R.id.visitors, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView5;

    public PlaceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PlaceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed slots: the included toolbar binding plus five LiveData fields, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.support.design.widget.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (app.dorrino.binding.ToolbarBinding) bindings[7]
            , (app.dorrino.utils.ui.WrapContentHeightViewPager) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.coordinatorLayout.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // mboundView5 has no public field and is reached only inside this class. It receives the
        // address text.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.visitorsView.setTag(null);
        this.addressView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with bit 9 alone, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    public void setToolbarModel(app.dorrino.viewmodel.toolbar.ToolbarViewModel ToolbarModel) {
        this.toolbarModel = ToolbarModel;
        synchronized(this) {
            // Bit 6 reaches executeBindings only through mask 0x240, so a new toolbar model
            // touches nothing but includedAppBar.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTextModel(app.dorrino.viewmodel.text.TextViewModel TextModel) {
        this.textModel = TextModel;
        synchronized(this) {
            // Bit 7 makes masks 0x282 and 0x290 pass, so both the name and the address LiveData of
            // the new text model are re-read.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPlaceDetailModel(app.dorrino.viewmodel.place.PlaceDetailViewModel PlaceDetailModel) {
        this.placeDetailModel = PlaceDetailModel;
        synchronized(this) {
            // Bit 8 re-reads the photo, the title and the photo list together.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observers follow this
        // screen's lifecycle.
        includedAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, since executeBindings ends by running
        // it.
        if (includedAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Requests a full rebind of both this binding and the included one. Bit 9 alone passes
            // every section.
            mDirtyFlags = 0x200L;
        }
        includedAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the included toolbar binding. A change there sets bit 0, which no mask
            // in executeBindings tests, so it only takes effect through the final
            // executeBindingsOn call.
            case 0:
                return onChangeIncludedAppBar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeTextModelPlaceDetailName((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangePlaceDetailModelPhoto((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangePlaceDetailModelTitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeTextModelPlaceDetailAddress((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangePlaceDetailModelCollection((MutableLiveData<java.util.ArrayList<String>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedAppBar(ToolbarBinding includedAppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextModelPlaceDetailName(MutableLiveData<String> placeDetailName, int fieldId) {
        // Each handler marks its own bit only for field id 0, a whole-value change, and returns
        // true so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaceDetailModelPhoto(MutableLiveData<String> photo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaceDetailModelTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextModelPlaceDetailAddress(MutableLiveData<String> placeDetailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaceDetailModelCollection(MutableLiveData<java.util.ArrayList<String>> collection, int fieldId) {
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
            // Snapshot and clear under the lock. Bits that observers set while the views update
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        app.dorrino.viewmodel.toolbar.ToolbarViewModel toolbarModel = this.toolbarModel;
        java.util.ArrayList<java.lang.String> placeDetailModelCollectionGetValue = null;
        java.lang.String placeDetailModelBigPhotoGetValue = null;
        java.lang.String textModelPlaceDetailNameGetValue = null;
        java.lang.String textModelPlaceDetailAddressGetValue = null;
        java.lang.String placeDetailModelTitleGetValue = null;
        LiveData<java.lang.String> placeDetailModelBigPhotoGet = null;
        app.dorrino.viewmodel.text.TextViewModel textModel = this.textModel;
        app.dorrino.viewmodel.place.PlaceDetailViewModel placeDetailModel = this.placeDetailModel;
        LiveData<java.lang.String> textModelPlaceDetailNameGet = null;
        LiveData<java.lang.String> textModelPlaceDetailAddressGet = null;
        LiveData<java.util.ArrayList<java.lang.String>> placeDetailModelCollectionGet = null;
        LiveData<java.lang.String> placeDetailModelTitleGet = null;

        // 0x292 groups the text-model reads: bits 1 and 4 for the name and address LiveData, bit 7
        // for the text model itself and bit 9 for a full rebind.
        if ((dirtyFlags & 0x292L) != 0) {

            if ((dirtyFlags & 0x282L) != 0) {

                    if (textModel != null) {
                        // read textModel.placeDetailName
                        textModelPlaceDetailNameGet = textModel.placeDetailName;
                    }
                    // Re-registers slot 1 on the current name LiveData. With a null text model it
                    // passes null and the old registration is dropped, so a replaced model stops
                    // driving the view.
                    updateLiveDataRegistration(1, textModelPlaceDetailNameGet);


                if (textModelPlaceDetailNameGet != null) {
                    // read textModel.placeDetailName.getValue()
                    textModelPlaceDetailNameGetValue = textModelPlaceDetailNameGet.getValue();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (textModel != null) {
                        // read textModel.placeDetailAddress
                        textModelPlaceDetailAddressGet = textModel.placeDetailAddress;
                    }
                    updateLiveDataRegistration(4, textModelPlaceDetailAddressGet);


                if (textModelPlaceDetailAddressGet != null) {
                    // read textModel.placeDetailAddress.getValue()
                    textModelPlaceDetailAddressGetValue = textModelPlaceDetailAddressGet.getValue();
                }
            }
        }
        // 0x32c groups the place-model reads: bits 2, 3 and 5 for photo, title and list, bit 8 for
        // the place model and bit 9 for a full rebind.
        if ((dirtyFlags & 0x32cL) != 0) {

            // Example: a photo change alone sets 0x4. Masks 0x304 and 0x32c match but 0x308 and
            // 0x320 do not, so only the photo is re-read and only imageView is updated.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (placeDetailModel != null) {
                        // read placeDetailModel.photoLiveData
                        placeDetailModelBigPhotoGet = placeDetailModel.photoLiveData;
                    }
                    updateLiveDataRegistration(2, placeDetailModelBigPhotoGet);


                if (placeDetailModelBigPhotoGet != null) {
                    // read placeDetailModel.photoLiveData.getValue()
                    placeDetailModelBigPhotoGetValue = placeDetailModelBigPhotoGet.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (placeDetailModel != null) {
                        // read placeDetailModel.titleLiveData
                        placeDetailModelTitleGet = placeDetailModel.titleLiveData;
                    }
                    updateLiveDataRegistration(3, placeDetailModelTitleGet);


                if (placeDetailModelTitleGet != null) {
                    // read placeDetailModel.titleLiveData.getValue()
                    placeDetailModelTitleGetValue = placeDetailModelTitleGet.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (placeDetailModel != null) {
                        // read placeDetailModel.getPhotosLiveData()
                        placeDetailModelCollectionGet = placeDetailModel.getPhotosLiveData();
                    }
                    updateLiveDataRegistration(5, placeDetailModelCollectionGet);


                if (placeDetailModelCollectionGet != null) {
                    // read placeDetailModel.get().getValue()
                    placeDetailModelCollectionGetValue = placeDetailModelCollectionGet.getValue();
                }
            }
        }
        // Each view update uses the same mask as the read that feeds it, so a value is pushed only
        // when it was read in this pass. Unread values stay null and are never applied.
        if ((dirtyFlags & 0x304L) != 0) {

            // If the model, the LiveData or its value is null, null is passed to loadImage.
            app.dorrino.utils.binding.ViewBindings.loadImage(this.imageView, placeDetailModelBigPhotoGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            app.dorrino.utils.binding.ViewBindings.setVisibleIfNotEmptyList(this.recyclerView, placeDetailModelCollectionGetValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, textModelPlaceDetailAddressGetValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitorsView, textModelPlaceDetailNameGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, placeDetailModelTitleGetValue);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // The toolbar model is passed on only when bit 6 or bit 9 is set. A null model is
            // passed through as is.
            this.includedAppBar.setViewModel(toolbarModel);
        }
        // Runs the included binding's pending bindings now, inside this pass, whatever the flags
        // were.
        ViewDataBinding.executeBindingsOn(includedAppBar);
    }
    // bits 0-5: observed fields, 6-8: variables, 9: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1, 3 and 4 map to the toolbar, text and place models, the same ids each setter
        // passes to notifyPropertyChanged. Any other id returns false.
        switch (variableId) {
            case 1:
                setToolbarModel((app.dorrino.viewmodel.toolbar.ToolbarViewModel) variable);
                return true;
            case 3:
                setTextModel((app.dorrino.viewmodel.text.TextViewModel) variable);
                return true;
            case 4:
                setPlaceDetailModel((app.dorrino.viewmodel.place.PlaceDetailViewModel) variable);
                return true;
        }
        return false;
    }
}
