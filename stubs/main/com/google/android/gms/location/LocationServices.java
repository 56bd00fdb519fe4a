package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Google Play services' location API, which needs the Play services app: its
 * clients hand the work to the platform's LocationManager.
 */
public class LocationServices {

    /**
     * Play services also has Activity overloads of these getters, which are absent here.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient();
    }
}
