package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: the geofences to add. */
public class GeofencingRequest {

    public static final int INITIAL_TRIGGER_ENTER = 1;

    final List<Geofence> geofences;

    GeofencingRequest(List<Geofence> geofences) {
        this.geofences = geofences;
    }

    public static final class Builder {

        private final List<Geofence> geofences = new ArrayList<>();

        public Builder setInitialTrigger(int initialTrigger) {
            return this;
        }

        public Builder addGeofences(List<Geofence> geofences) {
            this.geofences.addAll(geofences);
            return this;
        }

        /**
         * An empty list builds here; Play services throws when no geofence was added.
         */
        public GeofencingRequest build() {
            return new GeofencingRequest(geofences);
        }
    }
}
