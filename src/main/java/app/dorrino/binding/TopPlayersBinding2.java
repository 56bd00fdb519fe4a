/*
 * Binds a TopPlayersViewModel to the top-players layout: eleven LiveData sources of the view model
 * fill text views, an avatar image and the players list, and a click on followText calls the view
 * model's updateSummary. Each source has a local field id from 0 to 10 and a matching bit in
 * mDirtyFlags; onFieldChange sets that bit, setViewModel sets 0x800 and invalidateAll sets 0x1000.
 * executeBindings takes and clears the flags under the lock, then re-reads, re-registers and
 * pushes to the views only those sources whose mask matches.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.data.model.User;
import app.dorrino.binding.listener.ClickListener;

import java.util.ArrayList;

public class TopPlayersBinding2 extends TopPlayersBinding implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: R.id.image goes to slot 12 and R.id.user_data
     * to slot 13, and the constructor passes both slots on to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 12);
        sViewsWithIds.put(R.id.user_data, 13);
    }

    /**
     * These views are bound only in this class; each is taken from a fixed slot of the mapped
     * array, slots 0 to 5 and 7.
     */
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final TextView rankText;
    private final TextView followText;
    private final TextView scoreText;
    private final TextView winsText;
    private final ImageView avatarImage;
    private final TextView nameText;
    /**
     * Built once in the constructor, with this object as the callback and id 1. It is attached to
     * followText only on a full refresh.
     */
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1000 before
     * any bind runs.
     */
    private long mDirtyFlags = -1;

    public TopPlayersBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Resolves 14 view slots from the root before delegating, so the private constructor can
        // cast each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TopPlayersBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 11 as the local field count, one slot for each LiveData source registered through
        // ids 0 to 10 in executeBindings.
        super(bindingComponent, root, 11
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.support.v7.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the tag each view carried from the layout, which mapBindings used to place that
        // view in its slot.
        this.mTitleText.setTag(null);
        this.mPlayersList.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rankText = (android.widget.TextView) bindings[1];
        this.rankText.setTag(null);
        this.followText = (android.widget.TextView) bindings[2];
        this.followText.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[3];
        this.scoreText.setTag(null);
        this.winsText = (android.widget.TextView) bindings[4];
        this.winsText.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[7];
        this.nameText.setTag(null);
        this.mEmptyText.setTag(null);
        this.mCountText.setTag(null);
        this.mSubtitleText.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Schedules the first full bind; without it no view gets a value until some source
        // changes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if( mDirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags: bit 0x1000 is part of every mask in
            // executeBindings, so it alone forces every source and view to refresh, including the
            // click listener.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelHeader((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeModelAvatar((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeModelTitle((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeModelButtonText((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeModelMessage((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeModelLabel((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeModelUsers((android.arch.lifecycle.MutableLiveData<ArrayList<User>>) object, fieldId);
            case 8 :
                return onChangeModelCounter((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeModelDetail((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeModelFooter((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 when the source registered at id 0 (playerCity) changes. Only fieldId 0 counts;
     * any other id returns false and leaves the flags alone. The ten handlers below follow the
     * same pattern with bits 0x2 through 0x400.
     */
    private boolean onChangeModelHeader(android.arch.lifecycle.MutableLiveData<String> Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(android.arch.lifecycle.MutableLiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAvatar(android.arch.lifecycle.MutableLiveData<String> Avatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(android.arch.lifecycle.MutableLiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelButtonText(android.arch.lifecycle.MutableLiveData<String> ButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMessage(android.arch.lifecycle.MutableLiveData<String> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLabel(android.arch.lifecycle.MutableLiveData<String> Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUsers(android.arch.lifecycle.MutableLiveData<ArrayList<User>> Users, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCounter(android.arch.lifecycle.MutableLiveData<String> Counter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDetail(android.arch.lifecycle.MutableLiveData<String> Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFooter(android.arch.lifecycle.MutableLiveData<String> Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel( app.dorrino.viewmodel.TopPlayersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules executeBindings; it does not run it here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change reported while the views are
        // being set adds its bit to the cleared field and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHeader = null;
        java.lang.String modelSubtitle = null;
        java.lang.String modelAvatar = null;
        java.lang.String modelTitle = null;
        java.lang.String modelMessage = null;
        java.util.ArrayList<User> modelUsers = null;
        java.lang.String modelCounter = null;
        java.lang.String modelDetail = null;
        // Reads the view model once, so a setViewModel arriving midway cannot mix values from two
        // models in this pass.
        app.dorrino.viewmodel.TopPlayersViewModel viewModel = mViewModel;
        java.lang.String modelFooter = null;
        java.lang.String modelButtonText = null;
        java.lang.String modelLabel = null;

        // Mask 0x1801 is the full refresh 0x1000, plus the view-model bit 0x800, plus this
        // source's bit 0x1. For example, a playerCity update leaves dirtyFlags at 0x1; 0x1 &
        // 0x1801 is nonzero, but 0x1 & 0x1802 is zero, so only this read and the mSubtitleText
        // update run. Every block below uses the same scheme with its own bit.
        if ((dirtyFlags & 0x1801L) != 0) {
                LiveData modelHeaderData = null;
                // With no view model the source stays null, the registration below drops the old
                // observer, and the view is given null.
                if (viewModel != null) {
                    modelHeaderData = viewModel.playerCity;
                }
                // Registers this binding as observer of the source under id 0, replacing whatever
                // was registered there before. Later changes then come back through onFieldChange
                // case 0.
                updateLiveDataRegistration(0, modelHeaderData);

                if (modelHeaderData != null) {
                    modelHeader = (java.lang.String) modelHeaderData.getValue();
                }
        }
        if ((dirtyFlags & 0x1802L) != 0) {
                LiveData modelSubtitleData = null;
                if (viewModel != null) {
                    modelSubtitleData = viewModel.playerTours;
                }
                updateLiveDataRegistration(1, modelSubtitleData);

                if (modelSubtitleData != null) {
                    modelSubtitle = (java.lang.String) modelSubtitleData.getValue();
                }
        }
        if ((dirtyFlags & 0x1804L) != 0) {
                LiveData modelAvatarData = null;
                if (viewModel != null) {
                    modelAvatarData = viewModel.headerPhoto;
                }
                updateLiveDataRegistration(2, modelAvatarData);

                if (modelAvatarData != null) {
                    modelAvatar = (java.lang.String) modelAvatarData.getValue();
                }
        }
        if ((dirtyFlags & 0x1808L) != 0) {
                LiveData modelTitleData = null;
                if (viewModel != null) {
                    modelTitleData = viewModel.playerName;
                }
                updateLiveDataRegistration(3, modelTitleData);

                if (modelTitleData != null) {
                    modelTitle = (java.lang.String) modelTitleData.getValue();
                }
        }
        if ((dirtyFlags & 0x1810L) != 0) {
                LiveData modelButtonTextData = null;
                if (viewModel != null) {
                    modelButtonTextData = viewModel.playerRank;
                }
                updateLiveDataRegistration(4, modelButtonTextData);

                if (modelButtonTextData != null) {
                    modelButtonText = (java.lang.String) modelButtonTextData.getValue();
                }
        }
        if ((dirtyFlags & 0x1820L) != 0) {
                LiveData modelMessageData = null;
                if (viewModel != null) {
                    modelMessageData = viewModel.playerPhoto;
                }
                updateLiveDataRegistration(5, modelMessageData);

                if (modelMessageData != null) {
                    modelMessage = (java.lang.String) modelMessageData.getValue();
                }
        }
        if ((dirtyFlags & 0x1840L) != 0) {
                LiveData modelLabelData = null;
                if (viewModel != null) {
                    modelLabelData = viewModel.playerCountry;
                }
                updateLiveDataRegistration(6, modelLabelData);

                if (modelLabelData != null) {
                    modelLabel = (java.lang.String) modelLabelData.getValue();
                }
        }
        // The players list comes from getTopPlayers() rather than from a field. It may be null
        // here when there is no view model or no value yet, and it is passed on as is.
        if ((dirtyFlags & 0x1880L) != 0) {
                LiveData modelUsersData = null;
                if (viewModel != null) {
                    modelUsersData = viewModel.getTopPlayers();
                }
                updateLiveDataRegistration(7, modelUsersData);

                if (modelUsersData != null) {
                    modelUsers = (java.util.ArrayList<User>) modelUsersData.getValue();
                }
        }
        if ((dirtyFlags & 0x1900L) != 0) {
                LiveData modelCounterData = null;
                if (viewModel != null) {
                    modelCounterData = viewModel.headerPoints;
                }
                updateLiveDataRegistration(8, modelCounterData);

                if (modelCounterData != null) {
                    modelCounter = (java.lang.String) modelCounterData.getValue();
                }
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData modelDetailData = null;
                if (viewModel != null) {
                    modelDetailData = viewModel.playerPoints;
                }
                updateLiveDataRegistration(9, modelDetailData);

                if (modelDetailData != null) {
                    modelDetail = (java.lang.String) modelDetailData.getValue();
                }
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
                LiveData modelFooterData = null;
                if (viewModel != null) {
                    modelFooterData = viewModel.headerRank;
                }
                updateLiveDataRegistration(10, modelFooterData);

                if (modelFooterData != null) {
                    modelFooter = (java.lang.String) modelFooterData.getValue();
                }
        }
        // View updates use the same masks as the reads above, so a view is set only when its value
        // was re-read in this pass. Here playerCountry, bit 0x40, feeds mTitleText.
        if ((dirtyFlags & 0x1840L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, modelLabel);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            app.dorrino.utils.binding.ViewBindings.setVisibleIfNotEmptyList(this.mPlayersList, modelUsers);
        }
        // Source-to-view pairs, for when a view is moved or renamed: playerName to rankText,
        // playerPhoto to followText, headerPoints to scoreText, headerRank to winsText,
        // headerPhoto to avatarImage, playerPoints to nameText, playerRank to mEmptyText,
        // playerTours to mCountText and playerCity to mSubtitleText.
        if ((dirtyFlags & 0x1808L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, modelTitle);
        }
        // The click listener depends only on the full-refresh bit 0x1000, so it is attached once
        // per invalidateAll and not again on each data change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.followText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followText, modelMessage);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, modelCounter);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.winsText, modelFooter);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The avatar is loaded from the headerPhoto string through ViewBindings.loadImage
            // instead of being set as text.
            app.dorrino.utils.binding.ViewBindings.loadImage(this.avatarImage, modelAvatar);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelDetail);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mEmptyText, modelButtonText);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCountText, modelSubtitle);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleText, modelHeader);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int arg_0, android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.dorrino.viewmodel.TopPlayersViewModel viewModel = mViewModel;
        // The view model is copied to a local first, so the null check and the call use the same
        // reference. With no view model the click does nothing. The listener id and the view are
        // not used, since followText carries the only listener in this class.
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.updateSummary();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 4, the view model. Any other id returns false, which reports
        // the variable as not handled.
        switch (variableId) {
            case 4:
                setViewModel((app.dorrino.viewmodel.TopPlayersViewModel) variable);
                return true;
        }
        return false;
    }
}
