/*
 * Shows one image full screen with pinch zoom and closes when the image backdrop is tapped.
 * onCreate reads the "image_url" extra and sets up the binding. It then loads the URL into the
 * photo view with Glide and attaches a PhotoViewAttacher. A subscribed network-state handler shows
 * a no-connection snackbar while offline and dismisses it when the connection returns.
 */
package app.dorrino.view.place;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import app.dorrino.R;
import app.dorrino.binding.ImagePreviewBinding;
import app.dorrino.utils.SnackbarHelper;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.utils.event.NetworkState;
import app.dorrino.view.CustomAppEventBusActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import org.greenrobot.eventbus.Subscribe;

public class ZoomImageActivity extends CustomAppEventBusActivity {

    private ImagePreviewBinding binding;
    /**
     * Stays null when the intent has no "image_url" extra.
     */
    private String imageUrl = null;

    private void initBinding() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_zoom_image);
        binding.setLifecycleOwner(this);
    }

    private void readImageUrl() {

        if (getIntent().getStringExtra("image_url") != null)
        {
            imageUrl = getIntent().getStringExtra("image_url");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readImageUrl();
        // The binding must exist before loadImage uses binding.photoView.
        initBinding();

        loadImage(imageUrl);
        binding.backdropImage.setOnClickListener(view -> finish());
    }

    @Subscribe
    public void onEventMainThread(NetworkState event) {

        if (!event.isConnected()) {
            // Stores the snackbar in the inherited field so a later connected event can dismiss
            // it.
            snackbar = SnackbarHelper.showSnackbar(this, R.color.black_pearl, binding.rootLayout,
                    LocaleHelper.getLocalizedString(R.string.no_connection));
        } else if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    private void loadImage(String imageUrl) {

        Glide.with(this)
                .load(imageUrl)
                .into(binding.photoView);

        // Adds zoom handling to the loaded image
        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(binding.photoView);
        photoViewAttacher.update();
    }
}
