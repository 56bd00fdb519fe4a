package app.dorrino.view.filter;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.ItemFilterObjectBinding2;
import app.dorrino.data.model.CodeLabel;
import app.dorrino.viewmodel.ItemFilterObjectViewModel;

import java.util.Collections;
import java.util.List;

/**
 * View type filter adapter, populates the view type options of the filter
 *
 */
public class ViewAdapter extends RecyclerView.Adapter<ViewAdapter.ViewItemViewHolder>
{
    // region Interfaces
    public interface OnViewClickListener
    {
        void onViewClick(CodeLabel item);
    }
    //endregion

    //region Public Properties
    public OnViewClickListener listener;
    /**
     * Starts at 1, so the second option shows as selected before any tap. A list with fewer than
     * two items has no highlighted row.
     */
    public int selectedPosition = 1;
    //endregion

    //region Memory Objects
    private List<CodeLabel> items = Collections.emptyList();
    private LifecycleOwner lifecycleOwner;
    //endregion

    //region Constructor
    public ViewAdapter(LifecycleOwner lifecycleOwner)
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
    public void onBindViewHolder(final ViewItemViewHolder holder, final int position)
    {
        holder.bind(items.get(position), listener);
    }

    /**
     * Init the view and create the binding
     */
    @Override
    public ViewItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ItemFilterObjectBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.list_item_filter_view, parent, false);
        return new ViewItemViewHolder(binding, this.lifecycleOwner);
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

    public void setListener(OnViewClickListener listener)
    {
        this.listener = listener;
    }
    //endregion

    //region Inner Class
    /**
     * Recycler view holder which provides a key link between the view, data binding and view model
     */
    public class ViewItemViewHolder extends RecyclerView.ViewHolder
    {
        //region Memory and Layout Binding Objects
        private final ItemFilterObjectBinding2 binding;
        private LifecycleOwner lifecycleOwner;
        //endregion

        public ViewItemViewHolder(ItemFilterObjectBinding2 binding, LifecycleOwner lifecycleOwner)
        {
            super(binding.getRoot());

            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        //region Methods
        /**
         * Link the adapter to the layout view model
         */
        public void bind(final CodeLabel item, final OnViewClickListener listener)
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
                binding.rootLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_rounded_cobalt));
            }
            else
            {
                binding.rootLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_rounded_black_pearl_margin_cobalt));
            }

            // Only the image takes taps; the rest of the root layout does not.
            binding.image.setOnClickListener(view ->
            {
                // The selection moves to the tapped row, and every row is rebound so the previous
                // highlight is cleared. The listener receives the item captured at bind time.
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();

                if (listener != null)
                {
                    listener.onViewClick(item);
                }
            });

            binding.executePendingBindings();
        }
        //endregion
    }
    //endregion
}
