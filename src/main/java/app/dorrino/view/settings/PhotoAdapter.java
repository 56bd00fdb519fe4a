/*
 * Binds a list of photo URL strings to grid cells, each cell backed by its own
 * ItemPhotoItemViewModel. The host calls setPhotos with a list or null, and calls
 * setOnPhotoClickListener. onBindViewHolder passes the current listener to the holder. The holder
 * observes the item model's photo LiveData to load the image with Glide, and its clicked LiveData
 * to report taps. These observers are tied to the constructor's LifecycleOwner and are removed
 * when a holder is rebound.
 */
package app.dorrino.view.settings;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.PhotoItemBinding;
import app.dorrino.viewmodel.ItemPhotoItemViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount is 0 before the first setPhotos call.
     */
    private List<String> photos = Collections.emptyList();
    public OnPhotoClickListener clickListener;
    private LifecycleOwner lifecycleOwner;

    public PhotoAdapter(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        PhotoItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_settings_item, parent,
                false);

        // Only PhotoViewHolder is ever created here, which is what makes the cast in
        // onBindViewHolder hold.
        return new PhotoViewHolder(binding, lifecycleOwner);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String settingsModel = photos.get(position);

        PhotoViewHolder typedHolder = (PhotoViewHolder) holder;
        // The listener is captured at bind time. Holders bound before a later
        // setOnPhotoClickListener call keep the older listener until they are rebound.
        typedHolder.bind(settingsModel, clickListener);
    }

    @Override
    public int getItemCount() {
        // photos is cleared with null when there is nothing to show
        return photos == null ? 0 : photos.size();
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
        // Redraws the whole grid, since no per-item change notifications are sent.
        notifyDataSetChanged();
    }

    public void setOnPhotoClickListener(OnPhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private final PhotoItemBinding binding;
        private LifecycleOwner lifecycleOwner;

        public PhotoViewHolder(PhotoItemBinding binding, LifecycleOwner owner) {
            super(binding.getRoot());
            this.binding = binding;
            this.lifecycleOwner = owner;
        }

        public void bind(String photoModel, OnPhotoClickListener listener) {
            // The item view model bound before is no longer observed.
            if (binding.getViewModel() != null) {
                // If these stayed, the old model's LiveData would still hold observers pointing at
                // this recycled holder and could load an old photo into its cell.
                binding.getViewModel().getPhoto().removeObservers(lifecycleOwner);
                binding.getViewModel().getClicked().removeObservers(lifecycleOwner);
            }
            binding.setViewModel(new ItemPhotoItemViewModel(photoModel));
            observeViewModel(binding.getViewModel(), listener);
            // Applies the new view model to the views now rather than on the next frame, so a
            // recycled cell does not briefly show the previous item's bindings.
            binding.executePendingBindings();
        }

        private void observeViewModel(ItemPhotoItemViewModel viewModel, OnPhotoClickListener listener) {

            Observer<String> observer = photo -> {
                // TextUtils.isEmpty is true for both null and "", so in either case nothing is
                // loaded and the cell keeps its current image.
                if (!TextUtils.isEmpty(photo)) {
                    // Crops to fill the cell and shows a placeholder while loading and a fallback
                    // drawable on failure. The disk cache is neither read nor written, and the
                    // request gets high priority.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.logo_blue)
                            .error(R.drawable.ic_star_fill)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .priority(Priority.HIGH);

                    RequestBuilder<Drawable> itemImage = Glide.with(itemView.getContext()).load(photo);
                    itemImage.apply(options);
                    itemImage.into(binding.photoView);
                }
            };

            Observer<String> clickObserver = photo -> {

                // With a null listener, taps do nothing.
                if (listener != null)
                    listener.onPhotoClick(photo);
            };

            viewModel.getPhoto().observe(lifecycleOwner, observer);
            viewModel.getClicked().observe(lifecycleOwner, clickObserver);
        }
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(String photo);
    }
}
