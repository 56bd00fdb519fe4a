/*
 * Shows one place in a fragment and opens its detail screen when the place is clicked. newInstance
 * stores the place as a Parceler-wrapped argument, and onCreate unwraps it. onCreateView builds
 * the binding and a view model from PlaceViewModelFactories, then observes the model. The rating
 * text is underlined, and a clicked place starts PlaceDetailActivity with its id.
 */
package app.dorrino.view.place;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.ItemPlaceBinding;
import app.dorrino.data.model.Place;
import app.dorrino.utils.SingleEvent;
import app.dorrino.viewmodel.ItemPlaceViewModel;
import app.dorrino.viewmodel.PlaceViewModelFactories;

import org.parceler.Parcels;

public class PlaceMapFragment extends Fragment implements PlaceMapHost {

    private ItemPlaceBinding binding;
    private ItemPlaceViewModel viewModel;
    private Place place;

    private View createView(LayoutInflater inflater, ViewGroup container) {

        View view;

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_place_detail_map, container, false);

        view = binding.getRoot();
        // Uses the place read in onCreate, which is null if the fragment had no arguments. The
        // model is scoped to this fragment, so it outlives a recreated view.
        viewModel = ViewModelProviders.of(this, PlaceViewModelFactories.create(place)).get(ItemPlaceViewModel.class);

        binding.setViewModel(viewModel);
        // Lets layout expressions bound to LiveData update while the fragment is active.
        binding.setLifecycleOwner(this);

        return view;
    }

    public static PlaceMapFragment newInstance(Place place) {

        PlaceMapFragment fragment = new PlaceMapFragment();
        Bundle arguments = new Bundle();
        // The "place" key must match the one read back in onCreate.
        arguments.putParcelable("place", Parcels.wrap(place));
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            place = Parcels.unwrap(getArguments().getParcelable("place"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = createView(inflater, container);
        observeViewModel(viewModel);
        return view;
    }

    private void observeViewModel(ItemPlaceViewModel viewModel) {

        Observer<SingleEvent<String>> ratingObserver = event -> {

            // A null event is ignored. A null rating leaves ratingText unchanged.
            if (event == null) {
                return;
            }

            String rating = event.getContent();
            if(rating != null) {
                SpannableString content = new SpannableString(rating);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                binding.ratingText.setText(content);
            }
        };

        Observer<Place> placeObserver = place -> {
            // A null place emitted by getClicked opens nothing.
            if (place != null) {
                openPlaceDetail(place.id);
            }
        };

        // The observers follow the view's lifecycle, so they stop when the view is destroyed and
        // are added again by the next onCreateView.
        viewModel.getRating().observe(getViewLifecycleOwner(), ratingObserver);
        viewModel.getClicked().observe(getViewLifecycleOwner(), placeObserver);
    }

    public void openPlaceDetail(int placeId) {

        Intent intent = new Intent(getActivity(), PlaceDetailActivity.class);
        // Only the place id is passed, under the "id" extra.
        intent.putExtra("id", placeId);
        startActivity(intent);
    }
}
