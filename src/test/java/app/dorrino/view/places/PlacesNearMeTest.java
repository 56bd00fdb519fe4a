/*
 * Checks the main screen's nearby-places list after a location reading. The first row shows the
 * place's name, address, distance and rating, and the forward and back controls swap visibility.
 * The geofences for all nearby places are registered exactly once, tapping the row opens the place
 * detail screen, and the row's photo replaces the placeholder. The screen is driven through an
 * ActivityController so the test can run the full lifecycle to destroy at the end.
 */
package app.dorrino.view.places;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.TestBackend;
import app.dorrino.binding.PlaceDetailBinding3;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.view.main.MainActivity;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlacesNearMeTest {

    @Test
    public void homeTappedAfterTheFixBringsTheNearbyPlacesAndTheirGeofencesOnce() {
        TestBackend.server();
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).setString("language", "en");
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).remove("user_access_token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The test keeps the controller, not just the activity, because it must pause, stop and
        // destroy the screen at the end.
        ActivityController<MainActivity> screen = TestBackend.mainScreenShowing(5, 1);
        MainActivity activity = screen.get();

        RecyclerView list = activity.findViewById(R.id.list_place);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        TestBackend.findText(activity, "Old Town Hall");
        TestBackend.findText(activity, "Town Hall Square 1");
        // The distance from the fed location to the first place is shown as "0.55km", with two
        // decimals and no space before the unit.
        TestBackend.findText(activity, "0.55km");
        assertEquals("4.5", ((TextView) row.findViewById(R.id.rating)).getText().toString());
        // observedAfterRebind must return false for the first row's rating LiveData.
        assertFalse(TestBackend.<PlaceDetailBinding3>observedAfterRebind(list, 0, item -> item.getViewModel().getRating()));
        // The back control stays hidden until forward has been tapped once.
        assertEquals(View.GONE, row.findViewById(R.id.back).getVisibility());
        row.findViewById(R.id.forward).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.back).getVisibility());

        List<String> ids = new ArrayList<>();
        // The request ids are gathered from every registration list. A place registered twice
        // would show a repeated id, so the exact string "[1, 2, 3, 4, 5, 6]" proves one geofence
        // per place, each added once and in this order.
        for (List<Geofence> geofences : GeofencingClient.REGISTERED.values()) {
            for (Geofence geofence : geofences) {
                ids.add(geofence.getRequestId());
            }
        }
        assertEquals("[1, 2, 3, 4, 5, 6]", ids.toString());

        row.performClick();
        TestBackend.idle(10);
        // The detail intent carries the place id as an int extra. The default of -1 makes a
        // missing extra fail the assertion.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("id", -1));

        ImageView photo = row.findViewById(R.id.image);
        // The row is ready only when its image drawable is no longer created from logo_blue, which
        // means the real photo has replaced the placeholder.
        TestBackend.waitFor(() -> photo.getDrawable() != null && shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.logo_blue);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The activity is finishing after back, and the controller still runs pause, stop and
        // destroy so the screen does not stay alive past the test.
        screen.pause().stop().destroy();
    }
}
