/*
 * Fills a settings screen from one SettingsViewModel: seventeen LiveData fields become texts,
 * visibilities, an image and a photo list, and three views forward clicks to the model. Bits 0x1
 * through 0x10000 belong to LiveData registrations 0 to 16, with bit 1 << n for registration n.
 * Bit 0x20000 marks a new view model and 0x40000 a full invalidate. Change handlers and
 * setSettingsViewModel only set bits and ask for a rebind. executeBindings later reads the bits
 * once, re-registers and reads each LiveData whose mask matches, then writes the views under the
 * same masks. Click handling reads the model at the moment of the click.
 */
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

public class SettingsBinding3 extends SettingsBindingBase implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These five views are located by resource id and placed in slots 18 to 22 of the 23-slot
        // bindings array.
        sViewsWithIds.put(R.id.image, 18);
        sViewsWithIds.put(R.id.my_photos_container, 19);
        sViewsWithIds.put(R.id.language, 20);
        sViewsWithIds.put(R.id.rank, 21);
        sViewsWithIds.put(R.id.name_abbreviation, 22);
    }

    /**
     * Views that are written here but not exposed by the base class. The number in each name is
     * the view's slot in the bindings array.
     */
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
    /**
     * The click listeners are created once in the constructor with ids 1 to 3, the same ids
     * onViewClicked switches on: 1 shares, 2 asks for more photos and 3 opens the language choice.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    /**
     * All bits start set, until the constructor's call to invalidateAll replaces them with
     * 0x40000.
     */
    private long mDirtyFlags = -1;

    public SettingsBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 23-slot array. Slots 0 to 17 hold the views whose tags the
        // constructor clears, and slots 18 to 22 hold those listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private SettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observed fields, one for each LiveData registration 0 to 16 handled
        // in onFieldChange.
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
        // The listeners are built after every view is assigned, but they are attached only in
        // executeBindings, under the invalidate bit.
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        // invalidate target and a listener if bindings not empty
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since there is no included binding to ask.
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
            // 0x40000 alone makes every mask in executeBindings match, because each mask contains
            // it. The next pass therefore re-registers all seventeen LiveData, rewrites every view
            // and attaches the click listeners.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Each handler marks only its own bit, and only for fieldId 0, which is a change of the
     * LiveData value itself. Any other fieldId returns false and causes no rebind. The bit, not
     * the handler name, links a handler to its LiveData: this one sets 0x2000 for registration 13,
     * labelMyPhotos.
     */
    private boolean onChangeModelLabelMyPhotos(MutableLiveData<String> modelLabelMyPhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * A photos change sets 0x8000. Under mask 0x68000 that bit updates both photosList and
     * summaryText.
     */
    private boolean onChangeModelPhotos(MutableLiveData<ArrayList<String>> modelPhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelUserName(MutableLiveData<String> modelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabelChangeButton(MutableLiveData<String> modelLabelChangeButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabelMorePhotos(MutableLiveData<String> modelLabelMorePhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabelEmail(MutableLiveData<String> modelLabelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 14, flagResource, holds an Integer. Its bit 0x4000 leads to setImageRes on
     * avatarImage.
     */
    private boolean onChangeModelFlagResource(MutableLiveData<Integer> modelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabelLanguage(MutableLiveData<String> modelLabelLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabelBeenTo(MutableLiveData<String> modelLabelBeenTo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelToursCount(MutableLiveData<String> modelToursCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * pointsText at slot 16 has 0x10000, the highest LiveData bit. Its mask 0x70000 is that bit
     * joined with 0x60000, following the same pattern as the other fields.
     */
    private boolean onChangeModelPointsText(MutableLiveData<String> modelPointsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabelListEmpty(MutableLiveData<String> modelLabelListEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabelLanguageValue(MutableLiveData<String> modelLabelLanguageValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelAbbreviation(MutableLiveData<String> modelAbbreviation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelRank(MutableLiveData<String> modelRank, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabelTouristPlaces(MutableLiveData<String> modelLabelTouristPlaces, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabelShareButton(MutableLiveData<String> modelLabelShareButton, int fieldId) {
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
        // The handlers above are declared out of slot order. The switch maps each slot to the
        // handler with the matching bit, for example slot 14 to the 0x4000 handler and slot 0 to
        // the 0x1 handler.
        switch (localFieldId) {
            case 0:
                return onChangeModelLabelLanguageValue((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeModelLabelBeenTo((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeModelRank((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeModelUserName((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeModelLabelEmail((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeModelAbbreviation((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeModelLabelTouristPlaces((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeModelToursCount((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeModelLabelChangeButton((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeModelLabelLanguage((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeModelLabelMorePhotos((MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeModelLabelShareButton((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeModelLabelListEmpty((MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeModelLabelMyPhotos((MutableLiveData<String>) object, fieldId);
            case 14:
                return onChangeModelFlagResource((MutableLiveData<Integer>) object, fieldId);
            case 15:
                return onChangeModelPhotos((MutableLiveData<ArrayList<String>>) object, fieldId);
            case 16:
                return onChangeModelPointsText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The model is read once into a local, so every field read in this pass comes from the
        // same instance.
        SettingsViewModel model = this.mSettingsViewModel;

        // Values start as null, or 0 for the flag. A view is written only when its mask matches,
        // so a view whose field did not change keeps its current content.
        String modelLabelLanguageValue = null;
        int modelFlagResource = 0;
        String modelLabelBeenTo = null;
        String modelLabelChangeButton = null;
        String modelLabelMyPhotos = null;
        String modelLabelEmail = null;
        String modelAbbreviation = null;
        String modelRank = null;
        String modelUserName = null;
        String modelLabelTouristPlaces = null;
        String modelToursCount = null;
        String modelLabelLanguage = null;
        String modelLabelMorePhotos = null;
        String modelLabelShareButton = null;
        ArrayList<String> modelPhotos = null;
        String modelPointsText = null;
        String modelLabelListEmpty = null;

        // 0x7ffff covers all nineteen bits, so the reading block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Each mask is the field's own bit plus 0x60000, meaning a new view model or a full
            // invalidate. For example, 0x60001 = 0x1 | 0x20000 | 0x40000 for labelLanguageValue.
            if ((dirtyFlags & 0x60001L) != 0) {

                LiveData<String> labelLanguageValue = null;
                if (model != null) {
                    labelLanguageValue = model.labelLanguageValue;
                }
                // Re-registering slot 0 moves observation to the current model's LiveData. With no
                // model it registers null and the value stays null; every block below works the
                // same way with its own slot.
                updateLiveDataRegistration(0, labelLanguageValue);
                if (labelLanguageValue != null) {
                    modelLabelLanguageValue = labelLanguageValue.getValue();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                LiveData<String> labelBeenTo = null;
                if (model != null) {
                    labelBeenTo = model.labelBeenTo;
                }
                updateLiveDataRegistration(1, labelBeenTo);
                if (labelBeenTo != null) {
                    modelLabelBeenTo = labelBeenTo.getValue();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                LiveData<String> rank = null;
                if (model != null) {
                    rank = model.rank;
                }
                updateLiveDataRegistration(2, rank);
                if (rank != null) {
                    modelRank = rank.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                LiveData<String> userName = null;
                if (model != null) {
                    userName = model.userName;
                }
                updateLiveDataRegistration(3, userName);
                if (userName != null) {
                    modelUserName = userName.getValue();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                LiveData<String> labelEmail = null;
                if (model != null) {
                    labelEmail = model.labelEmail;
                }
                updateLiveDataRegistration(4, labelEmail);
                if (labelEmail != null) {
                    modelLabelEmail = labelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                LiveData<String> abbreviation = null;
                if (model != null) {
                    abbreviation = model.abbreviation;
                }
                updateLiveDataRegistration(5, abbreviation);
                if (abbreviation != null) {
                    modelAbbreviation = abbreviation.getValue();
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                LiveData<String> labelTouristPlaces = null;
                if (model != null) {
                    labelTouristPlaces = model.labelTouristPlaces;
                }
                updateLiveDataRegistration(6, labelTouristPlaces);
                if (labelTouristPlaces != null) {
                    modelLabelTouristPlaces = labelTouristPlaces.getValue();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                LiveData<String> toursCount = null;
                if (model != null) {
                    toursCount = model.toursCount;
                }
                updateLiveDataRegistration(7, toursCount);
                if (toursCount != null) {
                    modelToursCount = toursCount.getValue();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                LiveData<String> labelChangeButton = null;
                if (model != null) {
                    labelChangeButton = model.labelChangeButton;
                }
                updateLiveDataRegistration(8, labelChangeButton);
                if (labelChangeButton != null) {
                    modelLabelChangeButton = labelChangeButton.getValue();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                LiveData<String> labelLanguage = null;
                if (model != null) {
                    labelLanguage = model.labelLanguage;
                }
                updateLiveDataRegistration(9, labelLanguage);
                if (labelLanguage != null) {
                    modelLabelLanguage = labelLanguage.getValue();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                LiveData<String> labelMorePhotos = null;
                if (model != null) {
                    labelMorePhotos = model.labelMorePhotos;
                }
                updateLiveDataRegistration(10, labelMorePhotos);
                if (labelMorePhotos != null) {
                    modelLabelMorePhotos = labelMorePhotos.getValue();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {

                LiveData<String> labelShareButton = null;
                if (model != null) {
                    labelShareButton = model.labelShareButton;
                }
                updateLiveDataRegistration(11, labelShareButton);
                if (labelShareButton != null) {
                    modelLabelShareButton = labelShareButton.getValue();
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {

                LiveData<String> labelListEmpty = null;
                if (model != null) {
                    labelListEmpty = model.labelListEmpty;
                }
                updateLiveDataRegistration(12, labelListEmpty);
                if (labelListEmpty != null) {
                    modelLabelListEmpty = labelListEmpty.getValue();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                LiveData<String> labelMyPhotos = null;
                if (model != null) {
                    labelMyPhotos = model.labelMyPhotos;
                }
                updateLiveDataRegistration(13, labelMyPhotos);
                if (labelMyPhotos != null) {
                    modelLabelMyPhotos = labelMyPhotos.getValue();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                // flagResource is the one Integer field and is unboxed below. The other sixteen
                // fields are Strings or the photo list.
                LiveData<Integer> userProfileFlag = null;
                if (model != null) {
                    userProfileFlag = model.flagResource;
                }
                updateLiveDataRegistration(14, userProfileFlag);
                Integer userProfileFlagInteger = null;
                if (userProfileFlag != null) {
                    userProfileFlagInteger = userProfileFlag.getValue();
                }
                // safeUnbox yields 0 for a null Integer, so modelFlagResource is 0 when there is no
                // model or no value.
                modelFlagResource = ViewDataBinding.safeUnbox(userProfileFlagInteger);
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                LiveData<ArrayList<String>> photos = null;
                if (model != null) {
                    // photos is read through getPhotos() rather than a field. Its value may be
                    // null and is passed on as is.
                    photos = model.getPhotos();
                }
                updateLiveDataRegistration(15, photos);
                if (photos != null) {
                    modelPhotos = photos.getValue();
                }
            }
            if ((dirtyFlags & 0x70000L) != 0) {

                LiveData<String> pointsText = null;
                if (model != null) {
                    pointsText = model.pointsText;
                }
                updateLiveDataRegistration(16, pointsText);
                if (pointsText != null) {
                    modelPointsText = pointsText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60010L) != 0) {
            // api target 1

            ViewBindings.setVisibleIfNotEmpty((View) this.titleText, modelLabelEmail);
            // The same labelEmail value drives both the visibility and the HTML text of titleText,
            // so the two always change together.
            ViewBindings.setHtmlText(this.titleText, modelLabelEmail);
        }
        // photosTitle shows labelListEmpty as plain text, and its visibility is not set here.
        if ((dirtyFlags & 0x61000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.photosTitle, modelLabelListEmpty);
        }
        // The visibility of photosList and of summaryText both come from photos under the same
        // mask.
        if ((dirtyFlags & 0x68000L) != 0) {
            // api target 1

            ViewBindings.setVisibleIfNotEmptyList(this.photosList, modelPhotos);
            // summaryText's visibility follows the photo list, while its text follows
            // labelMorePhotos under 0x60400. summaryText is also the view whose click triggers
            // requestMorePhotos.
            ViewBindings.setVisibleIfNotEmptyList(this.summaryText, modelPhotos);
        }
        // mboundView1 shows the user name as plain text, unlike titleText, which gets HTML.
        if ((dirtyFlags & 0x60008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, modelUserName);
        }
        // mboundView10 and mboundView11 show the language label and its current value. These come
        // from separate LiveData, so either one can change alone.
        if ((dirtyFlags & 0x60200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView10, modelLabelLanguage);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView11, modelLabelLanguageValue);
        }
        // Listeners are attached only under the full invalidate bit, not on a model change. A new
        // model needs no new listeners, because onViewClicked reads mSettingsViewModel at click
        // time.
        if ((dirtyFlags & 0x40000L) != 0) {
            // api target 1

            this.mboundView13.setOnClickListener(mCallback3);
            // mboundView5 shows labelShareButton and starts a share. mboundView13 shows
            // labelChangeButton and opens the language choice.
            this.mboundView5.setOnClickListener(mCallback1);
            this.summaryText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView13, modelLabelChangeButton);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView14, modelRank);
        }
        // pointsText goes to mboundView15 under its own mask, separate from rank in mboundView14
        // and abbreviation in mboundView16.
        if ((dirtyFlags & 0x70000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView15, modelPointsText);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView16, modelAbbreviation);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, modelLabelShareButton);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.summaryText, modelLabelMorePhotos);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.detailText, modelLabelMyPhotos);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.subtitleText, modelToursCount);
        }
        // modelFlagResource is 0 when there is no model or no value, and that 0 is still handed to
        // setImageRes.
        if ((dirtyFlags & 0x64000L) != 0) {
            // api target 1

            ViewBindings.setImageRes(this.avatarImage, modelFlagResource);
        }
        // nameText receives labelBeenTo and, below, ratingText receives labelTouristPlaces.
        if ((dirtyFlags & 0x60002L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.nameText, modelLabelBeenTo);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.ratingText, modelLabelTouristPlaces);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor. Each case reads
        // mSettingsViewModel at the moment of the click and calls the model only if it is
        // non-null, so a click before a model is set does nothing. Ids other than 1, 2 and 3 are
        // ignored.
        switch (sourceId) {
            // Id 2 belongs to mCallback2, which is attached to summaryText.
            case 2:
                // settingsViewModel
                SettingsViewModel settingsViewModel = this.mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = false;
                // settingsViewModel != null
                settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                // settingsViewModel.requestMorePhotos()
                if (settingsViewModelJavaLangObjectNull) {
                    settingsViewModel.requestMorePhotos();
                }
                break;
            // Id 1 belongs to mCallback1, which is attached to mboundView5.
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
            // Id 3 belongs to mCallback3, which is attached to mboundView13.
            case 3:
                // settingsViewModel
                SettingsViewModel settingsViewModel2 = this.mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull2 = false;
                // settingsViewModel != null
                settingsViewModelJavaLangObjectNull2 = (settingsViewModel2) != (null);
                // settingsViewModel.requestLanguage()
                if (settingsViewModelJavaLangObjectNull2) {
                    settingsViewModel2.requestLanguage();
                }
                break;
        }
    }

    @Override
    public void setSettingsViewModel(SettingsViewModel viewModel) {
        // Bit 0x20000 makes every field mask match on the next pass, so all seventeen LiveData are
        // re-registered against the new model while the click listeners stay as they are. With a
        // null model the views receive null values, or 0 for the flag image.
        this.mSettingsViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        // 4 is the same variable id that setVariable accepts for this model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is handled. Any other id returns false and nothing is stored.
        switch (variableId) {
            case 4:
                setSettingsViewModel((SettingsViewModel) variable);
                return true;
        }
        return false;
    }
}
