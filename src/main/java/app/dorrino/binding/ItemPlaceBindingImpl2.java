/*
 * Binds a place list card to an ItemPlaceViewModel. Six LiveData fields on the model fill the
 * type, address, title and distance texts, load the photo and toggle the badge container, and a
 * tap on the card calls the model's onClick. Observers and setViewModel set bits in dirtyFlags
 * under the lock and request a rebind. executeBindings then takes and clears the bits and touches
 * only the views whose bits are set. The constructor ends with invalidateAll, whose bit is the one
 * that attaches the click listener.
 */
package app.dorrino.binding;

import android.arch.lifecycle.LiveData;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.binding.listener.ClickListener;
import app.dorrino.utils.binding.ViewBindings;
import app.dorrino.viewmodel.ItemPlaceViewModel;

/**
 * Layout of dirtyFlags: bits 0 to 5 follow the LiveData local ids (ratingFlag, address, photo,
 * title, type, distance). 0x40 marks a new view model and 0x80 a full invalidation.
 */
public class ItemPlaceBindingImpl2 extends ItemPlaceBinding2 implements ClickListener.ClickCallback {

  /**
   * This layout has no includes.
   */
  private static final IncludedLayouts includedViews = null;

  /**
   * Views without binding tags are found by view id and placed in slots 7 to 11 of the mapped
   * array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.wrapper, 7);
    sViewsWithIds.put(R.id.type_container, 8);
    sViewsWithIds.put(R.id.distance_container, 9);
    sViewsWithIds.put(R.id.rating, 10);
    sViewsWithIds.put(R.id.place_icon, 11);
  }

  private final CardView cardView;

  private final TextView titleView;

  private final View.OnClickListener cardClickListener;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x80 alone.
   */
  private long dirtyFlags = -1;

  public ItemPlaceBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Twelve slots: 0 to 6 come from binding tags and 7 to 11 from view ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedViews, sViewsWithIds));

  }

  /**
   * With no included bindings, pending work depends only on this binding's own bits.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }

    }

    return false;
  }

  /**
   * 0x80 is in every mask of executeBindings, so the next pass rereads all six values and attaches
   * the click listener.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x80L;
    }

    requestRebind();
  }

  /**
   * Local field count 6 gives one observer slot for each LiveData id 0 to 5. Only slots 0 to 6
   * carried binding tags, so only those views have tags cleared below; wrapper, typeContainer,
   * distanceContainer, ratingText and placeIcon came from view ids.
   */
  private ItemPlaceBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 6
        , (TextView) bindings[6], (TextView) bindings[3]
        , (LinearLayout) bindings[9], (ImageView) bindings[1]
        , (ImageView) bindings[11], (TextView) bindings[10]
        , (LinearLayout) bindings[4], (TextView) bindings[2]
        , (LinearLayout) bindings[8], (RelativeLayout) bindings[7]);

    this.typeText.setTag(null);
    this.addressText.setTag(null);
    this.placeImage.setTag(null);

    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);

    this.titleView = (TextView) bindings[5];
    this.titleView.setTag(null);

    this.badgeContainer.setTag(null);
    this.distanceText.setTag(null);

    setRootTag(root);

    // Source id 1; onViewClicked does not check the id, so every click from this listener reaches
    // the model's onClick.
    cardClickListener = new ClickListener(this, 1);

    invalidateAll();

  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared in one locked step, so a change that arrives during the
    // pass sets a fresh bit for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    ItemPlaceViewModel viewModel = this.viewModel;

    String viewModelTitle = null;
    Boolean viewModelRatingFlag = null;
    String viewModelDistance = null;
    String viewModelAddress = null;
    String viewModelPhoto = null;
    String viewModelType = null;

    // 0xff catches any field bit, the model bit or invalidation; each inner test then reads one
    // LiveData. For example, after setViewModel only 0x40 is set. 0x40 is in all six masks, so
    // every value is reread and every observer moves onto the new model's LiveData.
    if ((dirtyFlags & 0xffL) != 0) {


      if ((dirtyFlags & 0xc1L) != 0) {
        LiveData<Boolean> ratingFlagLiveData = viewModel != null ? viewModel.ratingFlag : null;
        // A null model registers null here, which drops the old observer, and the flag stays null.
        updateLiveDataRegistration(0, ratingFlagLiveData);
        if (ratingFlagLiveData != null) {
          viewModelRatingFlag = ratingFlagLiveData.getValue();
        }
      }

      // For example, when the address LiveData posts a value, onFieldChange(1) sets 0x2. Only this
      // branch and the addressText update match, so the other five views are left alone.
      if ((dirtyFlags & 0xc2L) != 0) {
        LiveData<String> addressLiveData = viewModel != null ? viewModel.address : null;
        updateLiveDataRegistration(1, addressLiveData);
        if (addressLiveData != null) {
          viewModelAddress = addressLiveData.getValue();
        }
      }

      if ((dirtyFlags & 0xc4L) != 0) {
        LiveData<String> photoLiveData = viewModel != null ? viewModel.photo : null;
        updateLiveDataRegistration(2, photoLiveData);
        if (photoLiveData != null) {
          viewModelPhoto = photoLiveData.getValue();
        }
      }

      if ((dirtyFlags & 0xc8L) != 0) {
        LiveData<String> titleLiveData = viewModel != null ? viewModel.title : null;
        updateLiveDataRegistration(3, titleLiveData);
        if (titleLiveData != null) {
          viewModelTitle = titleLiveData.getValue();
        }
      }

      if ((dirtyFlags & 0xd0L) != 0) {
        LiveData<String> typeLiveData = viewModel != null ? viewModel.type : null;
        updateLiveDataRegistration(4, typeLiveData);
        if (typeLiveData != null) {
          viewModelType = typeLiveData.getValue();
        }
      }

      if ((dirtyFlags & 0xe0L) != 0) {
        LiveData<String> distanceLiveData = viewModel != null ? viewModel.distance : null;
        updateLiveDataRegistration(5, distanceLiveData);
        if (distanceLiveData != null) {
          viewModelDistance = distanceLiveData.getValue();
        }
      }
    }

    if ((dirtyFlags & 0xd0L) != 0) {

      {
        TextViewBindingAdapter.setText(this.typeText, viewModelType);
      }
    }

    if ((dirtyFlags & 0xc2L) != 0) {

      {
        TextViewBindingAdapter.setText(this.addressText, viewModelAddress);
      }
    }

    if ((dirtyFlags & 0xc4L) != 0) {

      {
        // The photo string goes to ViewBindings.loadImage as read, and it may be null when the
        // model or its value is missing.
        ViewBindings.loadImage(this.placeImage, viewModelPhoto);
      }
    }

    // The click listener is attached only after invalidateAll()
    if ((dirtyFlags & 0x80L) != 0) {

      {
        this.cardView.setOnClickListener(cardClickListener);
      }
    }

    if ((dirtyFlags & 0xc8L) != 0) {

      {
        TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
      }
    }

    // safeUnbox turns a null flag into false, so setVisibility gets false whenever ratingFlag has
    // no value or the model is null.
    if ((dirtyFlags & 0xc1L) != 0) {

      {
        // viewModelRatingFlag stays null until the LiveData holds a value, so the adapter receives
        // null in that case.
        ViewBindings.setVisibility(this.badgeContainer, safeUnbox(viewModelRatingFlag));
      }
    }

    if ((dirtyFlags & 0xe0L) != 0) {

      {
        TextViewBindingAdapter.setText(this.distanceText, viewModelDistance);
      }
    }
  }

  /**
   * An id outside 0 to 5 returns false, which tells the framework that no rebind is needed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The handler chosen by localFieldId sets bit 1 << localFieldId. For example, case 2 sets 0x4,
    // the bit the photo branch tests.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelRatingFlag((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 1:
        return onChangeViewModelAddress((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
      case 2:
        return onChangeViewModelPhoto((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
      case 3:
        return onChangeViewModelTitle((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
      case 4:
        return onChangeViewModelType((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
      case 5:
        return onChangeViewModelDistance((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0, the change a LiveData observer reports, sets the bit and returns true so a
   * rebind is requested; other ids are ignored. The five handlers below follow the same pattern
   * with bits 0x2 to 0x20.
   */
  private boolean onChangeViewModelRatingFlag(android.arch.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelAddress(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelPhoto(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelTitle(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelType(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelDistance(android.arch.lifecycle.MutableLiveData<String> liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Marks 0x40, notifies variable id 4, the id setVariable accepts, and schedules a rebind. The
   * click path reads the field when a tap happens, so it uses the new model even before that
   * rebind runs.
   */
  @Override
  public void setViewModel(ItemPlaceViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  /**
   * Neither sourceId nor view is checked, and a click with a null model does nothing.
   */
  @Override
  public final void onViewClicked(int sourceId, View view) {
    boolean viewModelNotNull = false;
    ItemPlaceViewModel viewModel = this.viewModel;
    // viewModel != null
    viewModelNotNull = (viewModel) != (null);
    if (viewModelNotNull) {

      viewModel.onClick();
    }
  }

    /**
     * Only id 4 is accepted; other ids return false, and a value of another type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setViewModel((ItemPlaceViewModel) variable);
                return true;
        }
        return false;
    }
}
