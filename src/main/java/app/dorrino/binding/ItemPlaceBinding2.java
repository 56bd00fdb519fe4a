/*
 * Declares the views of the place list item layout as public final references fixed at
 * construction, and holds the ItemPlaceViewModel that an implementing subclass stores in
 * setViewModel and binds.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.viewmodel.ItemPlaceViewModel;

public abstract class ItemPlaceBinding2 extends ViewDataBinding {
  public final TextView typeText;

  public final TextView addressText;

  public final LinearLayout distanceContainer;

  public final ImageView placeImage;

  public final ImageView placeIcon;

  public final TextView ratingText;

  public final LinearLayout badgeContainer;

  public final TextView distanceText;

  public final LinearLayout typeContainer;

  public final RelativeLayout wrapper;

  /**
   * Protected, so the implementing binding can assign it in setViewModel and read it during its
   * binding pass. getViewModel returns null until a model is set.
   */
  protected ItemPlaceViewModel viewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observer slots; ItemPlaceBindingImpl2
   * passes 6, one for each LiveData it watches.
   */
  protected ItemPlaceBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView typeText, TextView addressText, LinearLayout distanceContainer, ImageView placeImage,
      ImageView placeIcon, TextView ratingText, LinearLayout badgeContainer, TextView distanceText,
      LinearLayout typeContainer, RelativeLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeText = typeText;
    this.addressText = addressText;
    this.distanceContainer = distanceContainer;
    this.placeImage = placeImage;
    this.placeIcon = placeIcon;
    this.ratingText = ratingText;
    this.badgeContainer = badgeContainer;
    this.distanceText = distanceText;
    this.typeContainer = typeContainer;
    this.wrapper = wrapper;
  }

  public abstract void setViewModel(ItemPlaceViewModel viewModel);

  public ItemPlaceViewModel getViewModel() {
    return viewModel;
  }
}
