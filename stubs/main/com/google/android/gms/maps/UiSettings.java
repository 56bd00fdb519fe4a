package com.google.android.gms.maps;

/** Stand-in: the map's controls, which the stand-in map doesn't draw. */
public class UiSettings {

    /**
     * Settings are dropped here, and the real class's getters are absent.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
