/*
 * Declares the three views of the image preview layout as public final references set once by the
 * constructor: a backdrop image, a coordinator root and a zoomable PhotoView. It binds no
 * variables of its own.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class ImagePreviewBinding extends ViewDataBinding {
  public final ImageView backdropImage;

  public final CoordinatorLayout rootLayout;

  public final PhotoView photoView;

  protected ImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backdropImage, CoordinatorLayout rootLayout, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdropImage = backdropImage;
    this.rootLayout = rootLayout;
    this.photoView = photoView;
  }
}
