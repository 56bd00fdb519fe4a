/*
 * Covers the two tabs of the place detail screen. The overview tab shows rating stars, a map
 * centred on the place, an expandable description and links for address, phone and website. The
 * ratings tab sends a signed-in user's rating, refuses guests, and leads to the full ratings
 * screen. open builds the screen and answers its permission prompt with a denial, tab finds a
 * tab's fragment once its view exists, resolve registers a fake handler app for an intent, and
 * started drains the started-activity queue until a given action appears.
 */
package app.dorrino.view.place;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.TestBackend;
import app.dorrino.binding.RatingItemBinding;
import app.dorrino.data.model.Place;
import app.dorrino.utils.PrefsProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceTabsTest {

    @Before
    public void setUp() {
        TestBackend.server();
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).setString("language", "en");
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).remove("user_access_token");
    }

    @Test
    public void theOverviewShowsStarsMapAndLeadsToTheAddressPhoneAndWebsite() {
        PlaceDetailActivity activity = open(1);
        Fragment overview = tab(activity, PlaceDetailOverviewFragment.class);
        View view = overview.getView();

        // Place 1 shows star 4 filled and star 5 empty. Each star is checked by the drawable
        // resource it was created from.
        assertEquals(R.drawable.ic_star_fill, shadowOf(((ImageView) view.findViewById(R.id.star04)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_star_empty, shadowOf(((ImageView) view.findViewById(R.id.star05)).getDrawable()).getCreatedFromResId());
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) overview.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        TestBackend.waitFor(() -> map[0] != null && map[0].cameraPosition != null);
        // The camera centres exactly (delta 0) on place 1's latitude, at zoom 12.
        assertEquals(54.6771, map[0].cameraPosition.target.latitude, 0);
        assertEquals(12f, map[0].cameraPosition.zoom, 0);

        TextView description = TestBackend.findText(activity, "The town hall on the main square, rebuilt many times since the fifteenth century, now hosts concerts and exhibitions.");
        TestBackend.findText(activity, "Read more").performClick();
        // After Read more, the description's line limit becomes Integer.MAX_VALUE, which means no
        // limit.
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());

        // No resolver is registered for the address intent, so tapping it shows the
        // missing-activity dialog instead of launching anything.
        TestBackend.findText(activity, "Town Hall Square 1").performClick();
        assertEquals(activity.getString(R.string.dialog_warning_missing_activity),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The call intent is registered before the tap, so the screen finds a handler. It then
        // asks for CALL_PHONE, and only after the grant does it start ACTION_CALL with the tel:
        // URI.
        resolve(new Intent(Intent.ACTION_CALL, Uri.parse("tel:+37052000001")));
        TestBackend.findText(activity, "+37052000001").performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        TestBackend.answerPermissions(activity, true);
        assertEquals("tel:+37052000001", started(activity, Intent.ACTION_CALL).getDataString());

        // The website is shown without its scheme, but the started VIEW intent carries the full
        // http URL.
        resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com/town-hall")));
        TestBackend.findText(activity, "www.example.com/town-hall").performClick();
        assertEquals("http://www.example.com/town-hall", started(activity, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void aSignedInRatingIsSentAndThePlaceCanNotBeRatedAgain() {
        TestBackend.signIn("anna@example.com", "secret1");
        PlaceDetailActivity activity = open(2);
        View reviews = tab(activity, PlaceRatingFragment.class).getView();
        RecyclerView list = reviews.findViewById(R.id.list_rating);
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        // Waiting for one child ensures the single rating row is bound. Then observedAfterRebind
        // must return false for that row's score LiveData.
        assertFalse(TestBackend.<RatingItemBinding>observedAfterRebind(list, 0, row -> row.getViewModel().getScore()));
        // The abbreviation view's first child holds one letter taken from the reviewer's name.
        assertEquals("L", ((TextView) ((ViewGroup) list.getChildAt(0).findViewById(R.id.name_abbreviation)).getChildAt(0)).getText().toString());

        ((RatingBar) reviews.findViewById(R.id.rating_bar)).setRating(3.6f);

        // Setting 3.6 on the bar sends the rating. The reply shows a thank-you dialog naming place
        // 2, then the bar's parent is hidden so the user cannot rate again.
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Thank you for rating Art Museum!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        TestBackend.waitFor(() -> ((View) reviews.findViewById(R.id.rating_bar).getParent()).getVisibility() == View.GONE);
    }

    @Test
    public void aGuestIsAskedToLogInAndMoreRatingsOpensAllOfThem() {
        PlaceDetailActivity activity = open(4);
        View reviews = tab(activity, PlaceRatingFragment.class).getView();
        RatingBar bar = reviews.findViewById(R.id.rating_bar);
        // For place 4, the tab's list holds three ratings, and the full screen opened below shows
        // four.
        TestBackend.waitFor(() -> ((RecyclerView) reviews.findViewById(R.id.list_rating)).getAdapter().getItemCount() == 3);

        bar.setRating(4f);
        assertEquals(activity.getString(R.string.dialog_login_needed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A guest's rating is rejected: the login dialog appears and the bar returns to 0.
        assertEquals(0f, bar.getRating(), 0);

        TestBackend.findText(activity, "More ratings").performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        // The full ratings screen receives the whole place as a Parceler extra, and it must be
        // place 4.
        Place place = Parcels.unwrap(more.getParcelableExtra("place"));
        assertEquals(4, (int) place.id);
        MoreRatingActivity all = Robolectric.buildActivity(MoreRatingActivity.class, more).setup().get();
        RecyclerView ratings = (RecyclerView) TestBackend.find(all, v -> v instanceof RecyclerView);
        assertEquals(4, ratings.getAdapter().getItemCount());
    }

    /** The next activity that the screen started for the action, skipping the permission prompt. */
    private static Intent started(PlaceDetailActivity activity, String action) {
        // Entries are taken from the queue and discarded until one has the wanted action. If the
        // queue runs out, the AssertionError below fails the test.
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null;
             intent = shadowOf(activity).getNextStartedActivity()) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        throw new AssertionError("nothing started for " + action);
    }

    private static void resolve(Intent intent) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        // The package and class names only need to form an activity entry. The package manager
        // shadow then reports this intent as resolvable.
        app.activityInfo.packageName = "some.app";
        app.activityInfo.name = "some.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    private static PlaceDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailActivity.class).putExtra("id", id);
        PlaceDetailActivity activity = Robolectric.buildActivity(PlaceDetailActivity.class, intent).setup().get();
        // Every screen opened here has its permission prompt answered with a denial, so these tab
        // tests run without location.
        TestBackend.answerPermissions(activity, false);
        return activity;
    }

    private static <T extends Fragment> T tab(PlaceDetailActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        TestBackend.waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once its view exists, because callers read getView
                // straight away. If several match, the last one wins.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
