/*
 * Holds only a target CameraPosition; the Maps SDK's CameraUpdate can also scroll, zoom or fit
 * bounds.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Stand-in: where the camera goes. */
public class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
