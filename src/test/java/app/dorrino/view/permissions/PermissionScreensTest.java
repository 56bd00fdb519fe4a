/*
 * Covers the two onboarding permission screens. The location screen requests fine location and
 * shows a rationale when Android reports that one is due. It moves on to the notification screen
 * after the first fix, or after a denial along with a toast, and its toolbar icon closes it. The
 * notification screen goes straight to the login chooser when notifications are already on.
 * Otherwise it offers a button into the system's app notification settings and checks again when
 * the user comes back.
 */
package app.dorrino.view.permissions;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.TestBackend;
import app.dorrino.utils.PrefsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {

    /**
     * A one-element array, because requested permissions are compared as arrays.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void setUp() {
        TestBackend.server();
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).setString("language", "en");
    }

    @Test
    public void withLocationGrantedTheFirstFixLeadsOn() {
        // Granted before the activity is built, so the screen already sees the permission when it
        // is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        PermissionsLocationActivity activity = Robolectric.setupActivity(PermissionsLocationActivity.class);
        // findText fails when the text is absent, so these two calls assert the screen's English
        // labels.
        TestBackend.findText(activity, "Places near you");
        TestBackend.findText(activity, "Allow location");

        TestBackend.feedLocation(54.68, 25.28);
        // Fifty idle steps let the location update reach the screen change.
        TestBackend.idle(50);

        assertEquals(PermissionsNotificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedLocationIsToldAndLeadsOn() {
        PermissionsLocationActivity activity = Robolectric.setupActivity(PermissionsLocationActivity.class);
        // Without a grant, creating the screen must itself request exactly fine location.
        assertArrayEquals(LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // The denial is delivered by calling the result callback directly. It must both show a
        // toast and still move on.
        activity.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(activity.getString(R.string.permission_location_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(PermissionsNotificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRationaleIsShownWhereAndroidAsksForOne() {
        // The shadow package manager reports that a rationale is due, so the screen must show its
        // dialog first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(LOCATION[0], true);
        PermissionsLocationActivity activity = Robolectric.setupActivity(PermissionsLocationActivity.class);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permission_location_rationale),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Accepting the rationale must lead to the actual permission request, which is checked
        // below.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        TestBackend.idle(10);

        assertArrayEquals(LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void theToolbarIconClosesTheLocationScreen() {
        PermissionsLocationActivity activity = Robolectric.setupActivity(PermissionsLocationActivity.class);

        ((ViewGroup) activity.findViewById(R.id.icons_left)).getChildAt(0).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNotificationsOnTheLoginChooserFollows() {
        // No notification setting is changed here, so the screen runs with the notification
        // manager's default state and is expected to forward at once.
        PermissionsNotificationActivity activity = Robolectric.setupActivity(PermissionsNotificationActivity.class);

        assertEquals("app.dorrino.view.login.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theButtonOpensTheNotificationSettings() {
        // With notifications disabled, the screen stays open instead of forwarding.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        PermissionsNotificationActivity activity = Robolectric.setupActivity(PermissionsNotificationActivity.class);

        TestBackend.findText(activity, "Turn on notifications").performClick();

        // The button must fire the app-notification-settings action. The first left toolbar icon
        // then closes the screen.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        ((ViewGroup) activity.findViewById(R.id.icons_left)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromTheSettingsWithNotificationsOnTheLoginChooserFollows() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        ActivityController<PermissionsNotificationActivity> screen = Robolectric.buildActivity(PermissionsNotificationActivity.class).setup();
        TestBackend.findText(screen.get(), "Turn on notifications").performClick();
        // Pausing and stopping stands for leaving the app to visit the system settings.
        screen.pause().stop();

        // Notifications are turned on while the screen is stopped, so the check made on restart
        // and resume must notice the change and forward.
        shadowOf(notifications).setNotificationsEnabled(true);
        screen.restart().resume();

        assertEquals("app.dorrino.view.login.LoginActivity",
                shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
