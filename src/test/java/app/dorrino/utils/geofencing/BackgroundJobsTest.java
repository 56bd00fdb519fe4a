/*
 * Tests the app's background paths under Robolectric with the test backend. These are the
 * connectivity banner, the chain from a geofence transition through the receiver and job to a
 * notification that opens the place, the job's silence on errors and unknown transitions, and the
 * Firebase service's notifications and device-token updates. setUp pins the language to English so
 * asserted texts match. The helpers play the platform by building transition intents, sending
 * pending intents and running the job's work on a worker thread.
 */
package app.dorrino.utils.geofencing;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.dorrino.R;
import app.dorrino.TestBackend;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.fcm.MyFirebaseMessagingService;
import app.dorrino.utils.general.PreferenceHelper;
import app.dorrino.view.login.LoginActivity;
import app.dorrino.view.main.MainActivity;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private Context context;
    private PreferenceHelper prefs;

    @Before
    public void setUp() {
        TestBackend.server();
        context = RuntimeEnvironment.getApplication();
        prefs = PrefsProvider.getPreferences(context);
        // Without this, screens built on CustomAppBaseActivity would follow whatever language an
        // earlier test saved.
        prefs.setString("language", "en");
    }

    @Test
    public void losingTheNetworkShowsTheBannerAndRegainingItHidesIt() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Kept so the connected state can be restored; when there is none, a connected Wi-Fi
        // network is made instead.
        NetworkInfo online = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        connectivity.setActiveNetworkInfo(null);
        // Clearing the active network is not noticed until the connectivity broadcast is sent.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // findText waits for the banner text to appear.
        TestBackend.findText(activity, "No internet connection");

        connectivity.setActiveNetworkInfo(online != null ? online
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Passes once no shown TextView reads the banner text, so a hidden banner counts as gone.
        TestBackend.waitFor(() -> TestBackend.texts(activity.getWindow().getDecorView()).stream()
                .noneMatch(v -> v.isShown() && "No internet connection".contentEquals(v.getText())));
    }

    @Test
    public void enteringAListedPlacesGeofenceNotifiesAndTheTapOpensThePlace() {
        // Granted first so the main screen can use the location fix without a permission prompt to
        // answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.setupActivity(MainActivity.class);
        TestBackend.feedLocation(54.6800, 25.2800);
        // The fix makes the main screen list nearby places and register geofences; the wait ends
        // once a PendingIntent is recorded.
        TestBackend.waitFor(() -> !GeofencingClient.REGISTERED.isEmpty());
        PendingIntent geofences = GeofencingClient.REGISTERED.keySet().iterator().next();

        // Type 1 with request id "4", the transition this test treats as entering place 4.
        Intent transition = transition(1, "4");
        send(geofences, transition);
        // The receiver must leave job 573 pending rather than do the work itself.
        assertNotNull(((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(573));
        // Runs the job directly with the same intent, because the scheduler itself is not run
        // here.
        runJob(transition);

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting may lag the job, so the test waits for exactly one notification.
        TestBackend.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("You are near Castle Hill. Take a photo and collect points!",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent carries a stack of intents; the last one is the screen the tap shows,
        // which must be the place detail for id 4.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        Intent opened = stack[stack.length - 1];
        assertEquals("app.dorrino.view.place.PlaceDetailActivity", opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("id", -1));
    }

    @Test
    public void anErrorOrAnUnknownTransitionPostsNothing() {
        // Error code 1000 is the not-available code that GeofenceErrorMessages maps.
        runJob(new Intent().putExtra(GeofencingEvent.EXTRA_ERROR_CODE, 1000));
        // Type 4 for place 4 must also produce no notification.
        runJob(transition(4, "4"));
        // Gives any posting from the two jobs time to show up before checking that none did.
        TestBackend.idle(300);

        assertTrue(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
    }

    @Test
    public void aPushMessageIsNotifiedAndOpensTheMainScreen() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "New prizes");
        data.put("message", "Three new prizes wait for you.");
        // The message carries only a data payload with title and message keys.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // The notification must go to the channel named in the string resources.
        assertEquals(context.getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("New prizes", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("app.dorrino.view.main.MainActivity",
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aNewDeviceTokenIsAddedThenReplaced() {
        // Cleared so the first token is an addition rather than a replacement.
        prefs.remove("user_device_id");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onNewToken("first-token");
        // Each token must end up under user_device_id, the second replacing the first.
        TestBackend.waitFor(() -> "first-token".equals(prefs.getString("user_device_id", null)));
        service.onNewToken("second-token");
        TestBackend.waitFor(() -> "second-token".equals(prefs.getString("user_device_id", null)));
    }

    /**
     * Builds an intent with the extras GeofencingEvent reads: the transition type and the request
     * ids.
     */
    private static Intent transition(int type, String... placeIds) {
        return new Intent().putExtra(GeofencingEvent.EXTRA_TRANSITION, type)
                .putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new ArrayList<>(Arrays.asList(placeIds)));
    }

    private void send(PendingIntent intent, Intent fillIn) {
        try {
            // The fill-in intent's extras are merged into the pending intent when it is sent.
            intent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        // Lets the looper deliver the broadcast to the receiver.
        TestBackend.idle(20);
    }

    /**
     * Plays the job scheduler: runs the geofence job with the work the receiver enqueued, on a
     * worker thread as the platform does.
     */
    private static void runJob(Intent work) {
        GeofenceTransitionsJobIntentService job = Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();
        // onHandleWork runs off the main thread, and join waits for it to finish before the test
        // checks results.
        Thread worker = new Thread(() -> job.onHandleWork(work));
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
