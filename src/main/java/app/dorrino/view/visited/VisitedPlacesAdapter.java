/*
 * Shows PlaceResult items in a RecyclerView as two kinds of row: items whose success flag is true
 * become header rows showing their message, the rest become place rows showing their place.
 * getItemViewType chooses the type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder dispatches by holder class. Each place row builds a fresh ItemPlaceViewModel
 * and observes its click LiveData with the adapter's lifecycle owner, forwarding clicks to the
 * current placeClickListener. setPlaces replaces the whole list and redraws everything through
 * notifyDataSetChanged.
 */
package app.dorrino.view.visited;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.ItemPlaceBinding2;
import app.dorrino.binding.ItemVisitedHeaderBinding;
import app.dorrino.data.model.PlaceResult;
import app.dorrino.data.model.Place;
import app.dorrino.viewmodel.ItemPlaceViewModel;
import app.dorrino.viewmodel.ItemVisitedHeaderViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for the visited places list: header rows and place rows.
 */
public class VisitedPlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_HEADER is the header row type and TYPE_PLACE the place row type. VisitedSpanSizeLookup
     * compares against TYPE_HEADER, so changing these values changes the grid layout too.
     */
    static final int TYPE_HEADER = 0;
    static final int TYPE_PLACE = 1;

    /**
     * Read when a row is bound and captured by that row's observer, so a listener set later only
     * reaches rows bound afterwards.
     */
    public OnPlaceClickListener placeClickListener;
    private List<PlaceResult> places = Collections.emptyList();
    private LifecycleOwner lifecycleOwner;

    public VisitedPlacesAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setPlaces(List<PlaceResult> places) {
        // A null list becomes an empty list, so getItemCount returns 0 instead of throwing.
        this.places = places != null ? places : Collections.<PlaceResult>emptyList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a PlaceResult with success true gives TYPE_HEADER (0) and fills the full grid
        // width; success false gives TYPE_PLACE (1).
        return places.get(position).success
                ? TYPE_HEADER
                : TYPE_PLACE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaceResult place = places.get(position);
        // Dispatch is by holder class: header holders get the item's message, and place holders
        // get its place plus the listener current at bind time.
        if (holder instanceof PlaceViewHolder)
            ((PlaceViewHolder) holder).bind(place.place, placeClickListener);
        else if (holder instanceof HeaderViewHolder)
            ((HeaderViewHolder) holder).bind(place.message);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 0 and 1 come from getItemViewType, so the exception branch is reached only if a new
        // type is added without a matching case.
        if (viewType == TYPE_PLACE) {
            ItemPlaceBinding2 placeBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_place_all, parent, false);
            return new PlaceViewHolder(placeBinding, lifecycleOwner);
        } else if (viewType == TYPE_HEADER) {
            ItemVisitedHeaderBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_visited_header, parent, false);
            return new HeaderViewHolder(binding);
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType
                    + " + make sure your using types correctly");
        }
    }

    public void setPlaceClickListener(OnPlaceClickListener listener) {
        placeClickListener = listener;
    }

    public interface OnPlaceClickListener {
        void onPlaceClick(Place place);
    }

    public static class PlaceViewHolder extends RecyclerView.ViewHolder {
        private final ItemPlaceBinding2 binding;
        private LifecycleOwner lifecycleOwner;

        public PlaceViewHolder(ItemPlaceBinding2 binding, LifecycleOwner lifecycleOwner) {
            super(binding.getRoot());

            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        public void bind(Place place, OnPlaceClickListener listener) {
            // Every bind creates a new view model, replacing the one from the row's previous
            // position, which is no longer observed.
            if (binding.getViewModel() != null) {
                // removeObservers drops every observer that this lifecycle owner registered on the
                // old click LiveData, so a recycled row stops forwarding clicks for the place it
                // showed before.
                binding.getViewModel().getClicked().removeObservers(lifecycleOwner);
            }
            binding.setViewModel(new ItemPlaceViewModel(place));
            bindViewModel(binding.getViewModel(), listener);
            // Applies the new view model at once, so the recycled row shows the new place before
            // it is drawn rather than on a later frame.
            binding.executePendingBindings();
        }

        private void bindViewModel(ItemPlaceViewModel viewModel, OnPlaceClickListener listener) {
            final Observer<Place> placeClickObserver = place -> {
                if (listener != null) listener.onPlaceClick(place);
            };
            // The observation is tied to the adapter's lifecycle owner, not to this holder, so it
            // lasts until that owner ends or the row is bound again.
            viewModel.getClicked().observe(lifecycleOwner, placeClickObserver);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ItemVisitedHeaderBinding binding;

        public HeaderViewHolder(ItemVisitedHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String headerText) {
            // Header rows register no observers, so a new view model can replace the old one
            // without cleanup.
            binding.setItemVisitedHeaderViewModel(new ItemVisitedHeaderViewModel(headerText));
            binding.executePendingBindings();
        }
    }
}
