package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Stand-in: makes marker pictures. */
public class BitmapDescriptorFactory {

    /**
     * Only fromBitmap exists here.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
