package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Stand-in: builds camera moves. */
public class CameraUpdateFactory {

    /**
     * Only newCameraPosition exists here.
     */
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
