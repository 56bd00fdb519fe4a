package app.dorrino.view.filter;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.binding.ItemFilterTagBinding;
import app.dorrino.data.model.KeyValue;
import app.dorrino.viewmodel.ItemFilterTagViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Tag filter adapter, populates the tag options of the filter
 *
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder>
{
    // region Interfaces
    public interface OnTagClickListener
    {
        void onTagClick(KeyValue tag);
    }
    //endregion

    //region Public Properties
    public OnTagClickListener listener;
    /**
     * -1 highlights no tag until the user taps one.
     */
    public int selectedPosition = -1;
    //endregion

    //region Memory Objects
    private List<KeyValue> items = Collections.emptyList();
    private LifecycleOwner lifecycleOwner;
    //endregion

    //region Constructor
    public TagAdapter(LifecycleOwner lifecycleOwner)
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
    public void onBindViewHolder(final TagViewHolder holder, final int position)
    {
        holder.bind(items.get(position), listener);
    }

    /**
     * Init the view and create the binding
     */
    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ItemFilterTagBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_filter_tag, parent, false);
        return new TagViewHolder(binding, this.lifecycleOwner);
    }
    //endregion

    //region Methods
    /**
     * Update list items and notify all items changed
     */
    public void setItems(List<KeyValue> code)
    {
        // The list is kept by reference. A null list makes getItemCount throw a
        // NullPointerException.
        this.items = code;

        notifyDataSetChanged();
    }

    public void setListener(OnTagClickListener listener)
    {
        this.listener = listener;
    }
    //endregion

    //region Inner Class
    /**
     * Recycler view holder which provides a key link between the view, data binding and view model
     */
    public class TagViewHolder extends RecyclerView.ViewHolder
    {
        //region Memory and Layout Binding Objects
        private final ItemFilterTagBinding binding;
        private LifecycleOwner lifecycleOwner;
        //endregion

        public TagViewHolder(ItemFilterTagBinding binding, LifecycleOwner lifecycleOwner)
        {
            super(binding.getRoot());

            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        //region Methods
        /**
         * Link the adapter to the layout view model
         */
        public void bind(final KeyValue tag, final OnTagClickListener listener)
        {
            //Create the secondary ViewModel
            if (this.binding.getViewModel() == null)
            {
                this.binding.setViewModel(new ItemFilterTagViewModel(tag));
            }
            else
            {
                // A recycled holder keeps its view model and only swaps in the new tag.
                this.binding.getViewModel().setTag(tag);
            }

            // The selection is stored by position, so after setItems it highlights whichever tag
            // now sits at that position.
            if (getAdapterPosition() == selectedPosition)
            {
                styleSelected(binding.nameView);
                binding.container.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_rounded_cobalt));
            }
            else
            {
                styleNormal(binding.nameView);
                binding.container.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_rounded_black_pearl_margin_cobalt));
            }

            // Only the name text takes taps, not the whole container.
            binding.nameView.setOnClickListener(view ->
            {
                // The selection moves to the tapped row, and every row is rebound so the previous
                // highlight is cleared. The listener receives the tag captured at bind time.
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();

                if (listener != null)
                {
                    listener.onTagClick(tag);
                }
            });

            binding.executePendingBindings();
        }
        //endregion

        //region Private Methods

        private void styleNormal(TextView view)
        {
            // Both styles use the same bold font and 15 sp size. Only the colour differs: cobalt
            // when normal, white when selected.
            Typeface tf = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/OpenSans-Bold.ttf");
            view.setTypeface(tf);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.cobalt));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }

        private void styleSelected(TextView view)
        {
            Typeface tf = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/OpenSans-Bold.ttf");
            view.setTypeface(tf);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        //endregion
    }
    //endregion
}
