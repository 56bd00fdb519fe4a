package com.google.android.gms.maps.model;

/** Stand-in: a marker on the map, with the object the app tags it with. */
public class Marker {

    private BitmapDescriptor icon;
    private Object tag;

    /**
     * Position isn't kept; real markers have getPosition and setPosition.
     */
    public Marker(MarkerOptions options) {
        icon = options.icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
