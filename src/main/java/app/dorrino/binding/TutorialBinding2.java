/*
 * Binds a TextViewModel and a ToolbarViewModel to the tutorial layout: three LiveData strings of
 * the text model fill the action button and two text views, and the toolbar model is forwarded to
 * the included app-bar binding. The setters and source changes set bits in mDirtyFlags under the
 * lock. executeBindings clears them, re-reads the matching sources, updates the views and then
 * runs the included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on appBarBinding, so the two refresh and observe together.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public class TutorialBinding2 extends AbstractTutorialBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares six view slots. The view in slot 1 includes the app_bar_tutorial layout, whose
        // binding is placed in slot 5 and reaches the superclass as appBarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"app_bar_tutorial"}, new int[]{5}, new int[]{R.layout.app_bar_tutorial});
        // No slots are assigned by view id.
        sViewsWithIds = null;
    }

    private final android.widget.RelativeLayout contentLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1;

    public TutorialBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TutorialBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 covers ids 0 to 3, the ids that onFieldChange dispatches on.
        super(bindingComponent, root, 4
                , (android.support.design.widget.CoordinatorLayout) bindings[0]
                , (android.support.v7.widget.AppCompatButton) bindings[4]
                , (ToolbarIconLeftBinding) bindings[5]
        );
        this.coordinatorLayout.setTag(null);
        this.actionButton.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the included binding, since that binding is executed from
        // this one's executeBindings.
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 marks a full refresh and is part of every mask in executeBindings. The included
            // binding is invalidated too, so both refresh in the same pass.
            mDirtyFlags = 0x40L;
        }
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTextLabel((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeToolbarModel((ToolbarIconLeftBinding) object, fieldId);
            case 2:
                return onChangeTextSubtitle((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeTextCaption((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x2 when the included binding reports fieldId 0; other field ids are ignored.
     */
    private boolean onChangeToolbarModel(ToolbarIconLeftBinding ToolbarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1 for permissionText at id 0. The handlers for ids 2 and 3 below use bits 0x4 and
     * 0x8, for permissionTitle and permissionButton.
     */
    private boolean onChangeTextLabel(android.arch.lifecycle.MutableLiveData<String> TextLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextSubtitle(android.arch.lifecycle.MutableLiveData<String> TextSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextCaption(android.arch.lifecycle.MutableLiveData<String> TextCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTextViewModel(TextViewModel TextViewModel) {
        // Sets bit 0x20, which is part of all three text masks, so all three strings are re-read
        // and their observers moved to the new model. Property id 3 is the one setVariable maps to
        // this setter.
        this.textViewModel = TextViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setToolbarViewModel(ToolbarViewModel ToolbarViewModel) {
        // Bit 0x10 appears only in mask 0x50, so a new toolbar model only reaches the app-bar
        // binding and re-reads no text.
        this.toolbarViewModel = ToolbarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included binding, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textCaption = null;
        app.dorrino.viewmodel.toolbar.ToolbarViewModel toolbarModel = null;
        app.dorrino.viewmodel.text.TextViewModel textModel = null;
        java.lang.String textSubtitle = null;
        java.lang.String textLabel = null;

        toolbarModel = toolbarViewModel;
        textModel = textViewModel;

        // 0x6d is the union of the three text masks, 0x61 | 0x64 | 0x68. This outer test skips
        // every LiveData read when only the toolbar bits 0x2 or 0x10 are set.
        if ((dirtyFlags & 0x6dL) != 0) {

            // 0x61 is the full refresh 0x40, plus the new-text-model bit 0x20, plus the
            // permissionText bit 0x1. For example, after setTextViewModel dirtyFlags is 0x20, and
            // all three inner blocks run.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData textLabelData = null;
                if (textModel != null) {
                    textLabelData = textModel.permissionText;
                }
                // Replaces the observer at id 0 even when textLabelData is null, which drops the
                // one on a previous model.
                updateLiveDataRegistration(0, textLabelData);

                if (textLabelData != null) {
                    textLabel = (java.lang.String) textLabelData.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData textSubtitleData = null;
                if (textModel != null) {
                    textSubtitleData = textModel.permissionTitle;
                }
                updateLiveDataRegistration(2, textSubtitleData);

                if (textSubtitleData != null) {
                    textSubtitle = (java.lang.String) textSubtitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData textCaptionData = null;
                if (textModel != null) {
                    textCaptionData = textModel.permissionButton;
                }
                updateLiveDataRegistration(3, textCaptionData);

                if (textCaptionData != null) {
                    textCaption = (java.lang.String) textCaptionData.getValue();
                }
            }
        }
        // Source-to-view pairs: permissionButton goes to actionButton, permissionTitle to
        // titleText and permissionText to subtitleText.
        if ((dirtyFlags & 0x68L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, textCaption);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textSubtitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, textLabel);
        }
        // 0x50 is the full refresh plus the new-toolbar-model bit. The included binding gets the
        // model and handles its own fields.
        if ((dirtyFlags & 0x50L) != 0) {
            this.appBarBinding.setViewModel(toolbarModel);
        }
        // Runs the included binding's pending bindings right after this one's, so the app bar is
        // updated in the same pass as the rest of the layout.
        executeBindingsOn(appBarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 3 match the property ids that the two setters notify; any other id returns
        // false.
        switch (variableId) {
            case 1:
                setToolbarViewModel((ToolbarViewModel) variable);
                return true;
            case 3:
                setTextViewModel((TextViewModel) variable);
                return true;
        }
        return false;
    }
}
