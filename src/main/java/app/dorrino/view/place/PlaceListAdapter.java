/*
 * Lists places in RecyclerView rows, each with a photo pager and back and next buttons. Binding a
 * row swaps in a new ItemPlaceViewModel and observes its rating and click LiveData with the
 * adapter's lifecycleOwner. It then gives the pager a PhotoPagerAdapter over the place's
 * userPhotos and sets the buttons' starting visibility. setupPhotoPager wires both buttons to step
 * a shared page counter and to show or hide themselves at the first and last photo.
 */
package app.dorrino.view.place;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.PlaceDetailBinding3;
import app.dorrino.data.model.Place;
import app.dorrino.utils.SingleEvent;
import app.dorrino.viewmodel.ItemPlaceViewModel;

import java.util.Collections;
import java.util.List;

public class PlaceListAdapter extends RecyclerView.Adapter<PlaceListAdapter.PlaceViewHolder> {

    private List<Place> places;
    private LifecycleOwner lifecycleOwner;
    public PlaceClickListener placeClickListener;

    public PlaceListAdapter(LifecycleOwner lifecycleOwner) {

        this.places = Collections.emptyList();
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setPlaces(List<Place> places) {

        this.places = places;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {

        Place place = places.get(position);
        holder.bind(place, placeClickListener);
    }

    @Override
    public int getItemCount() {
        // No null check here, so setPlaces must receive a non-null list.
        return places.size();
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        PlaceDetailBinding3 itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.list_item_place, parent, false);

        return new PlaceViewHolder(itemBinding, lifecycleOwner);
    }

    public static class PlaceViewHolder extends RecyclerView.ViewHolder {

        private final PlaceDetailBinding3 binding;
        private LifecycleOwner lifecycleOwner;

        public PlaceViewHolder(PlaceDetailBinding3 binding, LifecycleOwner lifecycleOwner) {
            super(binding.getRoot());
            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        public void bind(Place place, PlaceClickListener placeClickListener) {

            // The view model bound before is no longer observed.
            if (binding.getViewModel() != null) {
                binding.getViewModel().getRating().removeObservers(lifecycleOwner);
                binding.getViewModel().getClicked().removeObservers(lifecycleOwner);
            }
            binding.setViewModel(new ItemPlaceViewModel(place));
            observeModel(binding.getViewModel(), placeClickListener);

            // A new pager adapter on each bind, so a recycled row shows the new place's photos.
            PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(itemView.getContext(), place.userPhotos);
            binding.pager.setAdapter(photoPagerAdapter);

            int totalPlacePhotos = place.userPhotos.size();
            // Example: 3 photos start with back hidden and next shown, while 1 or 0 photos hide
            // both buttons.
            if(totalPlacePhotos > 1) {
                binding.backButton.setVisibility(View.GONE);
                binding.nextButton.setVisibility(View.VISIBLE);
            } else {
                binding.backButton.setVisibility(View.GONE);
                binding.nextButton.setVisibility(View.GONE);
            }
            // Replaces both click listeners on each bind, so they always use this place's photo
            // count.
            setupPhotoPager(totalPlacePhotos);
            binding.executePendingBindings();
        }

        private void setupPhotoPager(int totalPlacePhotos) {

            // Array so the click lambdas can share and update the current page
            int[] page = {binding.pager.getCurrentItem()};

            binding.backButton.setOnClickListener(view -> {

                // Example with 3 photos at page 1: back moves to page 0, which hides back and
                // shows next.
                page[0] -= 1;
                binding.pager.setCurrentItem(page[0], true);
                // Both listeners use the same rules: the first page hides back, the last page
                // (totalPlacePhotos - 1) hides next, and any page in between shows both.
                if (page[0] == 0) {
                    binding.backButton.setVisibility(View.GONE);
                    binding.nextButton.setVisibility(View.VISIBLE);
                } else if (page[0] == totalPlacePhotos-1) {
                    binding.backButton.setVisibility(View.VISIBLE);
                    binding.nextButton.setVisibility(View.GONE);
                } else {
                    binding.backButton.setVisibility(View.VISIBLE);
                    binding.nextButton.setVisibility(View.VISIBLE);
                }
            });

            binding.nextButton.setOnClickListener(view -> {

                // Example with 3 photos at page 1: next moves to page 2, which equals 3 - 1, so
                // next is hidden and back is shown.
                page[0] += 1;
                binding.pager.setCurrentItem(page[0], true);
                if (page[0] == 0) {
                    binding.backButton.setVisibility(View.GONE);
                    binding.nextButton.setVisibility(View.VISIBLE);
                } else if (page[0] == totalPlacePhotos-1) {
                    binding.backButton.setVisibility(View.VISIBLE);
                    binding.nextButton.setVisibility(View.GONE);
                } else {
                    binding.backButton.setVisibility(View.VISIBLE);
                    binding.nextButton.setVisibility(View.VISIBLE);
                }
            });
        }

        private void observeModel(ItemPlaceViewModel model, PlaceClickListener placeClickListener) {

            Observer<SingleEvent<String>> ratingObserver = event -> {

                // A null event is ignored. A null rating leaves ratingText unchanged.
                if (event == null) {
                    return;
                }

                String rating = event.getContent();
                if(rating != null) {
                    SpannableString content = new SpannableString(rating);
                    // The span runs from 0 to the rating's length, so the whole text is underlined.
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    binding.ratingText.setText(content);
                }
            };

            // Forwards the clicked place to the listener captured at bind time, if there is one.
            Observer<Place> placeObserver = place -> {
                if (placeClickListener != null)
                    placeClickListener.onPlaceClick(place);
            };

            model.getRating().observe(lifecycleOwner, ratingObserver);
            model.getClicked().observe(lifecycleOwner, placeObserver);
        }
    }

    public void setPlaceClickListener(PlaceClickListener placeClickListener) {
        this.placeClickListener = placeClickListener;
    }

    public interface PlaceClickListener {
        void onPlaceClick(Place place);
    }

}
