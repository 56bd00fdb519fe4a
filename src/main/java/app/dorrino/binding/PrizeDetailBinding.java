/*
 * Binds a prize detail layout to two view models, a TextViewModel for label strings and a
 * PrizeListViewModel for the prize list, rank and points. Each public setter stores its model,
 * raises a dirty bit and requests a rebind. executeBindings then reads only the LiveData sources
 * whose bits are set and re-registers each one in a numbered observer slot. It finally writes the
 * values into the views. A LiveData change comes back through onFieldChange, whose per-slot
 * handler raises that source's own bit, so the next pass refreshes just the views fed by it.
 * mDirtyFlags is shared state between callbacks and the binding pass, and each access to it holds
 * the lock on this.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.data.model.Prize;
import app.dorrino.utils.binding.ViewBindings;
import app.dorrino.viewmodel.PrizeListViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

import java.util.ArrayList;

public class PrizeDetailBinding extends PrizeListBinding  {

    /**
     * The layout has no include tags, so mapBindings is given no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Lists views that have an id but no binding expression. They take indices 10 to 12 in the
        // bindings array, after the tagged views at 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.tourists, 11);
        sViewsWithIds.put(R.id.points, 12);
    }

    // views
    private final NestedScrollView scrollView;
    private final TextView pointsText;
    private final TextView touristsText;
    private final TextView imageText;

    public PrizeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 13 sizes the array for indices 0 through 12, the highest index read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PrizeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observer slots, 0 to 8. It matches the nine cases in onFieldChange
        // and the slot numbers passed to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to find each bound view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.prizeRecyclerView.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.pointsText = (android.widget.TextView) bindings[1];
        this.pointsText.setTag(null);
        this.touristsText = (android.widget.TextView) bindings[3];
        this.touristsText.setTag(null);
        this.imageText = (android.widget.TextView) bindings[4];
        this.imageText.setTag(null);
        this.prizeOneText.setTag(null);
        this.prizeThreeText.setTag(null);
        this.prizeFourText.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind. Until a view model is set, every value read is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x800. Setting only this bit is
            // therefore enough for the next pass to read every source and set every view. Other
            // pending bits can be overwritten because this one covers them.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, whether from a setter, a LiveData change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Routes a change from observer slot localFieldId to its handler. The slot number is the
        // same one used in updateLiveDataRegistration, for example slot 3 for
        // textViewModel.menuPrizes. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangePrizes((android.arch.lifecycle.MutableLiveData<java.util.ArrayList<app.dorrino.data.model.Prize>>) variable, fieldId);
            case 1 :
                return onChangeImageTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
            case 2 :
                return onChangeTouristsSubtitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
            case 3 :
                return onChangePointsTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
            case 4 :
                return onChangeTouristsTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
            case 5 :
                return onChangePrizeDescription((android.arch.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
            case 6 :
                return onChangeTourTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
            case 7 :
                return onChangePrizeName((android.arch.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
            case 8 :
                return onChangeTextBlock((android.arch.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
        }
        return false;
    }

    @Override
    public void setTextViewModel( TextViewModel TextViewModel) {
        // Replacing the model raises 0x200. That bit is in every textViewModel mask, 0xa02 through
        // 0xa40 and 0xb00, so the next pass re-reads all six text fields and re-registers slots 1,
        // 2, 3, 4, 6 and 8 on the new model's LiveData.
        this.textViewModel = TextViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Id 3 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPrizeListViewModel( PrizeListViewModel PrizeListViewModel) {
        // 0x400 is in the masks 0xc01, 0xc20 and 0xc80. Swapping the list model therefore re-reads
        // getPrizes(), rankText and pointsText and moves slots 0, 5 and 7 to the new sources.
        this.prizeListViewModel = PrizeListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Id 4 matches the setVariable case that calls this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while
            // views are being set then raises a fresh bit for the next pass instead of being wiped
            // out when this pass ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewModelPlaceDetailNameGet = null;
        java.lang.String textViewModelAboutTitleGet = null;
        java.lang.String textViewModelMenuPrizesGet = null;
        LiveData<ArrayList<Prize>> prizeListViewModelPrizesGetValue = null;
        java.util.ArrayList<Prize> prizeListViewModelPrizesGet = null;
        app.dorrino.viewmodel.text.TextViewModel textViewModel = this.textViewModel;
        app.dorrino.viewmodel.PrizeListViewModel prizeListViewModel = this.prizeListViewModel;
        java.lang.String textViewModelPermissionTitleGet = null;
        java.lang.String prizeListViewModelRankTextGet = null;
        java.lang.String textViewModelAboutSubtitleGet = null;
        java.lang.String prizeListViewModelPointsTextGet = null;
        java.lang.String textViewModelCompetitionButtonGet = null;

        // 0xb5e combines 0x800, 0x200 and the six textViewModel field bits 0x100, 0x40, 0x10, 0x8,
        // 0x4 and 0x2. The block runs only if invalidateAll, the text model or one of its fields
        // changed.
        if ((dirtyFlags & 0xb5eL) != 0) {


            // For example, if only aboutTitle emits, dirtyFlags is 0x4. That matches 0xb5e and
            // 0xa04 here but no other text mask, so only aboutTitle is read and only touristsText
            // is set below. If textViewModel is null, the value stays null and setText receives
            // null.
            if ((dirtyFlags & 0xa02L) != 0) {
                    // read textViewModel.placeDetailName
                    LiveData<String> textViewModelPlaceDetailName = (textViewModel) != null ? textViewModel.placeDetailName : null;

                    // The source is registered again on each pass, so slot 1 follows whatever
                    // LiveData the current model holds once the model has been replaced.
                    updateLiveDataRegistration(1, textViewModelPlaceDetailName);

                if (textViewModelPlaceDetailName != null) {
                    textViewModelPlaceDetailNameGet = textViewModelPlaceDetailName.getValue();
                }
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                    // read textViewModel.aboutTitle
                    LiveData<String> textViewModelAboutTitle = (textViewModel) != null ? textViewModel.aboutTitle : null;

                    updateLiveDataRegistration(2, textViewModelAboutTitle);

                if (textViewModelAboutTitle != null) {
                    textViewModelAboutTitleGet = textViewModelAboutTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                    // read textViewModel.menuPrizes
                    LiveData<String> textViewModelMenuPrizes = (textViewModel) != null ? textViewModel.menuPrizes : null;

                    updateLiveDataRegistration(3, textViewModelMenuPrizes);

                if (textViewModelMenuPrizes != null) {
                    textViewModelMenuPrizesGet = textViewModelMenuPrizes.getValue();
                }
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                    // read textViewModel.permissionTitle
                    LiveData<String> textViewModelPermissionTitle = (textViewModel) != null ? textViewModel.permissionTitle : null;

                    updateLiveDataRegistration(4, textViewModelPermissionTitle);

                if (textViewModelPermissionTitle != null) {
                    textViewModelPermissionTitleGet = textViewModelPermissionTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                    // read textViewModel.aboutSubtitle
                    LiveData<String> textViewModelAboutSubtitle = (textViewModel) != null ? textViewModel.aboutSubtitle : null;

                    updateLiveDataRegistration(6, textViewModelAboutSubtitle);

                if (textViewModelAboutSubtitle != null) {
                    textViewModelAboutSubtitleGet = textViewModelAboutSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xb00L) != 0) {
                    // read textViewModel.competitionButton
                    LiveData<String> textViewModelCompetitionButton = (textViewModel) != null ? textViewModel.competitionButton : null;

                    updateLiveDataRegistration(8, textViewModelCompetitionButton);

                if (textViewModelCompetitionButton != null) {
                    textViewModelCompetitionButtonGet = textViewModelCompetitionButton.getValue();
                }
            }
        }
        // 0xca1 combines 0x800, 0x400 and the list-model field bits 0x80, 0x20 and 0x1.
        if ((dirtyFlags & 0xca1L) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {
                    // read prizeListViewModel.getPrizes()
                    prizeListViewModelPrizesGetValue = (prizeListViewModel) != null ? prizeListViewModel.getPrizes() : null;

                    // Slot 0 watches the LiveData returned by getPrizes(). A new emission comes
                    // back through onChangePrizes as bit 0x1.
                    updateLiveDataRegistration(0, prizeListViewModelPrizesGetValue);

                if (prizeListViewModelPrizesGetValue != null) {
                    // read prizeListViewModel.getPrizes().getValue()
                    prizeListViewModelPrizesGet = prizeListViewModelPrizesGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read prizeListViewModel.rankText
                    LiveData<String> prizeListViewModelRankText = (prizeListViewModel) != null ? prizeListViewModel.rankText : null;

                    updateLiveDataRegistration(5, prizeListViewModelRankText);

                if (prizeListViewModelRankText != null) {
                    prizeListViewModelRankTextGet = prizeListViewModelRankText.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    // read prizeListViewModel.pointsText
                    LiveData<String> prizeListViewModelPointsText = (prizeListViewModel) != null ? prizeListViewModel.pointsText : null;

                    updateLiveDataRegistration(7, prizeListViewModelPointsText);

                if (prizeListViewModelPointsText != null) {
                    prizeListViewModelPointsTextGet = prizeListViewModelPointsText.getValue();
                }
            }
        }
        // Go by the masks, not the view names: titleText shows menuPrizes, pointsText shows
        // permissionTitle, and prizeThreeText shows prizeListViewModel.pointsText.
        if ((dirtyFlags & 0xa08L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, textViewModelMenuPrizesGet);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, textViewModelCompetitionButtonGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The list passed here is null when prizeListViewModel is null, when getPrizes()
            // returns null, or when the LiveData holds no value yet.
            ViewBindings.setVisibleIfNotEmptyList(this.prizeRecyclerView, prizeListViewModelPrizesGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            TextViewBindingAdapter.setText(this.pointsText, textViewModelPermissionTitleGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            TextViewBindingAdapter.setText(this.touristsText, textViewModelAboutTitleGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            TextViewBindingAdapter.setText(this.imageText, textViewModelAboutSubtitleGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            TextViewBindingAdapter.setText(this.prizeOneText, textViewModelPlaceDetailNameGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextViewBindingAdapter.setText(this.prizeThreeText, prizeListViewModelPointsTextGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapter.setText(this.prizeFourText, prizeListViewModelRankTextGet);
        }
    }
    /**
     * Slot 0, getPrizes(), raises 0x1. That bit matches only 0xca1 and 0xc01, so just the prize
     * list is re-read and prizeRecyclerView updated. Only fieldId 0 is handled, and any other id
     * returns false.
     */
    private boolean onChangePrizes(android.arch.lifecycle.MutableLiveData<java.util.ArrayList<app.dorrino.data.model.Prize>> PrizeListViewModelPrizes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 is registered for textViewModel.placeDetailName and raises 0x2, which reaches only
     * the 0xa02 read and the prizeOneText update.
     */
    private boolean onChangeImageTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> TextViewModelPlaceDetailName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 carries textViewModel.aboutTitle. Its bit 0x4 refreshes touristsText through mask
     * 0xa04.
     */
    private boolean onChangeTouristsSubtitle(android.arch.lifecycle.MutableLiveData<java.lang.String> TextViewModelAboutTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 carries textViewModel.menuPrizes. Its bit 0x8 refreshes titleText through mask 0xa08.
     */
    private boolean onChangePointsTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> TextViewModelMenuSettings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 carries textViewModel.competitionButton. Its bit 0x100 refreshes subtitleText through
     * mask 0xb00.
     */
    private boolean onChangeTextBlock(android.arch.lifecycle.MutableLiveData<java.lang.String> TextViewModelCompetitionButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 carries prizeListViewModel.pointsText. Its bit 0x80 refreshes prizeThreeText through
     * mask 0xc80.
     */
    private boolean onChangePrizeName(android.arch.lifecycle.MutableLiveData<java.lang.String> PrizeListViewModelPointsText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 carries textViewModel.aboutSubtitle. Its bit 0x40 refreshes imageText through mask
     * 0xa40.
     */
    private boolean onChangeTourTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> TextViewModelAboutSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 carries prizeListViewModel.rankText. Its bit 0x20 refreshes prizeFourText through
     * mask 0xc20.
     */
    private boolean onChangePrizeDescription(android.arch.lifecycle.MutableLiveData<java.lang.String> PrizeListViewModelRankText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 carries textViewModel.permissionTitle. Its bit 0x10 refreshes pointsText through mask
     * 0xa10.
     */
    private boolean onChangeTouristsTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> TextViewModelPermissionTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prizeListViewModel.getPrizes()
        flag 1 (0x2L): textViewModel.placeDetailName
        flag 2 (0x4L): textViewModel.aboutTitle
        flag 3 (0x8L): textViewModel.menuPrizes
        flag 4 (0x10L): textViewModel.permissionTitle
        flag 5 (0x20L): prizeListViewModel.rankText
        flag 6 (0x40L): textViewModel.aboutSubtitle
        flag 7 (0x80L): prizeListViewModel.pointsText
        flag 8 (0x100L): textViewModel.competitionButton
        flag 9 (0x200L): textViewModel
        flag 10 (0x400L): prizeListViewModel
        flag 11 (0x800L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 3 and 4 are the same ids the setters pass to notifyPropertyChanged. Any
        // other id returns false, which tells the caller this layout has no such variable.
        switch (variableId) {
            case 3:
                setTextViewModel((TextViewModel) variable);
                return true;
            case 4:
                setPrizeListViewModel((PrizeListViewModel) variable);
                return true;
        }
        return false;
    }
}
