/*
 * Drives two secondary screens of a place against the test backend: the full ratings list for a
 * place that has none, and the full-size photo screen opened from the detail screen's photo strip.
 * Each test builds the real activity with Robolectric from an intent, lets the backend answer,
 * then reads the view tree by layout position and asserts visibility, intent extras and finishing.
 */
package app.dorrino.view.place;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.dorrino.R;
import app.dorrino.TestBackend;
import app.dorrino.binding.ItemPhotoItemBinding;
import app.dorrino.data.model.Place;
import app.dorrino.data.repository.PlaceDetail;
import app.dorrino.utils.PrefsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoAndRatingsScreensTest {

    @Before
    public void setUp() {
        TestBackend.server();
        // Every test pins the language to English, because later assertions compare against
        // English strings served for the place.
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).setString("language", "en");
    }

    @Test
    public void aPlaceWithoutRatingsShowsTheEmptyState() {
        // The place is fetched through the same repository the app uses and then handed over as a
        // Parceler-wrapped extra, the way the detail screen passes it. Place 3 is the one whose
        // rating list comes back empty.
        Place place = TestBackend.await(new PlaceDetail(3, null, null).asLiveData()).getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreRatingActivity.class)
                .putExtra("place", Parcels.wrap(place));

        MoreRatingActivity activity = Robolectric.buildActivity(MoreRatingActivity.class, intent).setup().get();
        // Gives queued work on the main thread a chance to run, so the empty rating response can
        // reach the screen before visibility is read.
        TestBackend.idle(20);

        View reviewsFound = activity.findViewById(R.id.reviews_found);
        // The empty state and the list have no ids used here, so they are found as the first and
        // second siblings after reviews_found. Reordering that layout breaks this test.
        ViewGroup screen = (ViewGroup) reviewsFound.getParent();
        View emptyState = screen.getChildAt(screen.indexOfChild(reviewsFound) + 1);
        RecyclerView list = (RecyclerView) screen.getChildAt(screen.indexOfChild(reviewsFound) + 2);
        assertEquals(View.VISIBLE, emptyState.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aPhotoTappedInThePlacesStripOpensTheZoomScreenWithItAndItCloses() {
        // The detail screen needs the location permission before it will take a location reading
        // and fill the photo strip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailActivity.class).putExtra("id", 1);
        PlaceDetailActivity place = Robolectric.buildActivity(PlaceDetailActivity.class, detail).setup().get();
        TestBackend.feedLocation(54.6771, 25.2870);
        // The photo strip is the fourth child of card_view's parent, so its position in that
        // layout is load-bearing.
        RecyclerView strip = (RecyclerView) ((ViewGroup) place.findViewById(R.id.card_view).getParent()).getChildAt(3);
        // Index 1 is used rather than 0, since position 0 has its own view type and is not an
        // uploaded photo.
        TestBackend.waitFor(() -> strip.getChildCount() > 1);
        View tile = strip.getChildAt(1);
        // The URL is read from the tile's bound view model before the click, so the intent extra
        // can be checked against exactly what the tile showed.
        String url = ((ItemPhotoItemBinding) DataBindingUtil.getBinding(tile)).getPhotoItemViewModel().getPhoto().getValue();
        tile.performClick();

        Intent zoom = shadowOf(place).getNextStartedActivity();
        assertEquals(url, zoom.getStringExtra("image_url"));
        // The zoom screen is built from the captured intent itself, so it receives the same
        // image_url extra that the click put there.
        ZoomImageActivity activity = Robolectric.buildActivity(ZoomImageActivity.class, zoom).setup().get();
        ImageView photo = activity.findViewById(R.id.image);
        TestBackend.waitFor(() -> photo.getDrawable() != null);
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
