/*
 * Binds a list of users into a RecyclerView with two row layouts. getItemViewType picks type 0 for
 * position 2 and type 1 for every other position. onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder gives each holder a new item view model for its user.
 */
package app.dorrino.view.topplayers;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.ItemUserFirstBinding;
import app.dorrino.binding.ItemUserBinding;
import app.dorrino.data.model.User;
import app.dorrino.viewmodel.ItemUserFirstViewModel;
import app.dorrino.viewmodel.ItemUserViewModel;

import java.util.Collections;
import java.util.List;

public class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty. setUsers can set it to null, which getItemCount reports as zero rows.
     */
    private List<User> users = Collections.emptyList();

    private LifecycleOwner   lifecycleOwner;

    public PlayerAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Redraws every row with notifyDataSetChanged, with no diffing.
     */
    public void setUsers(List<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        User user = users.get(position);
        // Dispatch is by holder class, so a holder created for type 0 always gets the first-user
        // view model.
        if (holder instanceof OtherUserViewHolder) {
            OtherUserViewHolder otherHolder = (OtherUserViewHolder) holder;
            otherHolder.bind(user);
        } else if (holder instanceof FirstUserViewHolder) {
            FirstUserViewHolder firstHolder = (FirstUserViewHolder) holder;
            firstHolder.bind(user);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                final ItemUserFirstBinding firstItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_user_first, parent, false);
                return new FirstUserViewHolder(firstItemBinding);
            case 1:
                final ItemUserBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_user_other, parent, false);
                return new OtherUserViewHolder(itemBinding);
            default:
                // Any type other than 0 or 1 throws; getItemViewType returns only those two
                // values.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example with five users: positions 0, 1, 3 and 4 use the other-user layout, and
        // position 2 uses the first-user layout. That is the same position
        // TopPlayersSpanSizeLookup widens to both columns.
        switch (position) {
            case 2:
                return 0;
            default:
                return 1;
        }
    }

    public static class OtherUserViewHolder extends RecyclerView.ViewHolder {
        private final ItemUserBinding binding;

        public OtherUserViewHolder(ItemUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(User user) {
            // A new view model per bind, so a recycled row shows only the current user.
            binding.setViewModel(new ItemUserViewModel(user));
            binding.executePendingBindings();
        }
    }

    public static class FirstUserViewHolder extends RecyclerView.ViewHolder {
        private final ItemUserFirstBinding binding;

        public FirstUserViewHolder(ItemUserFirstBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(User user) {
            binding.setViewModel(new ItemUserFirstViewModel(user));
            binding.executePendingBindings();
        }
    }
}
