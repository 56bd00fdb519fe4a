package com.google.android.gms.maps.model;

/** Stand-in: where a marker goes and how it looks. */
public class MarkerOptions {

    BitmapDescriptor icon;

    /**
     * The position is dropped here.
     */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
