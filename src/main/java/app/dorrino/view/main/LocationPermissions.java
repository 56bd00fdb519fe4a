/*
 * Asks for fine location permission on behalf of the main activity and reports the outcome back to
 * it. requestLocationPermission starts updates at once if the permission is already held.
 * Otherwise it shows the activity's rationale dialog, whose callback then requests the permission
 * or reports denial, or it requests the permission directly. Both requests use code 0. The
 * activity forwards the system's answer to handlePermissionResult, which checks that same code.
 */
package app.dorrino.view.main;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class LocationPermissions {

    private static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    static void requestLocationPermission(MainActivity activity) {

        if (PermissionUtils.hasSelfPermissions((Context) activity, locationPermissions)) {
            activity.startLocationUpdates();
        } else {

            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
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
        // Code 0 must match the code passed to both requestPermissions calls, otherwise a result
        // is ignored.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.startLocationUpdates();
            } else {
                activity.onLocationPermissionDenied();
            }
        }
    }

    private static final class RationaleCallback implements PermissionRequest {
        /**
         * Weak so a pending rationale dialog does not hold the activity; once it is gone, proceed
         * and cancel return without acting.
         */
        private final WeakReference<MainActivity> activityRef;

        @Override
        public void proceed() {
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
