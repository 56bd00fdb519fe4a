package app.dorrino.view.main;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import d.a.a_2;
import d.a.b_2;

import java.lang.ref.WeakReference;

/**
 * Both request paths use request code 0, the only code handlePermissionResult acts on.
 */
final class LocationPermissions {

    private static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    static void requestLocationPermission(MainActivity activity) {

        if (b_2.a((Context) activity, locationPermissions)) {
            activity.startLocationUpdates();
        } else {

            if (b_2.a(activity, locationPermissions)) {
                activity.showRationale(new RationaleCallback(activity));
            } else {
                ActivityCompat.requestPermissions(
                        activity,
                        locationPermissions,
                        0
                );
            }
        }
    }

    static void handlePermissionResult(MainActivity activity, int requestCode, int[] grantResults) {
        // Results for other request codes are ignored here.
        if (requestCode == 0) {
            if (b_2.a(grantResults)) {
                activity.startLocationUpdates();
            } else {
                activity.onLocationPermissionDenied();
            }
        }
    }

    private static final class RationaleCallback implements a_2 {
        /**
         * Held weakly so a pending rationale dialog does not keep the activity alive. When it has
         * been collected, both callbacks do nothing.
         */
        private final WeakReference<MainActivity> activityRef;

        @Override
        public void a() {
            MainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(
                    activity,
                    locationPermissions,
                    0
            );
        }

        @Override
        public void cancel() {
            MainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.onLocationPermissionDenied();
        }

        private RationaleCallback(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
    }
}
