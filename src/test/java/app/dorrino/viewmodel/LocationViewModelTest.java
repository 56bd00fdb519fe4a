/*
 * Drives LocationViewModel directly on the main looper: it publishes the first location and
 * ignores later ones, a settings failure followed by a cancel still lets a later start succeed,
 * and a restored pending-request flag does not block a start. Each test gets its model from a
 * fresh FragmentActivity through LocationViewModelFactories with an optional saved Bundle, toggles
 * the GPS provider on the shadow LocationManager, and feeds readings through TestBackend.
 */
package app.dorrino.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import app.dorrino.TestBackend;
import app.dorrino.viewmodel.location.LocationViewModel;
import app.dorrino.viewmodel.location.LocationViewModelFactories;

import com.google.android.gms.common.api.ResolvableApiException;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationViewModelTest {

    @Before
    public void setUp() {
        // Location permission is granted before every test, so failures here come from settings,
        // not permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void publishesTheFirstFixAndThenStopsUpdates() {
        LocationViewModel viewModel = model(null);

        viewModel.startLocationUpdates();
        // Idling after each start lets the settings check and update request run before a reading
        // is fed.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.feedLocation(54.6871, 25.2797);
        // Twenty seconds of looper time pass between the two readings. The second one is fed after
        // that and must not replace the first, so the latitude stays 54.6871.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestBackend.feedLocation(56.9496, 24.1052);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(54.6871, viewModel.getLocationLiveData().getValue().getLatitude(), 0);
    }

    @Test
    public void afterAFailedSettingsCheckALaterStartAsksAgain() {
        LocationViewModel viewModel = model(null);
        gps(false);

        viewModel.startLocationUpdates();
        shadowOf(Looper.getMainLooper()).idle();
        // With GPS off, the start produces a ResolvableApiException on the error LiveData instead
        // of a location.
        assertTrue(viewModel.getErrorLiveData().getValue() instanceof ResolvableApiException);
        // The resolution is cancelled through the view model's own result handler. After GPS is
        // turned on, the second start must still deliver the reading.
        viewModel.onActivityResult(1, Activity.RESULT_CANCELED, null);
        gps(true);
        viewModel.startLocationUpdates();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.feedLocation(54.6871, 25.2797);

        assertEquals(54.6871, viewModel.getLocationLiveData().getValue().getLatitude(), 0);
    }

    @Test
    public void aRequestSavedAsPendingDoesNotStopTheNextStart() {
        Bundle saved = new Bundle();
        // The saved state claims updates are already being requested. The start must still
        // subscribe and deliver the reading.
        saved.putBoolean("requesting-location-updates", true);
        LocationViewModel viewModel = model(saved);

        viewModel.startLocationUpdates();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.feedLocation(54.6871, 25.2797);

        assertEquals(54.6871, viewModel.getLocationLiveData().getValue().getLatitude(), 0);
    }

    private static LocationViewModel model(Bundle saved) {
        // A new activity is created on every call, so no view model instance is shared between
        // tests.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        return ViewModelProviders.of(activity, LocationViewModelFactories.create(saved)).get(LocationViewModel.class);
    }

    private static void gps(boolean on) {
        // Switching the GPS provider on the shadow LocationManager is enough to make the settings
        // check fail or pass.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }
}
