/*
 * Plots a list of places as pins on a Google map and shows a detail fragment for the pin the user
 * taps. The places come in as a Parceler argument, unwrapped in onCreate. onCreateView builds the
 * binding and requests the map asynchronously, and markers are only added once onMapReady delivers
 * the GoogleMap. Each marker carries its Place as its tag, which onMarkerClick reads back to build
 * the child PlaceMapFragment. selectedMarker is the state kept between clicks, used to switch the
 * previously highlighted pin back to the unselected icon.
 */
package app.dorrino.view.place;

import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.PlaceAllBindingBase;
import app.dorrino.data.model.Place;
import app.dorrino.utils.general.KeyboardUtils;
import app.dorrino.viewmodel.place_list.PlaceAllFactories;
import app.dorrino.viewmodel.place_list.PlaceAllViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import org.parceler.Parcels;

public class PlaceMapFragment2 extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, PlaceDetailHost {

    private PlaceAllBindingBase binding;
    private TextViewModel textViewModel;
    private PlaceAllViewModel placeAllViewModel;
    private ArrayList<Place> places;

    private View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_places_all_pin, container, false);
        View v = binding.getRoot();

        textViewModel = ViewModelProviders.of(this, TextFactories.create("places")).get(TextViewModel.class);
        // Both view models are only handed to the layout binding. The markers are drawn from the
        // places field, not from the view model.
        placeAllViewModel = ViewModelProviders.of(this, PlaceAllFactories.create(places)).get(PlaceAllViewModel.class);
        binding.setTextViewModel(textViewModel);
        binding.setPlaceAllViewModel(placeAllViewModel);
        binding.setLifecycleOwner(this);
        return v;
    }

    public static PlaceMapFragment2 newInstance(ArrayList<Place> places) {

        PlaceMapFragment2 fragment = new PlaceMapFragment2();
        Bundle args = new Bundle();
        args.putParcelable("place_list", Parcels.wrap(places));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            places = Parcels.unwrap(getArguments().getParcelable("place_list"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = createView(inflater, container);

        // Must follow createView, because the map fragment is looked up inside the layout just
        // inflated.
        setupMap();
        return v;
    }

    private GoogleMap mapController;
    private SupportMapFragment mapFragment;

    private void setupMap() {
        // The layout must contain a SupportMapFragment with id map in this fragment's child
        // manager. getMapAsync then delivers the map to onMapReady later, not before this method
        // returns.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    private void setupMapStyle() {
        // clear removes every marker, so styling must happen before the markers are added below. A
        // style that fails to parse, or a missing raw resource, is only logged, and the map keeps
        // its default look.
        mapController.clear();
        try {
            boolean success = mapController.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.style_json));
            if (!success) {
                Log.e("app.dorrino", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("app.dorrino", "Can't find style. Error: ", e);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapController = googleMap;
        mapController.setOnMarkerClickListener(this);
        mapController.getUiSettings().setZoomControlsEnabled(true);
        mapController.getUiSettings().setMapToolbarEnabled(false);
        mapController.getUiSettings().setCompassEnabled(false);
        setupMapStyle();

        if (places != null) {
            for (int i = 0; i < places.size(); i++) {
                Place place = places.get(i);
                // Coordinates are stored as strings and parsed here. A non-numeric value throws
                // NumberFormatException and a null one throws NullPointerException.
                Double lat = Double.parseDouble(place.coordinate.latitude);
                Double lng = Double.parseDouble(place.coordinate.longitude);
                Drawable d = ContextCompat.getDrawable(getActivity(), R.drawable.ic_pin_unselected);
                // The cast requires ic_pin_unselected to resolve to a BitmapDrawable. New pins
                // start at 20 by 20 dp, converted to pixels for the screen density.
                Bitmap b = ((BitmapDrawable) d).getBitmap();
                Bitmap bitmapMarker = Bitmap.createScaledBitmap(b, KeyboardUtils.dpToPx(getActivity(), 20), KeyboardUtils.dpToPx(getActivity(), 20), false);

                LatLng coordinate = new LatLng(lat, lng);
                MarkerOptions options = new MarkerOptions();
                options.position(coordinate);
                options.icon(BitmapDescriptorFactory.fromBitmap(bitmapMarker));
                // Storing the Place as the tag is what lets onMarkerClick know which place was
                // tapped.
                mapController.addMarker(options).setTag(place);

                // Center the camera on the first place
                if (i == 0) {
                    CameraPosition.Builder builder = new CameraPosition.Builder();
                    builder.target(coordinate);
                    builder.zoom(8f);
                    mapController.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
                }
            }
        }
    }

    /**
     * The last tapped marker, or null before the first tap.
     */
    Marker selectedMarker = null;

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Before the new pin is highlighted, the previous one is switched back to the unselected
        // icon, here scaled to 20 by 25 dp. A previous marker without a tag keeps whatever icon it
        // has.
        if (selectedMarker != null) {
            Drawable d = ContextCompat.getDrawable(getActivity(), R.drawable.ic_pin_unselected);

            if (d != null) {
                Bitmap b = ((BitmapDrawable) d).getBitmap();
                Bitmap bitmapMarker = Bitmap.createScaledBitmap(b, KeyboardUtils.dpToPx(getActivity(), 20), KeyboardUtils.dpToPx(getActivity(), 25), false);
                if (selectedMarker.getTag() != null) {
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapMarker));
                }
            }
        }

        // The tapped pin gets the selected icon at 20 by 25 dp. A null drawable skips the icon
        // change, but the detail fragment is still shown.
        Drawable d = ContextCompat.getDrawable(getActivity(), R.drawable.ic_pin_selected);

        if (d != null) {
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            Bitmap bitmapMarker = Bitmap.createScaledBitmap(b, KeyboardUtils.dpToPx(getActivity(), 20), KeyboardUtils.dpToPx(getActivity(), 25), false);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapMarker));
        }

        // Replacing the child in frame means the new place card takes the place of whatever was
        // shown for the previous tap. The tag is cast to Place, so markers must carry a Place tag
        // as set in onMapReady.
        showFragment(R.id.frame, PlaceMapFragment.newInstance((Place) marker.getTag()));

        selectedMarker = marker;
        // Returning false lets the map also run its default marker handling, such as centring the
        // camera on the marker and showing its info window.
        return false;
    }

    /**
     * Uses the child fragment manager, so the card belongs to this fragment. commit applies the
     * replacement asynchronously rather than immediately.
     */
    private void showFragment(int resId, Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(resId, fragment);
        transaction.commit();
    }
}
