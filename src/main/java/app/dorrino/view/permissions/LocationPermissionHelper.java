/*
 * Decides how to get fine location access for PermissionsLocationActivity and reports the outcome
 * through its fetchLocation and onLocationDenied methods. If the permission is already held it
 * fetches at once; if a rationale is due it shows the activity's dialog with a callback; otherwise
 * it asks the system directly. Both request paths use request code 1, which handlePermissionResult
 * matches when the activity forwards the result.
 */
package app.dorrino.view.permissions;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class LocationPermissionHelper {
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION};

    private static final class LocationRationaleCallback implements PermissionRequest {
        /**
         * Held weakly so a pending dialog callback does not keep a finished activity reachable;
         * once it has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<PermissionsLocationActivity> activityRef;

        private LocationRationaleCallback(PermissionsLocationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            PermissionsLocationActivity activity = activityRef.get();

            if (activity == null) {
                return;
            }

            // Same code 1 as the direct request, so both paths end in handlePermissionResult.
            ActivityCompat.requestPermissions(activity, locationPermissions, 1);
        }

        @Override
        public void cancel() {
            PermissionsLocationActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.onLocationDenied();
        }
    }

    /**
     * Request location permission
     *
     * @param activity {@link PermissionsLocationActivity}
     */
    static void requestLocationPermission(PermissionsLocationActivity activity) {
        // The Context overload checks granted permissions, the Activity overload checks for a rationale
        if (PermissionUtils.hasSelfPermissions((Context) activity, locationPermissions)) {
            activity.fetchLocation();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
                activity.showLocationRationale(new LocationRationaleCallback(activity));
            } else {
                ActivityCompat.requestPermissions(activity, locationPermissions, 1);
            }
        }
    }

    /**
     * Handles the result of
     * {@link #requestLocationPermission(PermissionsLocationActivity)}.
     *
     * @param activity     {@link PermissionsLocationActivity}
     * @param requestCode  The request code of the permission request
     * @param grantResults The grant results for the corresponding permissions
     */
    static void handlePermissionResult(PermissionsLocationActivity activity, int requestCode,
                                       int[] grantResults) {
        // Results for any other request code are ignored; for code 1 every entry in grantResults
        // has to be granted for the location to be fetched.
        switch (requestCode) {
            case (1): {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.fetchLocation();
                } else {
                    activity.onLocationDenied();
                }
            }
        }
    }
}
