/*
 * Hosts the places screen: a search bar, a view model that loads places, and a child area, frame,
 * where the result is shown as a grid, a list or a map. Loads are triggered by the keyboard's
 * search key and by EventBus events: a PlaceEvent carrying a view-style filter, or a LocationEvent
 * carrying coordinates. Each list the view model publishes produces a fresh child fragment for the
 * current filter, which replaces the one in frame and receives the list as its argument. Events
 * arrive only between onStart and onStop, while the fragment is registered on the bus.
 */
package app.dorrino.view.place;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import app.dorrino.R;
import app.dorrino.binding.PlaceListBinding2;
import app.dorrino.data.model.PlaceSummary;
import app.dorrino.utils.event.LocationEvent;
import app.dorrino.utils.event.PlaceEvent;
import app.dorrino.utils.event.RefreshEvent;
import app.dorrino.utils.general.KeyboardUtils;
import app.dorrino.viewmodel.place_list.PlaceListViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlacesHostFragment extends Fragment {

    private PlaceListBinding2 binding;
    private TextViewModel textViewModel;
    private PlaceListViewModel placeListViewModel;
    private PlaceSummary filter;

    private View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_places_all, container, false);
        View v = binding.getRoot();

        textViewModel = ViewModelProviders.of(this, TextFactories.create("places")).get(TextViewModel.class);
        // Unlike the children, no factory is passed, so PlaceListViewModel comes from the default
        // factory.
        placeListViewModel = ViewModelProviders.of(this).get(PlaceListViewModel.class);
        binding.setTextViewModel(textViewModel);
        binding.setPlaceListViewModel(placeListViewModel);
        binding.setLifecycleOwner(this);
        return v;
    }

    public static PlacesHostFragment newInstance() {

        PlacesHostFragment fragment = new PlacesHostFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = createView(inflater, container);

        observeViewModel(placeListViewModel);
        setupSearchBar();
        return v;
    }

    private void setupSearchBar() {
        // Only the keyboard's search action triggers a reload, and returning true consumes it.
        // Other actions return false and get default handling.
        binding.searchInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                placeListViewModel.reload();
                return true;
            }
            return false;
        });
        KeyboardUtils.setupHideKeyboard(getActivity(), binding.toolbar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(PlaceEvent placeEvent) {
        if (placeEvent != null) {
            if (placeEvent.place != null) {
                filter = placeEvent.place;
                placeListViewModel.load(null, null, filter);
            } else {
                filter = null;
                placeListViewModel.load(null, null, filter);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent locationEvent) {
        if (locationEvent != null) {
            if (locationEvent.location != null) {
                placeListViewModel.load(locationEvent.location.getLatitude(), locationEvent.location.getLongitude(), null);
            } else {
                placeListViewModel.load(null, null, null);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the @Subscribe methods receive events only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void observeViewModel(PlaceListViewModel viewModel) {

        // Update the list when the data changes
        viewModel.getPlaces().observe(getViewLifecycleOwner(), places -> {
            KeyboardUtils.hideKeyboard(getActivity());
            // With no filter, or a filter whose name is null, the grid is used. "list", "grid" and
            // "pin" select the list, grid and map children. Any other name matches no case and
            // leaves the current child in place. For example, filter name "pin" with 3 places
            // shows PlaceMapFragment2 with 3 pins.
            if (filter == null) {
                showFragment(R.id.frame, PlaceGridFragment.newInstance(places));
            } else {
                if (filter.name != null)
                    switch (filter.name) {
                        case "list":
                            showFragment(R.id.frame, PlaceListFragment.newInstance(places));
                            break;
                        case "grid":
                            showFragment(R.id.frame, PlaceGridFragment.newInstance(places));
                            break;
                        case "pin":
                            showFragment(R.id.frame, PlaceMapFragment2.newInstance(places));
                            break;
                    }
                else {
                    showFragment(R.id.frame, PlaceGridFragment.newInstance(places));
                }
            }
        });
        viewModel.getProgressEvent().observe(getViewLifecycleOwner(), progressEvent -> {
            // Only a true loading flag posts a RefreshEvent; false or null posts nothing.
            if (progressEvent != null) {
                Boolean isLoading = progressEvent.getContent();
                if (isLoading != null && isLoading) {
                    EventBus.getDefault().post(new RefreshEvent());
                }
            }
        });

    }

    /**
     * replace removes the child currently in resId before adding the new one. The transaction runs
     * asynchronously after commit.
     */
    private void showFragment(int resId, Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(resId, fragment);
        transaction.commit();
    }
}
