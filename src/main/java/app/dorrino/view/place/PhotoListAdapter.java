/*
 * Feeds a RecyclerView with a list of strings, showing each string that contains "http" as a photo
 * row and any other string as a header row. setPhotos swaps the list and redraws everything.
 * getItemViewType picks type 1 or 0, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the row its listener. Each holder builds a fresh view model on bind and
 * observes its LiveData with the lifecycleOwner given to the adapter: photo rows load the URL with
 * Glide and report clicks, while the header reports logged-in state. Listeners are read at bind
 * time, so set them before setPhotos if every row should get them.
 */
package app.dorrino.view.place;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.ItemPhotoHeaderBinding;
import app.dorrino.binding.ItemPhotoItemBinding;
import app.dorrino.utils.SingleEvent;
import app.dorrino.viewmodel.ItemPhotoHeaderViewModel;
import app.dorrino.viewmodel.ItemPhotoItemViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;
import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount is 0 before setPhotos; setPhotos stores the given
     * list itself, not a copy.
     */
    private List<String> photos;
    private LifecycleOwner lifecycleOwner;
    /**
     * Public and also set through setPhotoClickListener; a row only picks up a new value when it
     * is next bound.
     */
    public PhotoListAdapter.PhotoClickListener photoClickListener;
    public PhotoListAdapter.HeaderStateListener headerStateListener;

    public PhotoListAdapter(LifecycleOwner lifecycleOwner) {

        this.photos = Collections.emptyList();
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setPhotos(List<String> photos) {

        this.photos = photos;
        // Full refresh: every visible row is rebound, which rebuilds its view model and observers.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public int getItemViewType(int position) {

        return photos.get(position).contains("http") ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        String photo = photos.get(position);

        // The holder's class, not the position, decides which bind runs; the header row never
        // receives the photo string.
        if(holder instanceof PhotoItemViewHolder) {
            ((PhotoItemViewHolder)holder).bind(photo, photoClickListener);
        } else if(holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder)holder).bind(headerStateListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1: {

                ItemPhotoItemBinding itemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.list_item_photo_item, parent, false);

                return new PhotoItemViewHolder(itemBinding, lifecycleOwner);
            }
            case 0 :{

                ItemPhotoHeaderBinding itemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.list_item_photo_header, parent, false);

                return new HeaderViewHolder(itemBinding, lifecycleOwner);
            }
            // Cannot be reached while getItemViewType returns only 0 or 1; adding a view type
            // there needs a matching case here.
            default: throw new RuntimeException(
                    "there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    public static class PhotoItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemPhotoItemBinding binding;
        private LifecycleOwner lifecycleOwner;

        public PhotoItemViewHolder(ItemPhotoItemBinding binding, LifecycleOwner lifecycleOwner) {
            super(binding.getRoot());
            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        public void bind(String photo, PhotoClickListener photoClickListener) {

            // A new view model is built on every bind, so a recycled holder carries no state over
            // from its previous photo, and the previous one is no longer observed.
            if (binding.getPhotoItemViewModel() != null) {
                binding.getPhotoItemViewModel().getPhoto().removeObservers(lifecycleOwner);
                binding.getPhotoItemViewModel().getClicked().removeObservers(lifecycleOwner);
            }
            binding.setPhotoItemViewModel(new ItemPhotoItemViewModel(photo));
            observeItem(binding.getPhotoItemViewModel(), photoClickListener);
            binding.executePendingBindings();
        }

        private void observeItem(ItemPhotoItemViewModel itemPhotoViewModel, PhotoClickListener photoClickListener) {

            // Only a non-empty URL starts a load; an empty or null value leaves the image view
            // showing whatever it had before.
            Observer<String> imageObserver = url -> {

                if (!TextUtils.isEmpty(url))
                {
                    // Disk caching is off, so a photo is fetched again unless Glide's memory cache
                    // still holds it; the placeholder shows while loading and the star drawable on
                    // failure.
                    com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.logo_blue)
                            .error(R.drawable.ic_star_fill)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .priority(Priority.HIGH);

                    RequestBuilder<Drawable> requestBuilder = Glide.with(itemView.getContext()).load(url);
                    requestBuilder.apply(options);
                    requestBuilder.into(binding.photoImage);
                }
            };

            // Forwards each value emitted by getClicked to the listener; with no listener the
            // click is dropped.
            Observer<String> clickObserver = url -> {

                if (photoClickListener != null)
                    photoClickListener.onPhotoClick(url);
            };

            // Both observers use the lifecycleOwner handed to the adapter, not anything tied to
            // this row, until the row is bound again.
            itemPhotoViewModel.getPhoto().observe(lifecycleOwner, imageObserver);
            itemPhotoViewModel.getClicked().observe(lifecycleOwner, clickObserver);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final ItemPhotoHeaderBinding binding;
        private LifecycleOwner lifecycleOwner;

        public HeaderViewHolder(ItemPhotoHeaderBinding binding, LifecycleOwner lifecycleOwner) {
            super(binding.getRoot());
            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        public void bind(PhotoListAdapter.HeaderStateListener headerStateListener) {

            // Detaches the old header model's observer before replacing the model, the same way
            // the photo row does.
            if (binding.getPhotoHeaderViewModel() != null) {
                binding.getPhotoHeaderViewModel().getLoggedIn().removeObservers(lifecycleOwner);
            }
            binding.setPhotoHeaderViewModel(new ItemPhotoHeaderViewModel());
            observeHeader(binding.getPhotoHeaderViewModel(), headerStateListener);
            binding.executePendingBindings();
        }

        private void observeHeader(ItemPhotoHeaderViewModel photoHeaderViewModel, PhotoListAdapter.HeaderStateListener headerStateListener) {

            // A null event is ignored. Content that is null or false reports false, and only true
            // reports true. Every non-null event reaches a set listener, even if the state did not
            // change.
            Observer<SingleEvent<Boolean>> headerStateObserver = event -> {

                if (event == null) {
                    return;
                }

                Boolean isLogged = event.getContent();
                if(isLogged != null && isLogged) {
                    if (headerStateListener != null)
                        headerStateListener.onHeaderStateChanged(true);
                } else {
                    if (headerStateListener != null)
                        headerStateListener.onHeaderStateChanged(false);
                }
            };

            photoHeaderViewModel.getLoggedIn().observe(lifecycleOwner, headerStateObserver);
        }
    }

    public void setPhotoClickListener(PhotoListAdapter.PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public void setHeaderStateListener(PhotoListAdapter.HeaderStateListener headerStateListener) {
        this.headerStateListener = headerStateListener;
    }

    /**
     * Receives the value emitted by a photo row's click LiveData.
     */
    public interface PhotoClickListener {
        void onPhotoClick(String photo);
    }

    public interface HeaderStateListener {
        void onHeaderStateChanged(boolean isSignedIn);
    }

}
