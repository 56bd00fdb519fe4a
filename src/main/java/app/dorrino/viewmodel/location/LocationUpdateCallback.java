/*
 * Stores each location fix from the fused provider in the view model and has the model publish it,
 * which also unsubscribes once a non-null fix is held.
 */
package app.dorrino.viewmodel.location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationUpdateCallback extends LocationCallback {

    final LocationViewModel viewModel;

    LocationUpdateCallback(LocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        this.viewModel.lastLocation = locationResult.getLastLocation();
        this.viewModel.publishLocation();
    }
}
