package app.dorrino.view.place;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.TestBackend;
import app.dorrino.binding.ItemPhotoItemBinding;
import app.dorrino.utils.PrefsProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceDetailActivityTest {

    @Before
    public void setUp() {
        TestBackend.server();
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).setString("language", "en");
        // The stored token is removed, so each test starts as a guest unless it signs in itself.
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).remove("user_access_token");
    }

    @Test
    public void thePlaceLoadsWithTheFixAndShowsItsParts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PlaceDetailActivity activity = open(1);
        TestBackend.feedLocation(54.6771, 25.2870);

        TestBackend.findText(activity, "Old Town Hall");
        TestBackend.findText(activity, "Quick stats");
        TestBackend.findText(activity, "Been here");
        // The visitor count text must be exactly the string "2", not a formatted phrase.
        assertEquals("2", ((TextView) activity.findViewById(R.id.visitors)).getText().toString());
        RecyclerView strip = strip(activity);
        // With location granted, the strip holds three items, and the first has view type 0.
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals(0, strip.getAdapter().getItemViewType(0));
        // Waiting for three children makes sure every item has been laid out and bound before row
        // 1's binding is inspected.
        TestBackend.waitFor(() -> strip.getChildCount() == 3);
        // The assertion expects observedAfterRebind to return false for row 1's photo LiveData.
        assertFalse(TestBackend.<ItemPhotoItemBinding>observedAfterRebind(strip, 1, row -> row.getPhotoItemViewModel().getPhoto()));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The tabs are added asynchronously, so their titles are read only after both exist.
        TestBackend.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Overview", tabs.getTabAt(0).getText().toString());
        assertEquals("Reviews", tabs.getTabAt(1).getText().toString());

        ((ViewGroup) activity.findViewById(R.id.icons_left)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withLocationDeniedThePlaceStillLoadsWithoutTheCamera() {
        PlaceDetailActivity activity = open(1);

        // The denial is delivered straight to the activity's callback, together with the request
        // code this test uses for the location prompt.
        activity.onRequestPermissionsResult(3, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(activity.getString(R.string.permission_location_denied), ShadowToast.getTextOfLatestToast());
        TestBackend.findText(activity, "Old Town Hall");
        // Once location is denied, the first item's view type is 1 rather than the 0 seen when it
        // is granted, and the place still loads.
        assertEquals(1, strip(activity).getAdapter().getItemViewType(0));
    }

    @Test
    public void whenTheLocationSettingsAreDeclinedThePlaceStillLoads() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PlaceDetailActivity activity = open(2);

        // Cancelling the settings result must not block loading: the place name still appears.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);

        TestBackend.findText(activity, "Art Museum");
    }

    @Test
    public void aGuestAtThePlaceIsAskedToLogIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PlaceDetailActivity activity = open(5);
        TestBackend.feedLocation(56.9496, 24.1052);

        RecyclerView strip = strip(activity);
        TestBackend.waitFor(() -> strip.getChildCount() > 0);
        // Tapping the first strip item as a guest raises the login dialog instead of starting any
        // capture.
        strip.getChildAt(0).performClick();

        assertEquals(activity.getString(R.string.dialog_login_needed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aSignedInVisitorsPhotoIsUploadedAndShown() throws Exception {
        // The camera path below runs only for a signed-in user.
        TestBackend.signIn("liga@example.com", "secret3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A ResolveInfo is registered for ACTION_IMAGE_CAPTURE so the package manager reports a
        // camera app, which the screen needs before it will start the capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        PlaceDetailActivity activity = open(6);
        TestBackend.feedLocation(56.9680, 23.7700);
        RecyclerView strip = strip(activity);
        TestBackend.waitFor(() -> strip.getChildCount() > 0);

        strip.getChildAt(0).performClick();
        // The permissions the activity asked for are read back rather than hard-coded, then
        // granted both in the shadow application and through the callback.
        String[] camPermissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camPermissions);
        // A value of 0 is PackageManager.PERMISSION_GRANTED. The three-element array assumes
        // exactly three permissions were requested, so a different count makes the arrays
        // mismatch.
        activity.onRequestPermissionsResult(2, camPermissions, new int[]{0, 0, 0});

        takePhoto(activity);

        // One upload brings the strip from two items to three. Position 0 keeps view type 0, and
        // the new photo at position 2 has view type 1.
        TestBackend.waitFor(() -> strip.getAdapter().getItemCount() == 3);
        assertEquals(0, strip.getAdapter().getItemViewType(0));
        assertEquals(1, strip.getAdapter().getItemViewType(2));
        // A second capture from the same tile must add another item, making four. This shows the
        // tile still works after one upload.
        strip.getChildAt(0).performClick();
        takePhoto(activity);
        TestBackend.waitFor(() -> strip.getAdapter().getItemCount() == 4);
    }

    /** Plays the camera app: writes a picture where the capture intent asks, and returns. */
    private static void takePhoto(PlaceDetailActivity activity) throws Exception {
        // The capture intent is taken from the queue of activities started for a result, so
        // takePhoto must follow a tap that started one.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The image is written into the app's external pictures directory under the last path
        // segment of EXTRA_OUTPUT. This assumes the activity's output URI names a file in that
        // directory.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 640 by 480 blank bitmap saved as JPEG at quality 90 gives the upload a real,
            // decodable image file.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK for the same intent, which the activity handles in onActivityResult
        // as a finished capture.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static PlaceDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(PlaceDetailActivity.class, intent).setup().get();
    }

    private static RecyclerView strip(PlaceDetailActivity activity) {
        // A one-element array holds the view, because the lambda can only capture effectively
        // final locals. The assignment inside the condition means the returned strip is the one
        // last checked with at least one item.
        RecyclerView[] strip = new RecyclerView[1];
        TestBackend.waitFor(() -> (strip[0] = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.card_view).getParent())
                .getChildAt(3)).getAdapter().getItemCount() > 0);
        return strip[0];
    }
}
