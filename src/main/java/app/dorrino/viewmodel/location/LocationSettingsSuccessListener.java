/*
 * Reacts to a passing location settings check by subscribing the view model's callback to fused
 * location updates with its prepared request, then publishing whatever location the model already
 * holds.
 */
package app.dorrino.viewmodel.location;

import android.annotation.SuppressLint;
import android.os.Looper;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationSettingsSuccessListener  implements OnSuccessListener<LocationSettingsResponse> {

    final LocationViewModel viewModel;

    LocationSettingsSuccessListener (LocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // Updates are delivered on the looper of the thread running this listener.
        this.viewModel.fusedClient
                .requestLocationUpdates(this.viewModel.locationRequest,
                        this.viewModel.locationCallback,
                        Looper.myLooper());
        this.viewModel.notifyLocationChanged();
    }
}
