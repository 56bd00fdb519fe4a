/*
 * Drives the All places section of the main screen against the test backend, as a guest with
 * location granted. Results appear in a child fragment of the main frame. That child switches
 * between a grid, a list and a pin map depending on the search and the filter, and the results
 * helpers wait for the expected fragment type and item count before anything is asserted. The
 * filter panel sits in frame_filter and holds three lists whose rows are clicked by position or by
 * text; Apply reloads the results and Clear resets them.
 */
package app.dorrino.view.place;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.TestBackend;
import app.dorrino.binding.ItemPlaceBinding2;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.view.main.MainActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllPlacesTest {

    /**
     * Shared by all helpers, which find the result and filter fragments through its fragment
     * manager.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        TestBackend.server();
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).setString("language", "en");
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).remove("user_access_token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = TestBackend.mainScreenShowing(5, 2).get();
    }

    @Test
    public void theTypedSearchReachesTheServerAndACardOpensTheDetail() {
        // Unfiltered, the grid holds six places.
        RecyclerView grid = results(PlaceGridFragment.class, 6);
        TestBackend.findText(activity, "0.55km");
        assertFalse(TestBackend.<ItemPlaceBinding2>observedAfterRebind(grid, 0, row -> row.getViewModel().getRating()));

        EditText search = (EditText) TestBackend.find(activity, v -> v instanceof EditText);
        search.setText("castle");
        // The query is submitted through the keyboard's search action, the way a user would submit
        // it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        grid = results(PlaceGridFragment.class, 1);
        TestBackend.findText(activity, "Castle Hill");

        grid.getChildAt(0).performClick();
        TestBackend.idle(10);
        // Clicking the only card must start a detail screen whose id extra is 4. The -1 default
        // makes a missing extra fail the assert.
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("id", -1));

        search.setText("");
        // The clear control is the ImageView at index 2 under the search field's parent. After the
        // text is cleared, the grid must return to all six places.
        TestBackend.find(activity, v -> v instanceof android.widget.ImageView && v.getParent() == search.getParent()
                && ((ViewGroup) v.getParent()).indexOfChild(v) == 2).performClick();
        results(PlaceGridFragment.class, 6);
    }

    @Test
    public void anAppliedFilterReloadsAndResetClearsIt() {
        results(PlaceGridFragment.class, 6);
        View panel = filterPanel();
        List<RecyclerView> lists = TestBackend.all(panel, RecyclerView.class);
        ((ViewGroup) lists.get(0).getChildAt(2)).getChildAt(0).performClick();
        // The third list only holds its four rows after a rating is chosen, so the test waits for
        // them before clicking Heritage.
        lists.get(1).getChildAt(3).findViewById(R.id.rating_container).performClick();
        TestBackend.waitFor(() -> lists.get(2).getChildCount() == 4);
        clickText(lists.get(2), "Heritage");
        clickText(panel, "Apply");

        // A filtered result is shown as a list of two places instead of the grid.
        results(PlaceListFragment.class, 2);
        // The summary line joins the chosen rating and category with a bullet.
        TestBackend.findText(activity, "\"4*\" • \"Heritage\"");

        clickText(filterPanel(), "Clear");
        // Clear must bring back the unfiltered grid of six.
        results(PlaceGridFragment.class, 6);
    }

    @Test
    public void thePinMapShowsAMarkerPerPlaceAndATappedPlacesCard() {
        results(PlaceGridFragment.class, 6);
        ((ViewGroup) TestBackend.all(filterPanel(), RecyclerView.class).get(0).getChildAt(0)).getChildAt(0).performClick();
        // With the first option in the first list selected, Apply switches the results to the pin
        // map.
        clickText(filterPanel(), "Apply");
        Fragment pins = results(PlaceMapFragment2.class);
        // An array holder, because the callback lambda cannot assign to a local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) pins.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // One marker per place, so six markers are expected.
        TestBackend.waitFor(() -> map[0] != null && map[0].markers.size() == 6);

        // The pixel at (0, 0) of the marker icon is read before and after the tap, to show that
        // selecting a marker changes its icon.
        int unselected = map[0].markers.get(1).getIcon().bitmap.getPixel(0, 0);
        map[0].click(map[0].markers.get(1));
        TestBackend.idle(20);
        assertNotEquals(unselected, map[0].markers.get(1).getIcon().bitmap.getPixel(0, 0));
        TextView title = TestBackend.findText(activity, "Art Museum");
        // The tapped place's card lives in the map fragment's own frame, and clicking it must open
        // the detail for id 2.
        View card = pins.getChildFragmentManager().findFragmentById(R.id.frame).getView();
        card.performClick();
        TestBackend.idle(10);
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("id", -1));
    }

    @Test
    public void anEmptyResultSaysSo() {
        results(PlaceGridFragment.class, 6);
        View panel = filterPanel();
        List<RecyclerView> lists = TestBackend.all(panel, RecyclerView.class);
        lists.get(1).getChildAt(4).findViewById(R.id.rating_container).performClick();
        TestBackend.waitFor(() -> lists.get(2).getChildCount() == 4);
        clickText(lists.get(2), "Nature");
        clickText(panel, "Apply");

        // This filter matches nothing, so the grid must report zero items and show the empty
        // message.
        results(PlaceGridFragment.class, 0);
        TestBackend.findText(activity, "No places found");
    }

    /**
     * Looks from the outer fragment in frame to the child in its own frame. It returns only when
     * that child is of the requested type and already has a view, polling because fragment
     * transactions are applied later.
     */
    private Fragment results(Class<?> type) {
        Fragment[] shown = new Fragment[1];
        TestBackend.waitFor(() -> {
            Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.frame);
            shown[0] = host.getChildFragmentManager().findFragmentById(R.id.frame);
            return shown[0] != null && type.isInstance(shown[0]) && shown[0].getView() != null;
        });
        return shown[0];
    }

    private RecyclerView results(Class<?> type, int count) {
        RecyclerView[] list = new RecyclerView[1];
        TestBackend.waitFor(() -> {
            Fragment shown = results(type);
            // The first RecyclerView under the fragment's view is taken as the result list.
            list[0] = TestBackend.all(shown.getView(), RecyclerView.class).get(0);
            // When zero items are expected, no laid-out children can exist, so only the adapter
            // count is checked. Otherwise at least one child must be laid out so that getChildAt
            // works for callers.
            return list[0].getAdapter().getItemCount() == count && (count == 0 || list[0].getChildCount() > 0);
        });
        return list[0];
    }

    private View filterPanel() {
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_filter).getView() != null);
        // The fragment is looked up again after the wait, because the lambda only reports
        // readiness.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_filter).getView();
    }

    private static void clickText(View root, String text) {
        // The first TextView whose text matches exactly is clicked, followed by twenty idle steps.
        // If none matches, an AssertionError names the missing text.
        for (TextView view : TestBackend.all(root, TextView.class)) {
            if (text.equals(view.getText().toString())) {
                view.performClick();
                TestBackend.idle(20);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

}
