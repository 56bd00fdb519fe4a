/*
 * Shows visited places in a two-column grid and reloads them when location events arrive.
 * onCreateView inflates the binding, gets the text and list view models, installs the adapter and
 * span lookup, and then observes the visited-items LiveData. The fragment is registered with the
 * default EventBus only between onStart and onStop, so LocationEvents posted while it is stopped
 * are not delivered here. Each delivered event calls loadVisited. The observer refills the
 * adapter, toggles the empty text and sends place clicks to PlaceDetailActivity.
 */
package app.dorrino.view.visited;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.AbstractVisitedListBinding;
import app.dorrino.utils.event.LocationEvent;
import app.dorrino.utils.general.KeyboardUtils;
import app.dorrino.view.place.PlaceDetailActivity;
import app.dorrino.viewmodel.VisitedListViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitedPlacesFragment extends Fragment implements VisitedPlacesNavigator {
    private TextViewModel textViewModel;
    private VisitedListViewModel listViewModel;
    private AbstractVisitedListBinding binding;

    /**
     * Must run before setupRecyclerView and observeViewModel, because it assigns binding and
     * listViewModel, which both use.
     */
    private View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_visited_places, container, false);
        View view = binding.getRoot();

        // Scoped to the fragment, so these view models outlive view recreation and keep the loaded
        // list.
        textViewModel = ViewModelProviders.of(this,
                TextFactories.create("places")).get(TextViewModel.class);
        listViewModel = ViewModelProviders.of(this).get(VisitedListViewModel.class);

        binding.setTextViewModel(textViewModel);
        binding.setVisitedListViewModel(listViewModel);
        binding.setLifecycleOwner(this);
        return view;
    }

    public static VisitedPlacesFragment newInstance() {
        VisitedPlacesFragment fragment = new VisitedPlacesFragment();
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
        View view = createView(inflater, container);

        setupRecyclerView(binding.recyclerView);

        observeViewModel(listViewModel);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent locationEvent) {
        // A null event is ignored. A location gives its latitude and longitude, and an event
        // without one calls loadVisited(null, null).
        if (locationEvent != null) {
            if (locationEvent.location != null)
                listViewModel.loadVisited(locationEvent.location.getLatitude(), locationEvent.location.getLongitude());
            else listViewModel.loadVisited(null, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced; EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        VisitedPlacesAdapter adapter = new VisitedPlacesAdapter(this);
        recyclerView.setAdapter(adapter);
        // Two spans per line: VisitedSpanSizeLookup gives header rows both spans and place rows
        // one, so place cards sit two to a line.
        GridLayoutManager lm = new GridLayoutManager(getActivity(), 2);
        lm.setOrientation(GridLayoutManager.VERTICAL);
        lm.setSpanSizeLookup(new VisitedSpanSizeLookup(this, adapter));
        recyclerView.setLayoutManager(lm);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @SuppressWarnings("unchecked")
    private void observeViewModel(VisitedListViewModel viewModel) {
        final Observer<ArrayList<app.dorrino.data.model.PlaceResult>> visitedItemObserver = visitedItems -> {
            // Runs on every emission, whether or not the list is empty.
            KeyboardUtils.hideKeyboard(getActivity());
            VisitedPlacesAdapter adapter = (VisitedPlacesAdapter) binding.recyclerView.getAdapter();
            // A null or empty list shows emptyText and clears the adapter through setPlaces(null),
            // which it turns into an empty list.
            if (visitedItems != null && visitedItems.size() > 0) {
                binding.emptyText.setVisibility(View.GONE);
                adapter.setPlaces(viewModel.getVisitedItems().getValue());
                // Replaced on every non-empty emission; a null place is ignored.
                adapter.setPlaceClickListener(place -> {
                    if (place != null) openPlaceDetail(place.id);
                });
            } else {
                binding.emptyText.setVisibility(View.VISIBLE);
                adapter.setPlaces(null);
            }
        };
        // Observing with the view lifecycle removes this observer when the view is destroyed, so
        // recreating the view does not add a duplicate.
        viewModel.getVisitedItems().observe(getViewLifecycleOwner(), visitedItemObserver);
    }

    public void openPlaceDetail(int placeId) {
        Intent intent = new Intent(getActivity(), PlaceDetailActivity.class);
        // The place id travels as an int extra under the key "id".
        intent.putExtra("id", placeId);
        startActivity(intent);
    }
}
