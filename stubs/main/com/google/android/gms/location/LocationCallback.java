package com.google.android.gms.location;

/** Stand-in: receives the fixes of FusedLocationProviderClient. */
public class LocationCallback {

    /**
     * Play services' callback also has onLocationAvailability, which is absent here.
     */
    public void onLocationResult(LocationResult result) {
    }
}
