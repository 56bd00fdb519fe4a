package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** Stand-in: the fixes of one update, the newest last. */
public class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    /**
     * Play services also has getLocations; here only the newest fix is readable.
     */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
