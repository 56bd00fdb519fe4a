/*
 * Tests the screens reached from the main screen's drawer, each against the test backend's users.
 * Each test signs in or out, then uses TestBackend.mainScreenShowing to pick a drawer row (9 rows
 * signed in, 5 signed out). It then checks the shown fragment's texts, lists and clicks and the
 * intents they start. The list helper finds a RecyclerView in the fragment currently in R.id.frame
 * by its item count.
 */
package app.dorrino.view;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.TestBackend;
import app.dorrino.binding.ItemPlaceBinding2;
import app.dorrino.binding.PhotoItemBinding;
import app.dorrino.data.model.User;
import app.dorrino.data.repository.CurrentUser;
import app.dorrino.data.repository.Signup;
import app.dorrino.data.repository.TopPlayerList;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.general.PreferenceHelper;
import app.dorrino.view.main.MainActivity;
import app.dorrino.view.settings.MorePhotosActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    private PreferenceHelper prefs;

    @Before
    public void setUp() {
        // Started first so its URL is set before any request.
        TestBackend.server();
        prefs = PrefsProvider.getPreferences(RuntimeEnvironment.getApplication());
        // Pins the texts to English, as the assertions below expect.
        prefs.setString("language", "en");
        // Fine location is granted up front so the main screen gets its fix without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void visitedPlacesComeByDayWithAHeaderBeforeEach() {
        TestBackend.signIn("jonas@example.com", "secret2");
        // Row 3 of 9 is the visited-places screen for a signed-in user.
        MainActivity activity = TestBackend.mainScreenShowing(9, 3).get();

        // Waits for the list with five items, headers counted.
        RecyclerView list = list(activity, 5);
        // Rebinding row 1 must drop the observer on the former row model's click data.
        assertFalse(TestBackend.<ItemPlaceBinding2>observedAfterRebind(list, 1, row -> row.getViewModel().getClicked()));
        TestBackend.findText(activity, "2019-06-10");
        TestBackend.findText(activity, "Castle Hill");
        // The header at position 0 takes two spans and the place at position 1 takes one.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(1));
        list.getChildAt(1).performClick();
        TestBackend.idle(10);
        // Tapping the place row opens the place with id 4.
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("id", -1));
    }

    @Test
    public void withoutVisitsTheEmptyTextShows() {
        // The freshly signed-up user is expected to have no visits, so the empty text must show.
        TestBackend.await(new Signup("nobody@example.com", "secret", "Nobody").asLiveData());
        MainActivity activity = TestBackend.mainScreenShowing(9, 3).get();

        TestBackend.findText(activity, "No places found");
    }

    @Test
    public void prizesShowThePointsRankAndCollectOnlyWhatTheUserCanReach() {
        TestBackend.signIn("anna@example.com", "secret1");
        // Points and rank are read from the backend so the texts below follow the data rather than
        // fixed numbers.
        User anna = TestBackend.await(new CurrentUser().asLiveData()).getData();
        MainActivity activity = TestBackend.mainScreenShowing(9, 4).get();

        TestBackend.findText(activity, "Competition");
        TestBackend.findText(activity, anna.points + " Points");
        TestBackend.findText(activity, "You are in place " + anna.rank);
        // Three prizes are listed.
        RecyclerView prizes = list(activity, 3);
        TestBackend.findText(activity, "Cap");
        TestBackend.findText(activity, "Points 30");
        List<TextView> collect = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The third TextView of each prize row, in layout order, is its collect control.
            collect.add(TestBackend.texts(prizes.getChildAt(i)).get(2));
        }
        // The first prize can be collected and the third cannot, going by the user's points.
        assertEquals(View.VISIBLE, collect.get(0).getVisibility());
        assertEquals(View.GONE, collect.get(2).getVisibility());
        // Tapping collect shows the instruction dialog.
        collect.get(0).performClick();
        assertEquals("Show this screen at the tourist information centre to collect your prize.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void topPlayersComeMostPointsFirstAndTheShareFillsItsText() {
        TestBackend.signIn("jonas@example.com", "secret2");
        List<User> top = TestBackend.await(new TopPlayerList().asLiveData()).getData();
        // The backend list is reversed before comparing, so the screen is expected to show it in
        // reverse order, most points first.
        Collections.reverse(top);
        MainActivity activity = TestBackend.mainScreenShowing(9, 5).get();

        RecyclerView players = list(activity, top.size());
        // Index 1 among a player row's TextViews holds the name.
        assertEquals(top.get(0).name, TestBackend.texts(players.getChildAt(0)).get(1).getText().toString());
        assertEquals(top.get(1).name, TestBackend.texts(players.getChildAt(1)).get(1).getText().toString());
        TestBackend.findText(activity, "Share").performClick();
        // The share text combines visits and rank and is read from the started share intent.
        assertEquals("I have visited 3 places and I am in place 1!",
                shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theProfileShowsTheUserAndLeadsToPhotosLanguageAndShare() {
        TestBackend.signIn("jonas@example.com", "secret2");
        // Row 6 is the profile.
        MainActivity activity = TestBackend.mainScreenShowing(9, 6).get();

        TestBackend.findText(activity, "Jonas");
        TestBackend.findText(activity, "jonas@example.com");
        TestBackend.findText(activity, "#1");
        TestBackend.findText(activity, "45 Points");
        // A single "J" must also show on the profile.
        TestBackend.findText(activity, "J");
        ImageView flag = (ImageView) TestBackend.find(activity, v -> v instanceof de.hdodenhof.circleimageview.CircleImageView);
        // With language "en" the flag shown is flag_gb.
        assertEquals(R.drawable.flag_gb, shadowOf(flag.getDrawable()).getCreatedFromResId());
        RecyclerView photos = list(activity, 3);
        // Rebinding photo row 0 must drop the observer on the former photo data.
        assertFalse(TestBackend.<PhotoItemBinding>observedAfterRebind(photos, 0, row -> row.getViewModel().getPhoto()));
        ((View) photos.getChildAt(0).findViewById(R.id.photo).getParent()).performClick();
        // The tap opens a viewer with the photo's URL, which must end in .png.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("image_url").endsWith(".png"));

        TestBackend.findText(activity, "Share").performClick();
        assertEquals("I have visited 3 places!", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        TestBackend.findText(activity, "Change").performClick();
        Intent language = shadowOf(activity).getNextStartedActivity();
        // The language screen is opened with from_settings set to true.
        assertTrue(language.getBooleanExtra("from_settings", false));

        TestBackend.findText(activity, "More photos").performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        // The More photos intent is built into its own activity here, since Robolectric only
        // records the start.
        MorePhotosActivity all = Robolectric.buildActivity(MorePhotosActivity.class, more).setup().get();
        // Waits for the grid holding the three photos, then expects three columns.
        RecyclerView grid = (RecyclerView) TestBackend.find(all, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter().getItemCount() == 3);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ((View) grid.getChildAt(2).findViewById(R.id.photo).getParent()).performClick();
        // Tapping the third photo opens ZoomImageActivity.
        assertEquals("app.dorrino.view.place.ZoomImageActivity", shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsEveryText() {
        // Signed out, the drawer has five rows and row 3 is About.
        prefs.remove("user_access_token");
        MainActivity activity = TestBackend.mainScreenShowing(5, 3).get();
        for (String text : new String[]{"About", "In numbers", "Tourist places", "Participants",
                "Discover the places around you, rate them and take photos on the spot.", "How to collect points",
                "Go to a place on the map.", "Take a photo of it in the app.", "Each photo at a new place gives you points.",
                "Questions?", "Write to info@example.com."}) {
            TestBackend.findText(activity, text);
        }
    }

    @Test
    public void loggingOutEndsTheTokenEverywhere() {
        TestBackend.signIn("anna@example.com", "secret1");
        String token = prefs.getString("user_access_token", null);
        // A device id is stored so its removal can be checked.
        prefs.setString("user_device_id", "device");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView drawer = activity.findViewById(R.id.drawer_listView);
        // Waits for the nine signed-in rows before tapping the last one.
        TestBackend.waitFor(() -> drawer.getAdapter() != null && drawer.getAdapter().getCount() == 9);
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(0, new android.app.Notification());

        // Row 8's button is the logout; the notification just posted lets the clearing be seen.
        drawer.getAdapter().getView(8, null, drawer).findViewById(R.id.button).performClick();
        assertEquals(activity.getString(R.string.dialog_logout), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Confirming the dialog starts the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();

        // Waits until the logout starts another screen, which must be the login screen.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("app.dorrino.view.login.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Both stored keys must be removed, and every notification must be cleared.
        assertFalse(prefs.contains("user_access_token"));
        assertFalse(prefs.contains("user_device_id"));
        assertTrue(shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        // Putting the old token back shows the server no longer accepts it: the current-user call
        // returns no data.
        prefs.setString("user_access_token", token);
        assertNull(TestBackend.await(new CurrentUser().asLiveData()).getData());
    }

    /**
     * Searches the fragment currently shown in R.id.frame for a RecyclerView whose adapter has
     * count items and that has laid out rows; if several match, the last one found wins.
     */
    private static RecyclerView list(MainActivity activity, int count) {
        RecyclerView[] list = new RecyclerView[1];
        TestBackend.waitFor(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frame);
            for (RecyclerView view : TestBackend.all(shown.getView(), RecyclerView.class)) {
                if (view.getAdapter() != null && view.getAdapter().getItemCount() == count && view.getChildCount() > 0) {
                    list[0] = view;
                }
            }
            return list[0] != null;
        });
        return list[0];
    }
}
