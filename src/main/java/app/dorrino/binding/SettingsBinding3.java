package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.binding.listener.ClickListener;
import app.dorrino.utils.binding.ViewBindings;
import app.dorrino.viewmodel.settings.SettingsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Binds the settings screen to SettingsViewModel. mDirtyFlags holds one bit per observed LiveData
 * (0x1 through 0x10000, registration ids 0 to 16), 0x20000 for a new view model and 0x40000 for a
 * full invalidate. A view is rewritten only when its own bit or one of those two top bits is set.
 */
public class SettingsBinding3 extends SettingsBindingBase implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. Each id maps to its slot in the bindings
     * array, and the private constructor casts those same slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 18);
        sViewsWithIds.put(R.id.my_photos_container, 19);
        sViewsWithIds.put(R.id.language, 20);
        sViewsWithIds.put(R.id.rank, 21);
        sViewsWithIds.put(R.id.name_abbreviation, 22);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. The
     * constructor narrows it to 0x40000 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public SettingsBinding3(DataBindingComponent bindingComponent, View root) {
        // 23 is the number of view slots, 0 through 22. It must cover the highest slot used in
        // sViewsWithIds (22).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private SettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of LiveData registration ids, 0 through 16, shared by onFieldChange and
        // updateLiveDataRegistration. Each cast slot must hold a view of that type, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 17
                , (TextView) bindings[17]
                , (RelativeLayout) bindings[18]
                , (CardView) bindings[20]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[4]
                , (CircleImageView) bindings[12]
                , (TextView) bindings[2]
                , (CardView) bindings[21]
                , (TextView) bindings[3]
        );
        // Each bound view's tag is cleared once it has been located, and setRootTag then ties the
        // root view to this binding.
        this.titleText.setTag(null);
        this.photosTitle.setTag(null);
        this.photosList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.summaryText.setTag(null);
        this.detailText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        // invalidate target and a listener if bindings not empty
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a bit set on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40000 already forces every view and any other bit
            // would add nothing.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Each handler marks only its own bit, and only for fieldId 0, which is a change of the
     * LiveData value itself. Any other fieldId returns false and causes no rebind. The bit, not
     * the handler name, links a handler to its LiveData: this one sets 0x2000 for registration 13,
     * labelShare.
     */
    private boolean onChangeModelCaption(MutableLiveData<String> modelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLists(MutableLiveData<ArrayList<String>> modelLists, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabel(MutableLiveData<String> modelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelStatus(MutableLiveData<String> modelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIcon(MutableLiveData<String> modelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDetail(MutableLiveData<String> modelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCount(MutableLiveData<Integer> modelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelHeader(MutableLiveData<String> modelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(MutableLiveData<String> modelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDescription(MutableLiveData<String> modelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelValue(MutableLiveData<String> modelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelText(MutableLiveData<String> modelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(MutableLiveData<String> modelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelNote(MutableLiveData<String> modelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCode(MutableLiveData<String> modelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSummary(MutableLiveData<String> modelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFooter(MutableLiveData<String> modelFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeModelCode((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeModelLabel((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeModelDetail((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeModelNote((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeModelSummary((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeModelDescription((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeModelStatus((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeModelHeader((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeModelIcon((MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeModelFooter((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeModelText((MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeModelCaption((MutableLiveData<String>) object, fieldId);
            case 14:
                return onChangeModelCount((MutableLiveData<Integer>) object, fieldId);
            case 15:
                return onChangeModelLists((MutableLiveData<ArrayList<String>>) object, fieldId);
            case 16:
                return onChangeModelValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives while views are
        // being written sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SettingsViewModel model = this.mSettingsViewModel;

        String modelSignOut = null;
        int modelProfileFlag = 0;
        String modelSubtitle = null;
        String modelStatus = null;
        String modelCaption = null;
        String modelDetail = null;
        String modelNote = null;
        String modelCode = null;
        String modelLabel = null;
        String modelSummary = null;
        String modelDescription = null;
        String modelHeader = null;
        String modelIcon = null;
        String modelFooter = null;
        ArrayList<String> modelLists = null;
        String modelValue = null;
        String modelText = null;

        // 0x7ffff covers all 19 bits. If none is set, nothing is read.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Each mask is the field's own bit plus 0x60000, meaning a new view model or a full
            // invalidate. For example, 0x60001 = 0x1 | 0x20000 | 0x40000 for labelSignOut.
            if ((dirtyFlags & 0x60001L) != 0) {

                LiveData<String> labelSignOut = null;
                if (model != null) {
                    labelSignOut = model.labelSignOut;
                }
                // Registering under a fixed id moves observation to the current model's LiveData.
                // With no model, null is registered and the value stays null, so the bound view is
                // cleared.
                updateLiveDataRegistration(0, labelSignOut);
                if (labelSignOut != null) {
                    modelSignOut = labelSignOut.getValue();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                LiveData<String> labelProfile = null;
                if (model != null) {
                    labelProfile = model.labelProfile;
                }
                updateLiveDataRegistration(1, labelProfile);
                if (labelProfile != null) {
                    modelSubtitle = labelProfile.getValue();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                LiveData<String> rank = null;
                if (model != null) {
                    rank = model.rank;
                }
                updateLiveDataRegistration(2, rank);
                if (rank != null) {
                    modelCode = rank.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                LiveData<String> userName = null;
                if (model != null) {
                    userName = model.userName;
                }
                updateLiveDataRegistration(3, userName);
                if (userName != null) {
                    modelLabel = userName.getValue();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                LiveData<String> labelName = null;
                if (model != null) {
                    labelName = model.labelName;
                }
                updateLiveDataRegistration(4, labelName);
                if (labelName != null) {
                    modelDetail = labelName.getValue();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                LiveData<String> abbreviation = null;
                if (model != null) {
                    abbreviation = model.abbreviation;
                }
                updateLiveDataRegistration(5, abbreviation);
                if (abbreviation != null) {
                    modelNote = abbreviation.getValue();
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                LiveData<String> labelPlaces = null;
                if (model != null) {
                    labelPlaces = model.labelPlaces;
                }
                updateLiveDataRegistration(6, labelPlaces);
                if (labelPlaces != null) {
                    modelSummary = labelPlaces.getValue();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                LiveData<String> toursCount = null;
                if (model != null) {
                    toursCount = model.toursCount;
                }
                updateLiveDataRegistration(7, toursCount);
                if (toursCount != null) {
                    modelDescription = toursCount.getValue();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                LiveData<String> labelDelete = null;
                if (model != null) {
                    labelDelete = model.labelDelete;
                }
                updateLiveDataRegistration(8, labelDelete);
                if (labelDelete != null) {
                    modelStatus = labelDelete.getValue();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                LiveData<String> labelSettings = null;
                if (model != null) {
                    labelSettings = model.labelSettings;
                }
                updateLiveDataRegistration(9, labelSettings);
                if (labelSettings != null) {
                    modelHeader = labelSettings.getValue();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                LiveData<String> labelTerms = null;
                if (model != null) {
                    labelTerms = model.labelTerms;
                }
                updateLiveDataRegistration(10, labelTerms);
                if (labelTerms != null) {
                    modelIcon = labelTerms.getValue();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {

                LiveData<String> labelPhotos = null;
                if (model != null) {
                    labelPhotos = model.labelPhotos;
                }
                updateLiveDataRegistration(11, labelPhotos);
                if (labelPhotos != null) {
                    modelFooter = labelPhotos.getValue();
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {

                LiveData<String> labelContact = null;
                if (model != null) {
                    labelContact = model.labelContact;
                }
                updateLiveDataRegistration(12, labelContact);
                if (labelContact != null) {
                    modelText = labelContact.getValue();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                LiveData<String> labelShare = null;
                if (model != null) {
                    labelShare = model.labelShare;
                }
                updateLiveDataRegistration(13, labelShare);
                if (labelShare != null) {
                    modelCaption = labelShare.getValue();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                LiveData<Integer> userProfileFlag = null;
                if (model != null) {
                    userProfileFlag = model.flagResource;
                }
                updateLiveDataRegistration(14, userProfileFlag);
                Integer userProfileFlagInteger = null;
                if (userProfileFlag != null) {
                    userProfileFlagInteger = userProfileFlag.getValue();
                }
                // safeUnbox yields 0 for a null Integer, so modelProfileFlag is 0 when there is no
                // model or no value.
                modelProfileFlag = ViewDataBinding.safeUnbox(userProfileFlagInteger);
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                LiveData<ArrayList<String>> photos = null;
                if (model != null) {
                    photos = model.getPhotos();
                }
                updateLiveDataRegistration(15, photos);
                if (photos != null) {
                    modelLists = photos.getValue();
                }
            }
            if ((dirtyFlags & 0x70000L) != 0) {

                LiveData<String> pointsText = null;
                if (model != null) {
                    pointsText = model.pointsText;
                }
                updateLiveDataRegistration(16, pointsText);
                if (pointsText != null) {
                    modelValue = pointsText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60010L) != 0) {
            // api target 1

            ViewBindings.setVisibleIfNotEmpty((View) this.titleText, modelDetail);
            // The same labelName value drives both the visibility and the HTML text of btnLogout,
            // so the two always change together.
            ViewBindings.setHtmlText(this.titleText, modelDetail);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.photosTitle, modelText);
        }
        // mLists visibility and the list content of mText both come from photos under the same
        // mask.
        if ((dirtyFlags & 0x68000L) != 0) {
            // api target 1

            ViewBindings.setVisibleIfNotEmptyList(this.photosList, modelLists);
            ViewBindings.setVisibleIfNotEmptyList(this.summaryText, modelLists);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, modelLabel);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView10, modelHeader);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView11, modelSignOut);
        }
        // Listeners are attached only on a full invalidate, never when the view model changes.
        // That is enough because onViewClicked reads settingsViewModel at click time.
        if ((dirtyFlags & 0x40000L) != 0) {
            // api target 1

            this.mboundView13.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback1);
            this.summaryText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView13, modelStatus);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView14, modelCode);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView15, modelValue);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView16, modelNote);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, modelFooter);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.summaryText, modelIcon);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.detailText, modelCaption);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.subtitleText, modelDescription);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            // api target 1

            ViewBindings.setImageRes(this.avatarImage, modelProfileFlag);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.nameText, modelSubtitle);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.ratingText, modelSummary);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Each case reads the current view model when the click happens and does nothing if none
        // is set. Clicks before setSettingsViewModel, or after it is set to null, are therefore
        // ignored.
        switch (sourceId) {
            case 2:
                // settingsViewModel
                SettingsViewModel settingsViewModel = this.mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = false;
                // settingsViewModel != null
                settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                // settingsViewModel.requestSignOut()
                if (settingsViewModelJavaLangObjectNull) {
                    settingsViewModel.requestSignOut();
                }
                break;
            case 1:
                // settingsViewModel
                SettingsViewModel settingsViewModel1 = this.mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull1 = false;
                // settingsViewModel != null
                settingsViewModelJavaLangObjectNull1 = (settingsViewModel1) != (null);
                // settingsViewModel.requestShare()
                if (settingsViewModelJavaLangObjectNull1) {
                    settingsViewModel1.requestShare();
                }
                break;
            case 3:
                // settingsViewModel
                SettingsViewModel settingsViewModel2 = this.mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull2 = false;
                // settingsViewModel != null
                settingsViewModelJavaLangObjectNull2 = (settingsViewModel2) != (null);
                // settingsViewModel.requestDelete()
                if (settingsViewModelJavaLangObjectNull2) {
                    settingsViewModel2.requestDelete();
                }
                break;
        }
    }

    @Override
    public void setSettingsViewModel(SettingsViewModel viewModel) {
        // The field is assigned before the bit is set, so the pass this triggers reads the new
        // model. Bit 0x20000 is in every field mask, so all seventeen LiveData are re-registered
        // against the new model.
        this.mSettingsViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        // Observers of this binding's properties are told before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setSettingsViewModel((SettingsViewModel) variable);
                return true;
        }
        return false;
    }
}
