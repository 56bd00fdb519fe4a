package app.dorrino.viewmodel;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;

import app.dorrino.viewmodel.location.LocationViewModel;
import app.dorrino.viewmodel.location.LocationViewModelFactories;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationViewModelTest {

    @Test
    public void publishesTheFirstFixAndThenStopsUpdates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LocationViewModel viewModel = ViewModelProviders.of(activity, LocationViewModelFactories.create(null))
                .get(LocationViewModel.class);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        viewModel.startLocationUpdates();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(manager).simulateLocation(fix(54.6871, 25.2797));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        shadowOf(manager).simulateLocation(fix(56.9496, 24.1052));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(54.6871, viewModel.getLocationLiveData().getValue().getLatitude(), 0);
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
