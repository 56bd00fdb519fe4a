package com.google.android.gms.location;

/** Stand-in: a circular region around a place, named by its request id. */
public class Geofence {

    private final String requestId;

    Geofence(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public static final class Builder {

        private String requestId;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            return this;
        }

        public Builder setExpirationDuration(long millis) {
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            return this;
        }

        /**
         * Nothing is checked here; Play services' build throws if region, transitions or expiry
         * are unset.
         */
        public Geofence build() {
            return new Geofence(requestId);
        }
    }
}
