/*
 * Shows places as a single-column vertical list and opens a detail screen when one is tapped. The
 * places come in through newInstance as a Parceler argument, are unwrapped in onCreate, and are
 * passed to the PlaceAllViewModel factory while the view is built. For that reason onCreate must
 * have run first. An observer on the view model's places fills the adapter and hides the title, or
 * clears it and shows the title when the list is missing or empty.
 */
package app.dorrino.view.place;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.PlaceAllScreenBindingBase;
import app.dorrino.data.model.Place;
import app.dorrino.utils.general.KeyboardUtils;
import app.dorrino.viewmodel.place_list.PlaceAllFactories;
import app.dorrino.viewmodel.place_list.PlaceAllViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;

import java.util.ArrayList;

import org.parceler.Parcels;

public class PlaceListFragment extends Fragment implements PlaceDetailHost {

    private PlaceAllScreenBindingBase binding;
    private TextViewModel textViewModel;
    private PlaceAllViewModel placeAllViewModel;
    private ArrayList<Place> places;

    /**
     * Sets binding and the view models that the later setup steps read. The factory fed with
     * places is only used the first time, because ViewModelProviders returns the existing view
     * model for this fragment after that.
     */
    private View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_places_all_list, container, false);
        View v = binding.getRoot();

        textViewModel = ViewModelProviders.of(this, TextFactories.create("places")).get(TextViewModel.class);
        placeAllViewModel = ViewModelProviders.of(this, PlaceAllFactories.create(places)).get(PlaceAllViewModel.class);
        binding.setTextViewModel(textViewModel);
        binding.setPlaceAllViewModel(placeAllViewModel);
        binding.setLifecycleOwner(this);
        return v;
    }

    public static PlaceListFragment newInstance(ArrayList<Place> places) {

        PlaceListFragment fragment = new PlaceListFragment();
        Bundle args = new Bundle();
        // Bundle only takes Parcelables, hence the Parcels wrapper. The key "place_list" must
        // match the one in onCreate.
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

        // The adapter has to exist before the observer is registered, since the observer casts it
        // to PlaceAllListAdapter.
        setupRecycler(binding.mRecyclerView);
        observeViewModel(placeAllViewModel);
        return v;
    }

    private void setupRecycler(RecyclerView view) {
        view.setAdapter(new PlaceAllListAdapter(this));
        // LinearLayoutManager with no orientation argument lays items out one per row, vertically.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        view.setLayoutManager(layoutManager);
        view.setNestedScrollingEnabled(false);
    }

    private void observeViewModel(PlaceAllViewModel viewModel) {

        // Update the list when the data changes
        viewModel.getPlaces().observe(getViewLifecycleOwner(), places -> {
            KeyboardUtils.hideKeyboard(getActivity());
            PlaceAllListAdapter placeListAdapter = (PlaceAllListAdapter) binding.mRecyclerView.getAdapter();
            // Only a non-null list with at least one place fills the adapter. With null or 0
            // places, the title becomes visible and the adapter receives null.
            if (places != null && places.size() > 0) {
                binding.mTitle.setVisibility(View.GONE);
                placeListAdapter.setPlaces(viewModel.getPlaces().getValue());
                // The listener is set anew on each update. Taps on a null place do nothing.
                placeListAdapter.setPlaceClickListener(place -> {
                    if (place != null) {
                        openDetail(place.id);
                    }
                });
            } else {
                binding.mTitle.setVisibility(View.VISIBLE);
                placeListAdapter.setPlaces(null);
            }
        });
    }

    /**
     * Passes just the id to PlaceDetailActivity, under the "id" extra.
     */
    public void openDetail(int id) {
        Intent intent = new Intent(getActivity(), PlaceDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
