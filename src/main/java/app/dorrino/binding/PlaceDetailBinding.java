/*
 * Keeps the views of one layout in step with three view models and an included toolbar binding.
 * Setters and LiveData change handlers only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-registers the LiveData it reads, and
 * writes only the views whose masks match. Registration slots 1 to 4 hold ratings,
 * placeDetailHours, errorLiveData and competitionButton, and slot 0 belongs to the included
 * toolbar binding. The toolbar binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.data.model.Rating;
import app.dorrino.utils.binding.ViewBindings;
import app.dorrino.viewmodel.place.PlaceDetailRatingViewModel;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

import java.util.ArrayList;

/**
 * Binds the more-ratings screen to three view models plus an included toolbar binding,
 * appBarBinding.
 * Bits: 0x1 include, 0x2 ratings, 0x4 placeDetailHours, 0x8 errorLiveData, 0x10 competitionButton,
 * 0x20 toolbar model, 0x40 text model, 0x80 rating model, 0x100 full invalidate.
 */
public class PlaceDetailBinding extends DetailBindingBase {

    /**
     * The included toolbar layout sits inside the view at index 1 and is stored at index 6. The 8
     * is the size of the bindings array and matches the view count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"app_bar_detail"}, new int[]{6}, new int[]{R.layout.app_bar_detail});
        sViewsWithIds = new SparseIntArray();
        // reviews_found is located by its resource id and lands in slot 7. The constructor passes
        // that slot on as the LinearLayout, and executeBindings never writes to it.
        sViewsWithIds.put(R.id.reviews_found, 7);
    }

    private final RelativeLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x100.
     */
    private long mDirtyFlags = -1;

    public PlaceDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an 8-slot array, laid out as
        // sIncludes and sViewsWithIds describe. The private constructor then unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlaceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields and matches the localFieldId cases 0 to 4 in
        // onFieldChange. Slots 0, 4, 5, 7 and 6 become the root, titleText, recyclerView, the
        // reviews_found layout and appBarBinding.
        super(bindingComponent, root, 5
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[5]
                , (LinearLayout) bindings[7]
                , (ToolbarBinding) bindings[6]
        );
        // Each bound view's tag is cleared once mapBindings has used it to locate the view.
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidate target and a listener if bindings not empty
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any of this binding's bits is set, or while the included toolbar
        // binding still has work, so a caller waiting on this binding also waits for the toolbar.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone is enough, because every mask in executeBindings includes it. The next
            // pass therefore re-reads all LiveData and rewrites all views.
            mDirtyFlags = 0x100L;
        }
        // The toolbar binding is invalidated as well. executeBindings only hands it the view model
        // under 0x120, and the toolbar's own fields follow its own flags.
        this.appBarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * A slot 0 change from the included binding sets bit 0x1, which no mask in executeBindings
     * tests. Its effects are that hasPendingBindings turns true and, because the handler returns
     * true, a rebind is requested; during that rebind executeBindingsOn runs the toolbar.
     */
    private boolean onChangeAppBarBinding(ToolbarBinding appBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0, a new value of the LiveData itself, counts; other field ids return false and
     * change nothing. The handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeRatingsList(MutableLiveData<ArrayList<Rating>> ratingsList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRatingViewModelErrorLiveData(MutableLiveData<String> errorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextViewModelPlaceDetailHours(MutableLiveData<String> placeDetailHours, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextViewModelCompetitionButton(MutableLiveData<String> competitionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. So case
        // 2 is placeDetailHours and case 3 is errorLiveData, even though their handlers are
        // declared in the other order.
        switch (localFieldId) {
            case 0:
                return onChangeAppBarBinding((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeRatingsList((MutableLiveData<ArrayList<Rating>>) object, fieldId);
            case 2:
                return onChangeTextViewModelPlaceDetailHours((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeRatingViewModelErrorLiveData((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeTextViewModelCompetitionButton((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ToolbarViewModel toolbarViewModel = this.mToolbarViewModel;
        TextViewModel textViewModel = this.mTextViewModel;
        PlaceDetailRatingViewModel ratingViewModel = this.mRatingViewModel;

        ArrayList<Rating> ratingViewModelRatings = null;
        String textViewModelPlaceDetailHoursValue = null;
        String textViewModelCompetitionButtonValue = null;
        String ratingViewModelErrorLiveDataValue = null;

        // 0x154 is the union of the two text-model masks below: 0x100, 0x40, and the bits 0x4 and
        // 0x10.
        if ((dirtyFlags & 0x154L) != 0) {

            // 0x144 = 0x100 | 0x40 | 0x4, meaning a full invalidate, a new text model or a new
            // placeDetailHours value. Re-registering slot 2 moves observation to the current
            // model's LiveData; with a null model it registers null and the value stays null.
            if ((dirtyFlags & 0x144L) != 0) {

                LiveData<String> placeDetailHours = null;
                if (textViewModel != null) {
                    placeDetailHours = textViewModel.placeDetailHours;
                }
                updateLiveDataRegistration(2, placeDetailHours);
                if (placeDetailHours != null) {
                    textViewModelPlaceDetailHoursValue = placeDetailHours.getValue();
                }
            }
            // read textViewModel.competitionButton.value
            if ((dirtyFlags & 0x150L) != 0) {

                LiveData<String> competitionButton = null;
                if (textViewModel != null) {
                    competitionButton = textViewModel.competitionButton;
                }
                updateLiveDataRegistration(4, competitionButton);
                if (competitionButton != null) {
                    textViewModelCompetitionButtonValue = competitionButton.getValue();
                }
            }
        }
        // 0x18a joins the rating masks: 0x100, 0x80, and the bits 0x2 and 0x8.
        if ((dirtyFlags & 0x18aL) != 0) {

            if ((dirtyFlags & 0x182L) != 0) {

                LiveData<ArrayList<Rating>> ratings = null;
                if (ratingViewModel != null) {
                    // Ratings are read through getRatings() rather than a field. A null model or a
                    // null value is passed on as null to setVisibleIfNotEmptyList.
                    ratings = ratingViewModel.getRatings();
                }
                updateLiveDataRegistration(1, ratings);
                if (ratings != null) {
                    ratingViewModelRatings = ratings.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                LiveData<String> errorLiveData = null;
                if (ratingViewModel != null) {
                    errorLiveData = ratingViewModel.errorLiveData;
                }
                updateLiveDataRegistration(3, errorLiveData);
                if (errorLiveData != null) {
                    ratingViewModelErrorLiveDataValue = errorLiveData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x150L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleText, textViewModelCompetitionButtonValue);
        }
        // The ratings list only decides how recyclerView is shown; no list contents are set on it
        // here.
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            ViewBindings.setVisibleIfNotEmptyList(this.recyclerView, ratingViewModelRatings);
        }
        // The error text goes to mboundView2, while competitionButton went to titleText above.
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, ratingViewModelErrorLiveDataValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, textViewModelPlaceDetailHoursValue);
        }
        // 0x120 = 0x100 | 0x20. The toolbar model is handed on only after a full invalidate or a
        // setToolbarViewModel call, and it is not read as LiveData here.
        if ((dirtyFlags & 0x120L) != 0) {
            // api target 1

            this.appBarBinding.setViewModel(toolbarViewModel);
        }
        // Runs the included binding's pending work inside this pass on every call, whatever the
        // flags are.
        ViewDataBinding.executeBindingsOn(this.appBarBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding's own LiveData observations follow the same
        // lifecycle.
        this.appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setRatingViewModel(PlaceDetailRatingViewModel ratingViewModel) {
        // Each setter stores its model and sets that model's bit (0x80, 0x40 or 0x20). It then
        // notifies with the same id setVariable uses for that model and asks for a rebind. The
        // next pass re-reads every LiveData of that model.
        this.mRatingViewModel = ratingViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTextViewModel(TextViewModel textViewModel) {
        this.mTextViewModel = textViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setToolbarViewModel(ToolbarViewModel toolbarViewModel) {
        this.mToolbarViewModel = toolbarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1, 3 and 4 are the toolbar, text and rating models. Any other id returns false and
        // stores nothing.
        switch (variableId) {
            case 1:
                setToolbarViewModel((ToolbarViewModel) variable);
                return true;
            case 3:
                setTextViewModel((TextViewModel) variable);
                return true;
            case 4:
                setRatingViewModel((PlaceDetailRatingViewModel) variable);
                return true;
        }
        return false;
    }
}
