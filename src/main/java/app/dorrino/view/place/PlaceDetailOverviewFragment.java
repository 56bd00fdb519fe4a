/*
 * Shows the overview page for one place: a data-bound layout, a styled map centred on the place, a
 * star rating, and actions to open navigation, a phone call or a website. onCreate reads the Place
 * from the fragment arguments, and onCreateView then uses it to build the overview view model,
 * load the map and register observers. The observers react to single events from the view model by
 * updating the layout or launching another app; a device with no app for the action gets a warning
 * dialog. Phone calls on devices that need runtime permissions go through a permission request.
 * The number is kept in a field so that the permission result callback can place the call once the
 * user has answered.
 */
package app.dorrino.view.place;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.PlaceDetailOverviewBinding;
import app.dorrino.data.model.Coordinate;
import app.dorrino.data.model.Place;
import app.dorrino.utils.ErrorDialog;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.general.ArrayUtils;
import app.dorrino.utils.general.DeviceUtils;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.viewmodel.place.PlaceDetailOverviewFactories;
import app.dorrino.viewmodel.place.PlaceDetailOverviewViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

import org.parceler.Parcels;

public class PlaceDetailOverviewFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Set in onCreate from the arguments written by newInstance, and null when the fragment has no
     * arguments. The view model factory and onMapReady both read it, so it must be set before
     * onCreateView runs.
     */
    private Place place;

    /**
     * Created in setupBinding; the observers and showRating write to its views, so they can only
     * run after the layout is inflated.
     */
    private PlaceDetailOverviewBinding binding;
    private PlaceDetailOverviewViewModel overviewViewModel;
    private TextViewModel textViewModel;

    /**
     * Found in initMap; it must be declared with id map in the inflated layout.
     */
    private SupportMapFragment mapFragment;
    /**
     * Null until onMapReady runs; setMapStyle and moveCamera use it and are only called from
     * there.
     */
    private GoogleMap googleMap;

    /**
     * Both permissions are requested as one set, and a call is placed only when every entry of the
     * result is granted.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * The last number received from a phone event. It is stored before any permission request so
     * that onRequestPermissionsResult can dial it after the dialog closes, since that callback
     * receives no number.
     */
    private String phoneNumber;

    /**
     * The framework recreates fragments through this empty public constructor, so state must come
     * from the arguments.
     */
    public PlaceDetailOverviewFragment() {
    }

    public static PlaceDetailOverviewFragment newInstance(final Place place){
        final PlaceDetailOverviewFragment fragment = new PlaceDetailOverviewFragment();

        Bundle args = new Bundle();
        // Parceler wraps the place under the key "place", which onCreate reads back. Because the
        // arguments are restored when the fragment is recreated, the place is restored with them.
        args.putParcelable("place", Parcels.wrap(place));

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Init google maps
     * */
    private void initMap(){
        // onCreateView calls this after setupBinding, so the layout holding the map fragment has
        // already been inflated.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map loads in the background and arrives later through onMapReady.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            place = Parcels.unwrap(getArguments().getParcelable("place"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run first: it creates overviewViewModel, which observeViewModel needs, and it
        // inflates the layout that initMap searches.
        final View view = setupBinding(inflater, container);

        initMap();

        observeViewModel(overviewViewModel);

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        // 0 is the only request code this fragment uses.
        if (requestCode == 0) {
            // PERMISSION_GRANTED is 0, so this passes only when each requested permission was
            // granted. For example, results {0, -1} place no call, because -1 is
            // PERMISSION_DENIED.
            if (ArrayUtils.isAllZero(grantResults)) {
                // Uses the number stored by the phone observer before the request was made.
                callPhone(phoneNumber);
            }
        }
    }

    /**
     * Show request call permission dialog if needed
     * */
    private void requestCallPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)
                || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_PHONE_STATE)) {
            // Both permissions are requested under code 0, which onRequestPermissionsResult
            // matches.
            requestPermissions(permissions, 0);
        } else {
            requestPermissions(permissions, 0);
        }
    }

    /**
     * Setup binding to root view
     *
     * @return View root View of binding
     * */
    private View setupBinding(final LayoutInflater inflater, final ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_place_detail_overview, container, false);
        final View view = binding.getRoot();

        // The provider is scoped to this fragment, so the view model survives configuration
        // changes. The factory is used only when no instance exists yet.
        textViewModel = ViewModelProviders.of(this, TextFactories.create("place-detail")).get(TextViewModel.class);
        // The place is handed to the factory only when the view model is first created. A retained
        // view model keeps the place it was built with.
        overviewViewModel = ViewModelProviders.of(this, PlaceDetailOverviewFactories.create(place)).get(PlaceDetailOverviewViewModel.class);

        binding.setTextViewModel(textViewModel);
        binding.setPlaceDetailOverviewViewModel(overviewViewModel);
        // Lets LiveData in the layout update while this fragment is alive.
        binding.setLifecycleOwner(this);

        return view;
    }

    /**
     * Set custom style to google map
     * */
    private void setMapStyle() {
        // Removes anything drawn on the map before the style is applied.
        googleMap.clear();

        try {
            // setMapStyle returns false when the style JSON cannot be parsed. loadRawResourceStyle
            // throws NotFoundException when the raw resource is missing. Either failure is only
            // logged, and the map keeps its default style.
            final boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.style_json));

            if (!success) {
                Log.e("app.dorrino", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("app.dorrino", "Can't find style. Error: ", e);
        }
    }

    /**
     * Move google map camera to coordinate
     * */
    private void moveCamera(final Coordinate coordinate) {
        // Coordinate holds latitude and longitude as strings. For example, "48.2" parses to 48.2.
        // A null string throws NullPointerException and non-numeric text throws
        // NumberFormatException, and this method catches neither.
        final LatLng placeCoordinate = new LatLng(Double.parseDouble(coordinate.latitude), Double.parseDouble(coordinate.longitude));

        CameraPosition.Builder cameraBuilder = new CameraPosition.Builder();
        cameraBuilder.target(placeCoordinate);
        // Zoom level 12 is applied together with the target in one camera position.
        cameraBuilder.zoom(12.0f);

        final CameraPosition cp = cameraBuilder.build();
        // Jumps straight to the position without animation.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
    }

    /**
     * Handle view model observables
     * */
    private void observeViewModel(final PlaceDetailOverviewViewModel overviewViewModel) {

        // Each observer skips a null event or null content.
        final Observer<SingleEvent<Double>> ratingObserver = event -> {
            if (event != null) {
                final Double content = event.getContent();

                if (content != null) {
                    // showRating truncates the value to a whole number of filled stars.
                    showRating(content);
                }
            }
        };

        // Only true expands the description to unlimited lines without ellipsis and hides the
        // read-more text. False changes nothing, and nothing here collapses the view again.
        final Observer<SingleEvent<Boolean>> readMoreObserver = event -> {
            if (event != null) {
                final Boolean content = event.getContent();

                if (content != null) {
                    if (content){
                        binding.descriptionText.setMaxLines(Integer.MAX_VALUE);
                        binding.descriptionText.setEllipsize(null);
                        binding.readMoreText.setVisibility(View.GONE);
                    }
                }
            }
        };

        final Observer<SingleEvent<Coordinate>> mapObserver = event -> {
            if (event != null) {
                final Coordinate content = event.getContent();

                if (content != null) {
                    // The coordinate is used to start turn-by-turn navigation, not to move the
                    // embedded map.
                    openNavigation(content);
                }
            }
        };

        final Observer<SingleEvent<String>> phoneObserver = event -> {
            if (event != null) {
                final String content = event.getContent();

                if (content != null) {
                    // Stored first because the permission path may finish later in
                    // onRequestPermissionsResult.
                    phoneNumber = content;

                    // Where this returns true, CALL_PHONE must be granted at runtime before
                    // dialling; otherwise the call starts directly.
                    if (DeviceUtils.requiresRuntimePermissions()) {
                        // Request code 0 is the only code for which callPhoneWithPermission dials
                        // straight away when both permissions are already held.
                        callPhoneWithPermission(phoneNumber, 0);
                    } else {
                        callPhone(phoneNumber);
                    }
                }
            }
        };

        final Observer<SingleEvent<String>> websiteObserver = event -> {
            if (event != null) {
                final String content = event.getContent();

                if (content != null) {
                    openWebsite(content);
                }
            }
        };

        // All observers are bound to the lifecycle of this fragment's view and receive events only
        // while it is active.
        overviewViewModel.getRatingEvent().observe(getViewLifecycleOwner(), ratingObserver);
        overviewViewModel.getReadMoreEvent().observe(getViewLifecycleOwner(), readMoreObserver);
        overviewViewModel.getMapEvent().observe(getViewLifecycleOwner(), mapObserver);
        overviewViewModel.getPhoneEvent().observe(getViewLifecycleOwner(), phoneObserver);
        overviewViewModel.getWebsiteEvent().observe(getViewLifecycleOwner(), websiteObserver);
    }

    /**
     * Perform phone call
     * */
    @SuppressLint("MissingPermission")
    private void callPhone(final String phone) {
        // ACTION_CALL dials at once, without showing the dialer. The lint check is suppressed here
        // because the permission is checked by the callers.
        final Intent callIntent = new Intent(Intent.ACTION_CALL);
        // For example, phone "12345" becomes the URI "tel:12345".
        final String number = "tel:" + phone;
        callIntent.setData(Uri.parse(number));

        // resolveActivity returns null when no installed app handles the intent. In that case the
        // warning dialog is shown instead of starting an activity that would throw
        // ActivityNotFoundException.
        if (callIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(callIntent);
        } else {
            final String title = LocaleHelper.getLocalizedString(R.string.dialog_warning);
            final String content = LocaleHelper.getLocalizedString(R.string.dialog_warning_missing_activity);

            new ErrorDialog(title, content).show(getActivity());
        }
    }

    /**
     * Callback of google map load
     * */
    @Override
    public void onMapReady(GoogleMap gMap) {
        // Stored in the field because setMapStyle and moveCamera use it.
        googleMap = gMap;

        googleMap.getUiSettings().setZoomControlsEnabled(false);

        // The style is applied first, then the camera is centred on the place passed in through
        // the arguments.
        setMapStyle();
        moveCamera(place.coordinate);
    }

    /**
     * Show stars in rating section
     * */
    private void showRating(final Double rating) {
        // intValue truncates the rating. For example, 3.7 becomes 3 and fills the first three
        // stars, and 4.99 becomes 4. A value outside 0 to 5 matches no case and leaves the stars
        // as they are.
        switch (rating.intValue()) {
            case 0:
                binding.star01.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                binding.star02.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                binding.star03.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                binding.star04.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                binding.star05.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                break;
            case 1:
                binding.star01.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star02.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                binding.star03.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                binding.star04.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                binding.star05.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                break;
            case 2:
                binding.star01.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star02.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star03.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                binding.star04.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                binding.star05.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                break;
            case 3:
                binding.star01.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star02.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star03.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star04.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                binding.star05.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                break;
            case 4:
                binding.star01.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star02.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star03.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star04.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star05.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_empty));
                break;
            case 5:
                binding.star01.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star02.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star03.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star04.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                binding.star05.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_fill));
                break;
        }
    }

    /**
     * Open Google Maps Navigational Mode to show directions to the place.
     * */
    private void openNavigation(final Coordinate coordinate) {
        // The coordinate strings are inserted unparsed. For example, latitude "48.2" and longitude
        // "16.37" give "google.navigation:q=48.2,16.37", the scheme Google Maps uses for
        // navigation mode.
        final Uri navigation = Uri.parse("google.navigation:q="+ coordinate.latitude +","+coordinate.longitude);
        final Intent navigationIntent = new Intent(Intent.ACTION_VIEW, navigation);
        // Limits the intent to the Google Maps app; when that app is missing, resolveActivity
        // returns null and the warning dialog appears.
        navigationIntent.setPackage("com.google.android.apps.maps");
        // The launched activity is not kept in the back stack once the user leaves it.
        navigationIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        if (navigationIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(navigationIntent);
        } else {
            final String title = LocaleHelper.getLocalizedString(R.string.dialog_warning);
            final String content = LocaleHelper.getLocalizedString(R.string.dialog_warning_missing_activity);

            new ErrorDialog(title, content).show(getActivity());
        }
    }

    /**
     * Open website in web browser of device
     * */
    private void openWebsite(final String website) {
        String url = website;
        if (!url.contains("http://") && !url.contains("https://")) {
            url = "http://" + url;
        }

        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
        openUrlIntent.setData(Uri.parse(url));
        openUrlIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // As for the map, a device with no app for the link gets the warning dialog.
        if (openUrlIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(openUrlIntent);
        } else {
            new ErrorDialog(LocaleHelper.getLocalizedString(R.string.dialog_warning),
                    LocaleHelper.getLocalizedString(R.string.dialog_warning_missing_activity)).show(getActivity());
        }
    }

    /**
     * If either permission is missing, both are requested and the call is left to
     * onRequestPermissionsResult. When both are held, the call is placed only for request code 0;
     * any other code does nothing.
     */
    public void callPhoneWithPermission(final String phone, final int requestCode) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
        } else {
            if (requestCode == 0) {
                callPhone(phone);
            }
        }
    }
}
