/*
 * Declares the views of a place layout with a photo, address and distance texts, back and next
 * image buttons, a frame container and a NonSwipeableViewPager. All are fixed at construction, and
 * the class holds an ItemPlaceViewModel for a subclass to bind.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.utils.NonSwipeableViewPager;
import app.dorrino.viewmodel.ItemPlaceViewModel;

/**
 * Abstract base for the place list item layout. View references are fixed at construction, and
 * subclasses implement setViewModel for an ItemPlaceViewModel.
 */
public abstract class PlaceDetailBinding3 extends ViewDataBinding {
  public final TextView addressText;

  public final ImageView backButton;

  public final FrameLayout containerFrame;

  public final TextView distanceText;

  public final ImageView nextButton;

  public final ImageView photoImage;

  public final ImageView placeIcon;

  public final TextView ratingText;

  public final NonSwipeableViewPager pager;

  public final RelativeLayout wrapper;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns it as stored.
   */
  protected ItemPlaceViewModel viewModel;

  /**
   * The views arrive in parameter order and are stored as given. _localFieldCount goes to
   * ViewDataBinding to size its observer slots.
   */
  protected PlaceDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, ImageView backButton, FrameLayout containerFrame, TextView distanceText,
      ImageView nextButton, ImageView photoImage, ImageView placeIcon, TextView ratingText,
      NonSwipeableViewPager pager, RelativeLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.backButton = backButton;
    this.containerFrame = containerFrame;
    this.distanceText = distanceText;
    this.nextButton = nextButton;
    this.photoImage = photoImage;
    this.placeIcon = placeIcon;
    this.ratingText = ratingText;
    this.pager = pager;
    this.wrapper = wrapper;
  }

  public abstract void setViewModel(ItemPlaceViewModel viewModel);

  public ItemPlaceViewModel getViewModel() {
    return viewModel;
  }
}
