package com.google.android.gms.maps.model;

/** Stand-in: a point on the map. */
public class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Kept as given; Maps clamps latitude and wraps longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
