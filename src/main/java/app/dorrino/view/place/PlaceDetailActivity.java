/*
 * Shows one place, looked up by the int id extra, with its visitor count, photo strip and overview
 * and reviews tabs. Loading is driven by location: onCreate asks for location access through
 * PlacePermissions, a location fix loads the place with its coordinates, while a denial, a
 * location message or a settings resolution event loads it with null coordinates. Each place event
 * sets the underlined visitor count and re-observes the texts to build tabs for that place. The
 * photo strip's header asks for camera access when the user is logged in; the camera writes into a
 * file from CameraViewModel, and the resulting photo event uploads it for placeId.
 */
package app.dorrino.view.place;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.IntentSender;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.widget.Toast;

import app.dorrino.R;
import app.dorrino.binding.PlaceDetailBinding2;
import app.dorrino.data.model.AppStrings;
import app.dorrino.data.model.ImageFile;
import app.dorrino.data.model.Place;
import app.dorrino.utils.ErrorDialog;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.SnackbarHelper;
import app.dorrino.utils.event.NetworkState;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.view.CustomAppEventBusActivity;
import app.dorrino.viewmodel.CameraViewModel;
import app.dorrino.viewmodel.location.LocationViewModel;
import app.dorrino.viewmodel.location.LocationViewModelFactories;
import app.dorrino.viewmodel.place.PlaceDetailViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModelFactory;

import com.google.android.gms.common.api.ResolvableApiException;

import permissions.dispatcher.PermissionRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class PlaceDetailActivity extends CustomAppEventBusActivity implements PlaceTag {

    private PlaceDetailBinding2 binding;
    private ToolbarViewModel toolbarViewModel;
    private TextViewModel textViewModel;
    private PlaceDetailViewModel placeDetailViewModel;
    private LocationViewModel locationViewModel;
    private CameraViewModel cameraViewModel;

    /**
     * Boxed from getIntExtra with default -1, so it is never null; an absent id reaches loadPlace
     * and uploadPhoto as -1.
     */
    private Integer placeId;

    /**
     * Initialize data binding
     */
    private void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_detail);

        toolbarViewModel = ViewModelProviders.of(this, ToolbarViewModelFactory.create(android.R.color.transparent))
                .get(ToolbarViewModel.class);

        textViewModel = ViewModelProviders.of(this, TextFactories.create("place-detail"))
                .get(TextViewModel.class);

        // Created without a factory, so no place id or saved state is handed over; the id goes to
        // loadPlace instead.
        placeDetailViewModel = ViewModelProviders.of(this)
                .get(PlaceDetailViewModel.class);

        locationViewModel = ViewModelProviders.of(this, LocationViewModelFactories.create(savedInstanceState))
                .get(LocationViewModel.class);

        cameraViewModel = ViewModelProviders.of(this)
                .get(CameraViewModel.class);

        // Location and camera view models are not bound to the layout; the activity only observes
        // them.
        binding.setToolbarModel(toolbarViewModel);
        binding.setTextModel(textViewModel);
        binding.setPlaceDetailModel(placeDetailViewModel);

        binding.setLifecycleOwner(this);
    }

    /**
     * Set up toolbar
     */
    private void setupToolbar() {
        setSupportActionBar(binding.includedAppBar.mToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Get place ID from intent extra
     */
    private void readPlaceId() {
        placeId = getIntent().getIntExtra("id", -1);
    }

    /**
     * Open camera to take a photo
     */
    void openCamera() {
        // When no app can handle the capture intent, resolveActivity returns null and nothing
        // happens.
        Intent pictureActionIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureActionIntent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;

            // If creating the file throws, the error is logged, imageFile stays null and the
            // camera is not opened.
            try {
                imageFile = cameraViewModel.createImageFile();
            } catch (IOException ex) {
                Log.e("app.dorrino", ex.getMessage());
            }

            if (imageFile != null) {
                // The authority must match the FileProvider declared for the app, and the file
                // must lie under its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this, "app.dorrino.provider", imageFile);
                // The camera app writes the full image to this URI instead of returning a
                // thumbnail.
                pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 2 marks the capture; onActivityResult hands every result to the
                // camera view model.
                startActivityForResult(pictureActionIntent, 2);
            }
        }
    }

    /**
     * Called by toolbar observer to close activity
     */
    public void closeScreen() {
        finish();
    }

    /**
     * Called when user denies camera permission
     */
    void onCameraDenied() {
        // Denying the camera only shows a toast; no photo is taken.
        Toast.makeText(this, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
    }

    // Called when user denies location permission

    void onLocationDenied() {
        Toast.makeText(this, R.string.permission_location_denied, Toast.LENGTH_SHORT).show();
        // A denial still shows the place, loaded without coordinates.
        placeDetailViewModel.loadPlace(placeId, null, null);
    }

    /**
     * Called when location permission is granted
     */
    void fetchLocation() {
        // Fixes arrive through the observer in observeLocation, which reloads the place each time.
        locationViewModel.startLocationUpdates();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 is the location settings resolution. A declined one makes the place load without
        // coordinates.
        switch (requestCode) {
            case 1: // Location request code
                locationViewModel.onActivityResult(requestCode, resultCode, data);
                break;
        }

        // Runs for every request code, including the location code 1 handled above.
        cameraViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // placeId is read first because the observers pass it on. setupImageList installs the
        // adapter that the photo observer casts. The permission request runs last, after every
        // observer is attached.
        readPlaceId();
        initBinding(savedInstanceState);
        setupToolbar();
        setupImageList(binding.recyclerView);
        observeLocation(locationViewModel);
        observePlaceDetail(placeDetailViewModel);
        observeCamera(cameraViewModel);
        observeToolbar(toolbarViewModel);
        observeDetailEvents(placeDetailViewModel);

        PlacePermissions.requestLocationPermission(this);
    }

    /**
     * Observe network status
     *
     * @param event if network state has changed
     */
    @Subscribe
    public void onEventMainThread(NetworkState event) {
        // Each disconnect event replaces snackbar with a new one; a connect event dismisses the
        // last one shown, if any.
        if (!event.isConnected()) {
            // No connection
            snackbar = SnackbarHelper.showSnackbar(this, R.color.black_pearl, binding.coordinatorLayout, LocaleHelper.getLocalizedString(R.string.no_connection));
        } else if (snackbar != null) {
            // Connection established
            snackbar.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PlacePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The view model writes into the bundle before super saves it; LocationViewModelFactories
        // receives that bundle on recreation.
        locationViewModel.onSaveInstanceState(savedInstanceState);

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Updates stop here and restart only when fetchLocation is called again.
        locationViewModel.stopLocationUpdates();
    }

    /**
     * Open zoom image activity
     *
     * @param imageUrl Image url String
     */
    public void openImageZoom(String imageUrl) {
        Intent intent = new Intent(this, ZoomImageActivity.class);
        // The URL goes to ZoomImageActivity under the image_url key.
        intent.putExtra("image_url", imageUrl);
        startActivity(intent);
    }

    /**
     * Same location rationale dialog as on the setup screen: allow calls request.proceed() and
     * deny calls request.cancel().
     */
    void showLocationRationale(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_location_rationale)
                .setPositiveButton(R.string.button_allow, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.button_deny, (dialog, button) -> request.cancel())
                .show();
    }

    /**
     * View set up for RecyclerView photo list
     *
     * @param recyclerView RecyclerView
     */
    private void setupImageList(RecyclerView recyclerView) {
        // The photo observer casts this adapter back to PhotoListAdapter, so it must be set before
        // photos are observed.
        recyclerView.setAdapter(new PhotoListAdapter(this));
        // Photos scroll horizontally in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Observe tab layout strings
     *
     * @param textViewModel AppStrings data source to pick translations for place detail tab layout
     * @param place         Place passed to the pager adapter
     */
    private void observeTabs(TextViewModel textViewModel, Place place) {
        Observer<SingleEvent<AppStrings>> textObserver = content -> {
            if (content != null) {
                AppStrings strings = content.getContent();

                if (strings != null) {
                    // Title order sets tab order: overview first, reviews second.
                    ArrayList<String> titles = new ArrayList<>();
                    titles.add(strings.openPlace.overview);
                    titles.add(strings.openPlace.reviews);

                    // Each texts emission creates a new pager adapter for the captured place and
                    // relinks the tab layout to the pager.
                    binding.viewPager.setAdapter(new PlacePagerAdapter(getSupportFragmentManager(), titles, place));
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                }
            }
        };

        // Only the observer for the latest place stays.
        textViewModel.getTexts().removeObservers(this);
        // The observer registered here captures the place passed to this call.
        textViewModel.getTexts().observe(this, textObserver);
    }

    /**
     * Observe location live data
     *
     * @param model location live data
     */
    private void observeLocation(LocationViewModel model) {
        Observer<Location> locationObserver = location -> {
            if (location != null) {
                // Updates keep running until onStop, so each new fix reloads the place with fresh
                // coordinates.
                placeDetailViewModel.loadPlace(placeId, location.getLatitude(), location.getLongitude());
            }
        };

        // Settings resolution observer
        Observer<Exception> exceptionObserver = exception -> {
            if (exception != null) {
                try {
                    ResolvableApiException apiException = (ResolvableApiException) exception;
                    // Request code 1 brings the resolution result to onActivityResult, which
                    // passes it to the location view model.
                    apiException.startResolutionForResult(this, 1);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
            }
        };

        // Show message on dialog; the place loads without coordinates, as when the settings
        // resolution is declined.
        Observer<String> messageObserver = message -> {
            new ErrorDialog(LocaleHelper.getLocalizedString(R.string.dialog_warning), message).show(this);
            placeDetailViewModel.loadPlace(placeId, null, null);
        };

        // A Void LiveData can only carry null, so the value is ignored and any emission loads the
        // place without coordinates.
        Observer<Void> voidObserver = aVoid -> placeDetailViewModel.loadPlace(placeId, null, null);

        model.getLocationLiveData().observe(this, locationObserver);
        model.getErrorLiveData().observe(this, exceptionObserver);
        model.getMessageLiveData().observe(this, messageObserver);
        model.getSettingsResolutionLiveData().observe(this, voidObserver);
    }

    /**
     * Observe place details and photo list live data
     *
     * @param model placeDetailViewModel
     */
    private void observePlaceDetail(PlaceDetailViewModel model) {
        Observer<SingleEvent<Place>> eventObserver = event -> {
            if (event != null) {
                Place place = event.getContent();
                if (place != null) {
                    // The visitor count is drawn as underlined text; e.g. 42 visitors gives "42"
                    // with the span covering 0 to 2.
                    SpannableString content = new SpannableString(String.valueOf(place.visitors));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    binding.visitorCountView.setText(content);

                    // Each place event rebinds the tabs to that place, replacing the previous
                    // texts observer.
                    observeTabs(textViewModel, place);
                }
            }
        };

        Observer<ArrayList<String>> listObserver = content -> {
            if (content != null) {
                PhotoListAdapter adapter = (PhotoListAdapter) binding.recyclerView.getAdapter();
                // Reads the LiveData's current value, the same list as content at delivery.
                adapter.setPhotos(model.getPhotosLiveData().getValue());
                // Listeners are set again on every emission; a null URL opens nothing.
                adapter.setPhotoClickListener(imageUrl -> {
                    if (imageUrl != null) {
                        openImageZoom(imageUrl);
                    }
                });

                adapter.setHeaderStateListener(loggedIn -> {
                    if (loggedIn) {
                        // Logged-in users go through the camera permission flow; others only see a
                        // login-needed warning.
                        PlacePermissions.requestCameraPermission(this);
                    } else {
                        new ErrorDialog(LocaleHelper.getLocalizedString(R.string.dialog_warning),
                                LocaleHelper.getLocalizedString(R.string.dialog_login_needed)).show(this);
                    }
                });
            }
        };

        model.getPlaceEvent().observe(this, eventObserver);
        model.getPhotosLiveData().observe(this, listObserver);
    }

    /**
     * Observe camera live data
     *
     * @param model cameraViewModel
     */
    private void observeCamera(CameraViewModel model) {
        Observer<SingleEvent<ImageFile>> cameraObserver = content -> {
            if (content != null) {
                ImageFile file = content.getContent();
                if (file != null) {
                    // The captured file is uploaded for the current placeId.
                    placeDetailViewModel.uploadPhoto(placeId, file.file); // Upload photo from camera
                }
            }
        };

        model.getPhoto().observe(this, cameraObserver);
    }

    /**
     * Observe toolbar live data
     *
     * @param model toolbar live data
     */
    private void observeToolbar(ToolbarViewModel model) {
        // Only content equal to true closes; a null event, null content or false is ignored.
        model.getCloseEvent().observe(this, event -> {
            if (event != null) {
                Boolean close = event.getContent();

                if (close != null && close) {
                    closeScreen();
                }
            }
        });
    }

    private void observeDetailEvents(PlaceDetailViewModel model) {
    }

    /**
     * Allow forwards to request.proceed() and deny forwards to request.cancel().
     */
    void showCameraRationale(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.button_allow, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.button_deny, (dialog, button) -> request.cancel())
                .show();
    }
}
