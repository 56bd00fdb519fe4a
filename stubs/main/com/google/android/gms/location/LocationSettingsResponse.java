package com.google.android.gms.location;

/** Stand-in: the answer of a settings check that succeeded. */
public class LocationSettingsResponse {
}
