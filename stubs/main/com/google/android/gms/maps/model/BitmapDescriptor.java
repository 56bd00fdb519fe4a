/*
 * Exposes its Bitmap publicly; the Maps SDK's BitmapDescriptor is opaque.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Stand-in: a marker's picture. */
public class BitmapDescriptor {

    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
