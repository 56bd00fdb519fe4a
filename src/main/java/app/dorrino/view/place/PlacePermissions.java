/*
 * Runs the runtime permission flow of PlaceDetailActivity for two groups: camera with external
 * storage, and fine location. If every permission is already held, each request method calls the
 * activity's action at once. If PermissionsDispatcher says a rationale is due, it asks the
 * activity to show one; otherwise it asks the system with request code 2 for camera or 3 for
 * location. The activity must pass its permission results to handlePermissionResult, which maps
 * those codes back to the granted or denied callbacks.
 */
package app.dorrino.view.place;

import android.Manifest;
import android.content.Context;

import java.lang.ref.WeakReference;

final class PlacePermissions {

    /**
     * These three are requested together under code 2; hasSelfPermissions succeeds only if all of
     * them are granted.
     */
    private static final String[] cameraPermissions = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private static final String[] locationPermissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION};

    static void requestCameraPermission(PlaceDetailActivity activity) {

        Context context = activity;
        if(permissions.dispatcher.PermissionUtils.hasSelfPermissions(context, cameraPermissions)) {

            // Already granted
            activity.openCamera();
        } else if(permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {

            // A rationale should be shown before asking again
            activity.showCameraRationale(new PlacePermissions.CameraPermissionCallback(activity));
        } else {

            // Code 2 must match the camera case in handlePermissionResult.
            android.support.v4.app.ActivityCompat.requestPermissions(activity, cameraPermissions, 2);
        }
    }

    static void requestLocationPermission(PlaceDetailActivity activity) {

        Context context = activity;
        if(permissions.dispatcher.PermissionUtils.hasSelfPermissions(context, locationPermissions)) {

            // Already granted
            activity.fetchLocation();
        } else if(permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {

            // A rationale should be shown before asking again
            activity.showLocationRationale(new PlacePermissions.LocationPermissionCallback(activity));
        } else {

            android.support.v4.app.ActivityCompat.requestPermissions(activity, locationPermissions, 3);
        }
    }

    /**
     * Holds the activity weakly so a pending rationale does not keep it alive; both actions do
     * nothing once the activity has been collected.
     */
    private static final class LocationPermissionCallback implements permissions.dispatcher.PermissionRequest {

        private final WeakReference<PlaceDetailActivity> activityRef;

        private LocationPermissionCallback(PlaceDetailActivity activity) {

            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {

            PlaceDetailActivity activity = activityRef.get();
            if(activity == null) return;
            // Uses the same code 3 as the direct request, so the result reaches the same case.
            android.support.v4.app.ActivityCompat.requestPermissions(activity, locationPermissions, 3);
        }

        @Override
        public void cancel() {

            PlaceDetailActivity activity = activityRef.get();
            if(activity == null) return;
            activity.onLocationDenied();
        }
    }

    private static final class CameraPermissionCallback implements permissions.dispatcher.PermissionRequest {

        private final WeakReference<PlaceDetailActivity> activityRef;

        private CameraPermissionCallback(PlaceDetailActivity activity) {

            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {

            PlaceDetailActivity activity = activityRef.get();
            if(activity == null) return;
            android.support.v4.app.ActivityCompat.requestPermissions(activity, cameraPermissions, 2);
        }

        @Override
        public void cancel() {

            PlaceDetailActivity activity = activityRef.get();
            if(activity == null) return;
            activity.onCameraDenied();
        }
    }

    static void handlePermissionResult(PlaceDetailActivity activity, int requestCode, int[] grantResults) {

        // Any request code other than 2 or 3 is ignored.
        switch(requestCode) {
            case 2:
                // Opens the camera only if verifyPermissions accepts every result; any denial goes
                // to onCameraDenied.
                if(permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCamera();
                } else {
                    activity.onCameraDenied();
                }
                break;
            case 3:
                if(permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    activity.fetchLocation();
                } else {
                    activity.onLocationDenied();
                }
                break;
        }
    }
}
