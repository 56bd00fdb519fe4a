package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView's attacher: fits the picture into the view and scales it, between its
 * fitted size and three times that, around the pinch.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_ZOOM = 3f;

    private final ImageView imageView;
    private final ScaleGestureDetector detector;
    private float zoom = 1f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update());
        detector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector gesture) {
                        float factor = Math.max(1f / zoom, Math.min(gesture.getScaleFactor(), MAX_ZOOM / zoom));
                        zoom *= factor;
                        Matrix matrix = new Matrix(PhotoViewAttacher.this.imageView.getImageMatrix());
                        matrix.postScale(factor, factor, gesture.getFocusX(), gesture.getFocusY());
                        PhotoViewAttacher.this.imageView.setImageMatrix(matrix);
                        return true;
                    }
                });
    }

    /** Fits the current picture into the view again, unzoomed. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        Matrix matrix = new Matrix();
        zoom = 1f;
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && imageView.getWidth() > 0) {
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only pinches are handled here, so a zoomed picture can't be dragged and a double tap
        // does nothing, unlike PhotoView, which pans and zooms on a double tap.
        return detector.onTouchEvent(event);
    }
}
