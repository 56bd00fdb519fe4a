/*
 * Gets a device location for the UI: startLocationUpdates runs a settings check, a passing check
 * subscribes to fused updates, and the first non-null fix is posted to locationLiveData and the
 * subscription dropped. The requestingUpdates flag keeps starts from overlapping. The listener and
 * callback classes in this package use the package-visible fields directly, and the flag and last
 * fix persist through the saved-state bundle.
 */
package app.dorrino.viewmodel.location;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import app.dorrino.App;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

public class LocationViewModel extends ViewModel {

    private final MutableLiveData<Location> locationLiveData = new MutableLiveData<>();
    /**
     * Setting null here signals a cancelled settings resolution.
     */
    private final MutableLiveData<Void> settingsResolutionLiveData = new MutableLiveData<>();
    /**
     * Gets the settings exception when the check reports RESOLUTION_REQUIRED.
     */
    private final MutableLiveData<Exception> errorLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    FusedLocationProviderClient fusedClient;

    /**
     * removeLocationUpdates must get this same instance that the success listener subscribed.
     */
    LocationCallback locationCallback;

    private SettingsClient settingsClient;
    LocationRequest locationRequest;
    private LocationSettingsRequest settingsRequest;
    /**
     * Written by LocationUpdateCallback or restored from the bundle.
     */
    Location lastLocation;
    /**
     * Set true before the settings check starts. Cleared when the check fails or when removal of
     * updates completes.
     */
    private Boolean requestingUpdates = false;

    public LocationViewModel(Bundle savedInstanceBundle) {

        // Runs before the clients exist, so removeLocationUpdates sees a null fusedClient here. A
        // request saved as pending ended with the model that made it, so none is pending here and
        // the next start makes one.
        restoreState(savedInstanceBundle);
        requestingUpdates = false;

        fusedClient = LocationServices.getFusedLocationProviderClient(App.getInstance());
        settingsClient = LocationServices.getSettingsClient(App.getInstance());

        createLocationCallback();
        createLocationRequest();
        // Must follow createLocationRequest, since the settings request is built from
        // locationRequest.
        buildLocationSettingsRequest();
    }

    private void buildLocationSettingsRequest() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        builder.addLocationRequest(locationRequest);

        settingsRequest = builder.build();
    }

    private void checkLocationSettings() {
        Task<LocationSettingsResponse> locationSettingsResponseTask =
                settingsClient.checkLocationSettings(settingsRequest);

        locationSettingsResponseTask.addOnSuccessListener(new LocationSettingsSuccessListener(this));

        // No updates were requested, so none are pending and a later start checks again. Both
        // failure paths still publish any restored location.
        locationSettingsResponseTask.addOnFailureListener(e -> {
            requestingUpdates = false;
            // Assumes the failure is an ApiException.
            int statusCode = ((ApiException) e).getStatusCode();
            // Only two status codes produce a report; any other sends nothing to errorLiveData or
            // messageLiveData.
            switch (statusCode) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    errorLiveData.setValue(e);
                    break;
                // settings change unavailable
                case 8502:
                    messageLiveData.setValue("Location settings are inadequate, and cannot be fixed here. Fix in Settings");
            }
            notifyLocationChanged();
        });
    }

    private void createLocationCallback() {
        locationCallback = new LocationUpdateCallback(this);
    }

    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        // Milliseconds: a fix about every 10 s, and never faster than every 5 s.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(100);
    }

    private void startLocationChecks() {
        checkLocationSettings();
    }

    private void removeLocationUpdates() {
        // Nothing was requested, or removal already finished.
        if (!requestingUpdates) {
            return;
        }
        if (fusedClient != null) {
            // The flag clears when removal completes, successful or not; until then a new start is
            // ignored.
            fusedClient.removeLocationUpdates(locationCallback)
                    .addOnCompleteListener(task -> requestingUpdates = false);
        }
    }

    /**
     * With a fix held it unsubscribes first, so one fix ends the update stream; with none it does
     * nothing.
     */
    final void publishLocation() {
        if (this.lastLocation != null) {
            removeLocationUpdates();
            this.locationLiveData.setValue(this.lastLocation);
        }
    }

    final void notifyLocationChanged() {
        publishLocation();
    }

    public void stopLocationUpdates() {
        removeLocationUpdates();
    }

    /**
     * Repeated calls make one settings check: the first sets the flag, and later ones return until
     * the flag is cleared again.
     */
    public void startLocationUpdates() {
        if (!requestingUpdates) {
            requestingUpdates = true;
            startLocationChecks();
        }
    }

    /**
     * A null bundle leaves state untouched; otherwise each key is read only if present, then any
     * restored fix is published.
     */
    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            if (bundle.keySet().contains("requesting-location-updates")) {
                requestingUpdates = bundle.getBoolean(
                        "requesting-location-updates");
            }
            if (bundle.keySet().contains("location")) {
                lastLocation = bundle.getParcelable("location");
            }
            notifyLocationChanged();
        }
    }

    public MutableLiveData<Void> getSettingsResolutionLiveData() {
        return settingsResolutionLiveData;
    }

    public MutableLiveData<Exception> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    /**
     * Handles the settings resolution result for request code 1; other codes and results are
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                {
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            // Forced false so the start below is not skipped by a leftover flag,
                            // giving a fresh settings check.
                            requestingUpdates = false;
                            startLocationUpdates();
                            break;
                        case Activity.RESULT_CANCELED:
                            settingsResolutionLiveData.setValue(null);
                            break;
                    }
                    break;
                }
        }
    }

    /**
     * Keys match those read by restoreState; a null lastLocation is stored as null.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean("requesting-location-updates",
                requestingUpdates);
        savedInstanceState.putParcelable("location", lastLocation);
    }

    public MutableLiveData<Location> getLocationLiveData() {
        return locationLiveData;
    }
}
