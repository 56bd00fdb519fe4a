package app.dorrino.viewmodel;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import app.dorrino.TestBackend;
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

        viewModel.startLocationUpdates();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.feedLocation(54.6871, 25.2797);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestBackend.feedLocation(56.9496, 24.1052);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(54.6871, viewModel.getLocationLiveData().getValue().getLatitude(), 0);
    }
}
