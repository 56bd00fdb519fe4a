package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the PhotoView library, which the registry doesn't serve: an ImageView that fits
 * its picture and zooms it with a pinch.
 */
public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher;

    /**
     * PhotoView also has a context-only and a three-argument constructor; here only the
     * context-and-attributes one exists.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }
}
