package app.dorrino.view.prizes;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.PrizeItemBinding;
import app.dorrino.data.model.CompetitionStrings;
import app.dorrino.data.model.Prize;
import app.dorrino.data.model.User;
import app.dorrino.utils.SingleEvent;
import app.dorrino.viewmodel.ItemPrizeViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Binds prizes with one set of competition texts and one user. A row click passes the view
 * model's event content to clickListener.
 */
public class PrizeAdapter extends RecyclerView.Adapter<PrizeAdapter.PrizeViewHolder> {
    /**
     * Starts empty, so binding before setData shows no rows. setData may later pass null, which
     * getItemCount treats as zero rows.
     */
    private List<Prize> prizes = Collections.emptyList();
    private User currentUser;
    private CompetitionStrings strings;

    public PrizeClickListener clickListener;

    private LifecycleOwner   lifecycleOwner;

    public PrizeAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onBindViewHolder(PrizeViewHolder holder, int position) {
        Prize prize = prizes.get(position);
        // The listener is read at bind time, so rows bound before setClickListener keep the
        // listener they had.
        holder.bind(strings, prize, currentUser, clickListener);
    }

    @Override
    public int getItemCount() {
        return prizes != null ? prizes.size() : 0;
    }

    @Override
    public PrizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PrizeItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_prize, parent, false);
        return new PrizeViewHolder(itemBinding, lifecycleOwner);
    }

    /**
     * Redraws every row. The strings and currentUser apply to all prizes.
     */
    public void setData(CompetitionStrings strings, List<Prize> prizes, User currentUser) {
        this.strings = strings;
        this.prizes = prizes;
        this.currentUser = currentUser;
        notifyDataSetChanged();
    }

    public void setClickListener(PrizeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class PrizeViewHolder extends RecyclerView.ViewHolder {
        private final PrizeItemBinding binding;
        private LifecycleOwner lifecycleOwner;

        public PrizeViewHolder(PrizeItemBinding binding, LifecycleOwner lifecycleOwner) {
            super(binding.getRoot());
            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        public void bind(CompetitionStrings strings, Prize prize, User currentUser, PrizeClickListener clickListener) {
            // Each bind builds a fresh view model, so a recycled row never shows the previous
            // prize, and the previous one is no longer observed.
            if (binding.getViewModel() != null) {
                binding.getViewModel().getClicked().removeObservers(lifecycleOwner);
            }
            binding.setViewModel(new ItemPrizeViewModel(strings, prize, currentUser));
            observeSelection(binding.getViewModel(), clickListener);
            // Applies the new values now, so the row is measured with this prize rather than after
            // the next frame.
            binding.executePendingBindings();
        }

        private void observeSelection(ItemPrizeViewModel viewModel, PrizeClickListener clickListener) {
            final Observer<SingleEvent<String>> observer = singleEvent -> {
                if (singleEvent != null) {
                    String errorMessage = singleEvent.getContent();
                    if (clickListener != null) {
                        clickListener.onPrizeSelected(errorMessage);
                    }
                }
            };
            // Tied to the adapter's lifecycle owner, not the row, so it stops when that owner is
            // destroyed or the row is bound again.
            viewModel.getClicked().observe(lifecycleOwner, observer);
        }
    }

    public interface PrizeClickListener {
        void onPrizeSelected(String message);
    }
}
