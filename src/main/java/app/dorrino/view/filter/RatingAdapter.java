package app.dorrino.view.filter;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.ItemFilterObjectBinding;
import app.dorrino.data.model.CodeLabel;
import app.dorrino.viewmodel.ItemFilterObjectViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Rating filter adapter, populates the rating options of the filter
 *
 */
public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.RatingViewHolder>
{
    // region Interfaces
    public interface OnRatingClickListener
    {
        void onRatingClick(CodeLabel item);
    }
    //endregion

    //region Public Properties
    public OnRatingClickListener listener;
    /**
     * -1 highlights no rating until the user taps one.
     */
    public int selectedPosition = -1;
    //endregion

    //region Memory Objects
    private List<CodeLabel> items = Collections.emptyList();
    private LifecycleOwner lifecycleOwner;
    //endregion

    //region Constructor
    public RatingAdapter(LifecycleOwner lifecycleOwner)
    {
        this.lifecycleOwner = lifecycleOwner;
    }
    //endregion

    // region Overrides

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Logic to inject contents for each list item
     */
    @Override
    public void onBindViewHolder(final RatingViewHolder holder, final int position)
    {
        holder.bind(items.get(position), listener);
    }

    /**
     * Init the view and create the binding
     */
    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ItemFilterObjectBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_filter_rating, parent, false);
        return new RatingViewHolder(binding, this.lifecycleOwner);
    }
    //endregion

    //region Methods
    /**
     * Update list items and notify all items changed
     */
    public void setItems(List<CodeLabel> code)
    {
        // The list is kept by reference. A null list makes getItemCount throw a
        // NullPointerException.
        this.items = code;

        notifyDataSetChanged();
    }

    public void setListener(OnRatingClickListener listener)
    {
        this.listener = listener;
    }
    //endregion

    //region Inner Class
    /**
     * Recycler view holder which provides a key link between the view, data binding and view model
     */
    public class RatingViewHolder extends RecyclerView.ViewHolder
    {
        //region Memory and Layout Binding Objects
        private final ItemFilterObjectBinding binding;
        private LifecycleOwner lifecycleOwner;
        //endregion

        public RatingViewHolder(ItemFilterObjectBinding binding, LifecycleOwner lifecycleOwner)
        {
            super(binding.getRoot());

            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        //region Methods
        /**
         * Link the adapter to the layout view model
         */
        public void bind(final CodeLabel item, final OnRatingClickListener listener)
        {
            //Create the secondary ViewModel
            if (this.binding.getViewModel() == null)
            {
                this.binding.setViewModel(new ItemFilterObjectViewModel(item));
            }
            else
            {
                // A recycled holder keeps its view model and only swaps in the new item.
                this.binding.getViewModel().setItem(item);
            }

            // The selection is stored by position, so after setItems it highlights whichever item
            // now sits at that position.
            if (getAdapterPosition() == selectedPosition)
            {
                binding.ratingContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_rounded_cobalt));
            }
            else
            {
                binding.ratingContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_rounded_black_pearl_margin_cobalt));
            }

            binding.ratingContainer.setOnClickListener(view ->
            {
                // The selection moves to the tapped row, and every row is rebound so the old
                // highlight is cleared. The listener receives the item captured at bind time.
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();

                if (listener != null)
                {
                    listener.onRatingClick(item);
                }
            });

            binding.executePendingBindings();
        }
        //endregion
    }
    //endregion
}
