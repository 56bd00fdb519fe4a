package com.google.android.gms.location;

/** Stand-in: the location requests whose settings are checked. */
public class LocationSettingsRequest {

    public static final class Builder {

        /**
         * Dropped here; Play services checks the settings against each added request.
         */
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
