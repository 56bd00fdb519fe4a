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
 * Abstract base for the place detail layout. View references are fixed at construction, and
 * subclasses implement setViewModel for an ItemPlaceViewModel.
 */
public abstract class PlaceDetailBinding3 extends ViewDataBinding {
  public final TextView pageTitle;

  public final ImageView backButton;

  public final FrameLayout containerFrame;

  public final TextView pageCounter;

  public final ImageView nextButton;

  public final ImageView previousButton;

  public final ImageView expandButton;

  public final TextView headerText;

  public final NonSwipeableViewPager pager;

  public final RelativeLayout wrapper;

  /**
   * Null until a subclass's setViewModel stores one. getViewModel returns whatever was last
   * stored.
   */
  protected ItemPlaceViewModel viewModel;

  protected PlaceDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pageTitle, ImageView backButton, FrameLayout containerFrame, TextView pageCounter,
      ImageView nextButton, ImageView previousButton, ImageView expandButton, TextView headerText,
      NonSwipeableViewPager pager, RelativeLayout wrapper) {
    // _localFieldCount must match the number of observed slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.pageTitle = pageTitle;
    this.backButton = backButton;
    this.containerFrame = containerFrame;
    this.pageCounter = pageCounter;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.expandButton = expandButton;
    this.headerText = headerText;
    this.pager = pager;
    this.wrapper = wrapper;
  }

  public abstract void setViewModel(ItemPlaceViewModel viewModel);

  public ItemPlaceViewModel getViewModel() {
    return viewModel;
  }
}
