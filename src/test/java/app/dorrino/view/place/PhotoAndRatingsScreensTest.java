package app.dorrino.view.place;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.dorrino.R;
import app.dorrino.TestBackend;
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

@RunWith(RobolectricTestRunner.class)
public class PhotoAndRatingsScreensTest {

    @Before
    public void setUp() {
        TestBackend.server();
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).setString("language", "en");
    }

    @Test
    public void aPlaceWithoutRatingsShowsTheEmptyState() {
        Place place = TestBackend.await(new PlaceDetail(3, null, null).asLiveData()).getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreRatingActivity.class)
                .putExtra("place", Parcels.wrap(place));

        MoreRatingActivity activity = Robolectric.buildActivity(MoreRatingActivity.class, intent).setup().get();
        TestBackend.idle(20);

        View reviewsFound = activity.findViewById(R.id.reviews_found);
        ViewGroup screen = (ViewGroup) reviewsFound.getParent();
        View emptyState = screen.getChildAt(screen.indexOfChild(reviewsFound) + 1);
        RecyclerView list = (RecyclerView) screen.getChildAt(screen.indexOfChild(reviewsFound) + 2);
        assertEquals(View.VISIBLE, emptyState.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void theZoomScreenLoadsThePhotoAndCloses() {
        String url = TestBackend.server().url().replace("api/", "photos/castle-hill.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomImageActivity.class).putExtra("image_url", url);
        ZoomImageActivity activity = Robolectric.buildActivity(ZoomImageActivity.class, intent).setup().get();

        ImageView photo = activity.findViewById(R.id.image);
        TestBackend.waitFor(() -> photo.getDrawable() != null);
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
