/*
 * Lists ratings in a RecyclerView, one data-bound row per Rating. Each row gets a new
 * ItemRatingViewModel, and the row's five star images follow that view model's score LiveData. The
 * adapter keeps the current list, which setRatings replaces as a whole, and one LifecycleOwner
 * shared by every holder for its observers. When a recycled holder is bound again, it first
 * removes the observers it registered on the previous view model's score. This ensures a row only
 * reacts to the rating it currently shows.
 */
package app.dorrino.view.place;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.RatingItemBinding;
import app.dorrino.data.model.Rating;
import app.dorrino.utils.SingleEvent;
import app.dorrino.viewmodel.ItemRatingViewModel;

import java.util.Collections;
import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.RatingViewHolder> {

    /**
     * The owner for all row observers; they stay registered until it is destroyed or until bind
     * removes them.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Starts empty, so the list shows no rows before setRatings is called. Passing null to
     * setRatings makes getItemCount throw NullPointerException.
     */
    private List<Rating> ratings = Collections.emptyList();

    public RatingAdapter(final LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onBindViewHolder(final RatingViewHolder holder, final int position) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, so get stays within the
        // list.
        holder.bind(ratings.get(position));
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    @Override
    public RatingViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        final RatingItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_rating, parent, false);
        return new RatingViewHolder(binding, lifecycleOwner);
    }

    /**
     * Stores the given list itself, so later changes to it by the caller appear at the next bind.
     * notifyDataSetChanged rebinds every visible row.
     */
    public void setRatings(final List<Rating> ratings) {
        this.ratings = ratings;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's binding and reuses it across bind calls as RecyclerView recycles the view.
     */
    public static class RatingViewHolder extends RecyclerView.ViewHolder {

        private final RatingItemBinding binding;

        private LifecycleOwner lifecycleOwner;

        public RatingViewHolder(final RatingItemBinding binding, final LifecycleOwner lifecycleOwner) {
            super(binding.getRoot());

            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        public void bind(final Rating rating) {
            // The view model bound before is no longer observed.
            if (binding.getViewModel() != null) {
                // removeObservers clears every observer this owner registered on that score.
                // Without this, a recycled row would keep drawing stars for the rating it showed
                // before.
                binding.getViewModel().getScore().removeObservers(lifecycleOwner);
            }
            // A new view model is created on every bind, even for the same Rating.
            binding.setViewModel(new ItemRatingViewModel(rating));

            observeRating(binding.getViewModel());

            // Applies the new bindings immediately, so the row shows the current rating before it
            // is drawn rather than on the next frame.
            binding.executePendingBindings();
        }

        /**
         * Handle view model observables
         * */
        private void observeRating(final ItemRatingViewModel ratingViewModel) {
            // Null events or null content are skipped.
            final Observer<SingleEvent<Integer>> scoreObserver = event -> {
                if (event != null) {
                    final Integer content = event.getContent();

                    if (content != null) {
                        showStars(binding, content);
                    }
                }
            };

            // LiveData delivers its current value to a new observer once the owner is active, so
            // the stars are set right after binding when a score is present.
            ratingViewModel.getScore().observe(lifecycleOwner, scoreObserver);
        }

        /**
         * Show stars in rating section
         * */
        private void showStars(final RatingItemBinding binding, final Integer star) {
            // Unboxing a null Integer would throw, but the observer skips null content first. A
            // score outside 0 to 5 matches no case and leaves the images already on the row, which
            // in a recycled row are the previous rating's stars.
            switch (star) {
                case 0:
                    binding.mStar1.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    binding.mStar2.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    binding.mStar3.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    binding.mStar4.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    binding.mStar5.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    break;
                case 1:
                    binding.mStar1.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar2.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    binding.mStar3.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    binding.mStar4.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    binding.mStar5.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    break;
                case 2:
                    binding.mStar1.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar2.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar3.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    binding.mStar4.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    binding.mStar5.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    break;
                case 3:
                    binding.mStar1.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar2.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar3.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar4.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    binding.mStar5.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    break;
                case 4:
                    binding.mStar1.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar2.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar3.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar4.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar5.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_empty));
                    break;
                case 5:
                    binding.mStar1.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar2.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar3.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar4.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    binding.mStar5.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_fill));
                    break;
            }
        }
    }
}
