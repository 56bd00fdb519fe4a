/*
 * Shows a list of places in a RecyclerView and turns up to 100 of them into geofences registered
 * with Play Services. Each location event from EventBus, received only between onStart and onStop,
 * asks the view model to reload with the new coordinates or with nulls. Each non-null list the
 * view model publishes goes to the adapter and then replaces the registered geofences: the old
 * ones are removed through the shared PendingIntent, then the new set is added. Both geofencing
 * tasks report back through onComplete, which only logs failures.
 */
package app.dorrino.view.places;

import android.app.PendingIntent;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.PlaceListBinding;
import app.dorrino.data.model.Place;
import app.dorrino.utils.event.LocationEvent;
import app.dorrino.utils.geofencing.GeofenceBroadcastReceiver;
import app.dorrino.utils.geofencing.GeofenceErrorMessages;
import app.dorrino.view.place.PlaceDetailActivity;
import app.dorrino.view.place.PlaceListAdapter;
import app.dorrino.viewmodel.place_list.PlaceListViewModel;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceListFragment extends Fragment implements OnCompleteListener<Void>, PlaceListListener {

    private PlaceListBinding binding;
    private PlaceListViewModel viewModel;

    /**
     * Must run first in onCreateView, because it sets binding and viewModel, which
     * setupRecyclerView and observePlaces read. The view model is scoped to this fragment, so it
     * outlives a recreated view.
     */
    private View inflateView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        final View view = binding.getRoot();
        viewModel = ViewModelProviders.of(this).get(PlaceListViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        return view;
    }

    public PlaceListFragment() {
        // Required empty public constructor
    }

    public static PlaceListFragment newInstance() {
        PlaceListFragment fragment = new PlaceListFragment();

        // Set arguments
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflateView(inflater, container);
        final RecyclerView currentPlaceList = binding.placeList;

        // Runs before observePlaces so the client exists before any place update reaches
        // updateGeofences. It also clears the cached PendingIntent, so each new view builds its
        // own.
        initGeofencingClient();

        setupRecyclerView(currentPlaceList);
        observePlaces(viewModel);
        return view;
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. A null event is ignored; an event
     * without a location still triggers a load, with all three arguments null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        if (event != null) {
            if (event.location != null) {
                viewModel.load(event.location.getLatitude(), event.location.getLongitude(), null);
            } else {
                viewModel.load(null, null, null);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void setupRecyclerView(RecyclerView placeList) {
        final PlaceListAdapter adapter = new PlaceListAdapter(this);
        placeList.setAdapter(adapter);
        placeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        placeList.setNestedScrollingEnabled(false);
    }

    private void observePlaces(PlaceListViewModel viewModel) {
        // Only a null value is skipped, so an empty list still reaches the adapter and
        // updateGeofences with no places.
        final Observer<ArrayList<Place>> observer = places -> {
            if (places != null) {
                final PlaceListAdapter adapter = (PlaceListAdapter) binding.placeList.getAdapter();
                adapter.setPlaces(viewModel.getPlaces().getValue());
                // The click listener is set again on each update. A null place is ignored;
                // otherwise its id opens the detail screen.
                adapter.setPlaceClickListener((place -> {
                    if (place != null) {
                        openPlaceDetail(place.id);
                    }
                }));
                updateGeofences(places);
            }
        };
        // Observed with the view's lifecycle owner, so the observer is dropped when the view is
        // destroyed and a recreated view adds only one.
        viewModel.getPlaces().observe(getViewLifecycleOwner(), observer);
    }

    public void openPlaceDetail(int id) {
        Intent intent = new Intent(getActivity(), PlaceDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    // region Geofencing
    private GeofencingClient geofencingClient;
    private PendingIntent geofencePendingIntent;
    private ArrayList<Geofence> geofences;

    /**
     * removeGeofences uses the same PendingIntent as addGeofences, so it clears what the previous
     * update registered. Both calls only start tasks, and their results arrive later through
     * onComplete.
     */
    private void updateGeofences(ArrayList<Place> places) {
        removeGeofences();
        if (geofences != null) {
            geofences.clear();
            geofences = null;
        }

        geofences = new ArrayList<Geofence>();
        // Register at most 100 geofences
        int geofencesCount = 100;
        // Worked example: 150 places give geofencesCount 100 and use places 0 to 99, while 40
        // places give 40.
        if (places.size() <= 100) {
            geofencesCount = places.size();
        }
        for (int i = 0; i < geofencesCount; i++) {
            Place place = places.get(i);
            // The request id is the place id as text. Both coordinates are strings, and
            // Double.parseDouble throws NumberFormatException if one is not a number. The radius
            // is 500 meters, and the expiration is 43200000 milliseconds, which is 12 hours.
            geofences.add(new Geofence.Builder()
                    .setRequestId(String.valueOf(place.id))
                    .setCircularRegion(Double.parseDouble(place.coordinate.latitude), Double.parseDouble(place.coordinate.longitude), 500)
                    .setExpirationDuration(43200000)
                    .setTransitionTypes(1)
                    .build());
        }
        addGeofences();
    }

    private void addGeofences() {
        geofencingClient
                .addGeofences(buildGeofencingRequest(),
                        getGeofencePendingIntent())
                .addOnCompleteListener(this);
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            String errorMessage = GeofenceErrorMessages.getErrorString(getActivity(), task.getException());
            Log.w("error", errorMessage);
        }
    }

    private void initGeofencingClient() {
        geofencePendingIntent = null;
        geofencingClient = LocationServices.getGeofencingClient(getActivity());
    }

    /**
     * Built lazily and cached until initGeofencingClient resets it. Request code 0 and the same
     * receiver intent give a PendingIntent equal to the earlier one, so removal still matches
     * geofences added before a rebuild.
     */
    private PendingIntent getGeofencePendingIntent() {
        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }
        Intent intent = new Intent(getActivity(), GeofenceBroadcastReceiver.class);
        geofencePendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return geofencePendingIntent;
    }

    private GeofencingRequest buildGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // With INITIAL_TRIGGER_ENTER, a device already inside a geofence when it is added gets an
        // enter transition at once.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofences);
        return builder.build();
    }

    private void removeGeofences() {
        geofencingClient.removeGeofences(getGeofencePendingIntent()).addOnCompleteListener(this);
    }
    // endregion
}
