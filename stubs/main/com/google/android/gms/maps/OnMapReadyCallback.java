package com.google.android.gms.maps;

/** Stand-in: told when the map is ready. */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
