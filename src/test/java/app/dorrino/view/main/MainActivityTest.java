/*
 * Exercises the main screen's navigation drawer, its toolbar toggle and the home list. When signed
 * in, the drawer has nine rows: the user's name and e-mail at row 0, seven navigation rows that
 * each swap a specific fragment into the frame, and a log-out footer. A guest gets five rows with
 * a log-in footer instead. Drawer positions are only asserted after settle has drawn frames, so
 * that slide animations can finish. setUp clears the token, which makes guest the default; only
 * the first test signs in.
 */
package app.dorrino.view.main;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.TestBackend;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestBackend.server();
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).setString("language", "en");
        // Without this, the guest tests could inherit a token and see the nine-row drawer.
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).remove("user_access_token");
    }

    @Test
    public void signedInTheDrawerHasTheUserAndEveryRow() {
        TestBackend.signIn("anna@example.com", "secret1");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Nine rows: the user row, seven navigation rows and the footer.
        ListView drawer = drawer(activity, 9);

        assertEquals("Anna", text(row(drawer, 0), R.id.main_tv_fullname));
        assertEquals("anna@example.com", text(row(drawer, 0), R.id.main_tv_email));
        List<String> labels = Arrays.asList("Home", "All places", "Visited places", "Prizes", "Top players", "Profile", "About");
        // Rows 1 to 7 map to labels 0 to 6, shifted by one because row 0 holds the user.
        for (int i = 1; i <= 7; i++) {
            assertEquals(labels.get(i - 1), text(row(drawer, i), R.id.drawer_itemName));
        }
        assertEquals("Log out", text(row(drawer, 8), R.id.button));

        List<String> fragments = Arrays.asList("places.PlaceListFragment", "place.PlacesHostFragment", "visited.VisitedPlacesFragment",
                "prizes.PrizeListFragment", "topplayers.TopPlayersFragment", "settings.SettingsFragment", "about.AboutFragment");
        for (int i = 1; i <= 7; i++) {
            // The position is passed as the item id as well, matching the adapter's row index.
            drawer.performItemClick(row(drawer, i), i, i);
            TestBackend.idle(10);
            // Each fragment name is resolved from the app.dorrino.view package, e.g. row 3 must
            // show app.dorrino.view.visited.VisitedPlacesFragment.
            assertEquals("app.dorrino.view." + fragments.get(i - 1),
                    activity.getSupportFragmentManager().findFragmentById(R.id.frame).getClass().getName());
        }
    }

    @Test
    public void aGuestGetsTheShortDrawerAndALoginFooter() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView drawer = drawer(activity, 5);

        assertEquals("About", text(row(drawer, 3), R.id.drawer_itemName));
        assertEquals("Log in", text(row(drawer, 4), R.id.button));
        // Clicking the footer row through the list shows a dialog telling the guest to log in.
        // Clicking the button inside that row, below, opens the login screen instead.
        drawer.performItemClick(row(drawer, 4), 4, 4);
        assertEquals(activity.getString(R.string.dialog_login_needed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        row(drawer, 4).findViewById(R.id.button).performClick();
        assertEquals("app.dorrino.view.login.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theToolbarButtonTogglesTheMenuAndARefreshTheFilter() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        DrawerLayout layout = activity.findViewById(R.id.drawer_layout);

        ((ViewGroup) activity.findViewById(R.id.icons_right)).getChildAt(0).performClick();
        settle(activity);
        // The first icon on the right opens the end-side drawer, and a second click closes it
        // again.
        assertTrue(layout.isDrawerOpen(Gravity.END));
        ((ViewGroup) activity.findViewById(R.id.icons_right)).getChildAt(0).performClick();
        settle(activity);
        assertFalse(layout.isDrawerOpen(Gravity.END));

        // Posting a RefreshEvent on the default bus must open the start-side drawer.
        EventBus.getDefault().post(new RefreshEvent());
        settle(activity);
        assertTrue(layout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void leftBeforeTheFirstFixTheHomeListStillLoadsOnReturn() {
        // Location is granted so the home list can depend on a location fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.idle(20);
        // The screen is stopped before any location is fed, so it leaves without ever having had a
        // first fix.
        screen.pause().stop();
        TestBackend.idle(20);

        screen.restart().resume();
        TestBackend.idle(20);
        // The fix arrives only after the restart, so the list fills only if the returning screen
        // still reacts to location updates.
        TestBackend.feedLocation(54.68, 25.28);

        RecyclerView places = screen.get().findViewById(R.id.list_place);
        TestBackend.waitFor(() -> places.getChildCount() > 0);
    }

    /** Draws the screen frame by frame, as the display does, until the drawers stop sliding. */
    private static void settle(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        // Drawing into an off-screen bitmap the size of the decor view moves animations forward
        // that only advance on draw. Sixty frames, with five idle steps each, are allowed for the
        // drawers to finish sliding.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            root.draw(canvas);
            TestBackend.idle(5);
        }
    }

    private static ListView drawer(MainActivity activity, int rows) {
        ListView drawer = activity.findViewById(R.id.drawer_listView);
        // The wait is for the exact row count, not just for an adapter, so the drawer is never
        // read before it has been filled for the current sign-in state.
        TestBackend.waitFor(() -> drawer.getAdapter() != null && drawer.getAdapter().getCount() == rows);
        return drawer;
    }

    private static View row(ListView drawer, int position) {
        ListAdapter adapter = drawer.getAdapter();
        // Passing no recycled view builds a fresh row from the adapter, so the asserts read what
        // the adapter produces for that position, whether or not the row is on screen.
        return adapter.getView(position, null, drawer);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
