/*
 * Shows a list of places in RecyclerView rows, with one ItemPlaceViewModel for each bound row.
 * setPlaces replaces the list and refreshes all rows, and onBindViewHolder passes each row its
 * place and the current click listener. Each holder observes its model's rating and click LiveData
 * with the adapter's lifecycleOwner. It underlines the rating text and forwards clicks to the
 * listener.
 */
package app.dorrino.view.place;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.ItemPlaceBinding2;
import app.dorrino.data.model.Place;
import app.dorrino.utils.SingleEvent;
import app.dorrino.viewmodel.ItemPlaceViewModel;

import java.util.Collections;
import java.util.List;

public class PlaceAllListAdapter extends RecyclerView.Adapter<PlaceAllListAdapter.PlaceAllViewHolder> {

    /**
     * Empty rather than null at start; setPlaces stores the given list without copying it.
     */
    private List<Place> places;
    private LifecycleOwner lifecycleOwner;
    /**
     * Read at bind time, so rows bound earlier keep the listener they were given.
     */
    public PlaceAllClickListener placeClickListener;

    public PlaceAllListAdapter(LifecycleOwner lifecycleOwner) {

        this.places = Collections.emptyList();
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setPlaces(List<Place> places) {

        this.places = places;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PlaceAllViewHolder holder, int position) {

        Place place = places.get(position);

        holder.bind(place, placeClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setPlaces(null) empties the view instead of throwing
        // here.
        return places != null ? places.size() : 0;
    }

        @Override
    public PlaceAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemPlaceBinding2 itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.list_item_place_all, parent, false);

        return new PlaceAllViewHolder(itemBinding, lifecycleOwner);
    }

    public static class PlaceAllViewHolder extends RecyclerView.ViewHolder {

        private final ItemPlaceBinding2 binding;
        private LifecycleOwner lifecycleOwner;

        public PlaceAllViewHolder(ItemPlaceBinding2 binding, LifecycleOwner lifecycleOwner) {

            super(binding.getRoot());
            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        public void bind(Place place, PlaceAllClickListener placeClickListener) {

            // A fresh view model per bind keeps recycled rows from reusing the previous place, which
            // is no longer observed.
            if (binding.getViewModel() != null) {
                binding.getViewModel().getRating().removeObservers(lifecycleOwner);
                binding.getViewModel().getClicked().removeObservers(lifecycleOwner);
            }
            binding.setViewModel(new ItemPlaceViewModel(place));
            observeModel(binding.getViewModel(), placeClickListener);
            binding.executePendingBindings();
        }

        private void observeModel(ItemPlaceViewModel model, PlaceAllClickListener placeClickListener) {

            Observer<SingleEvent<String>> ratingObserver = event -> {

                // A null event is ignored. A null rating leaves ratingText unchanged.
                if (event == null) {
                    return;
                }

                String rating = event.getContent();
                if(rating != null) {
                    SpannableString content = new SpannableString(rating);
                    // Example: the rating "4.5" gets one underline span covering characters 0 to
                    // 3.
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    binding.ratingText.setText(content);
                }
            };

            // Forwards the clicked place; nothing happens when no listener was set.
            Observer<Place> placeObserver = place -> {
                if (placeClickListener != null)
                    placeClickListener.onPlaceClick(place);
            };

            model.getRating().observe(lifecycleOwner, ratingObserver);
            model.getClicked().observe(lifecycleOwner, placeObserver);
        }
    }

    public void setPlaceClickListener(PlaceAllClickListener placeClickListener) {
        this.placeClickListener = placeClickListener;
    }

    public interface PlaceAllClickListener {
        void onPlaceClick(Place place);
    }
}
