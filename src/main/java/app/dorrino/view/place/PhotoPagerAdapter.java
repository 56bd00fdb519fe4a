/*
 * Pages through a list of photo URLs, inflating one carousel view per page and loading its image
 * with Glide. instantiateItem creates the page, adds it to the container and returns the view
 * itself as the page key. isViewFromObject therefore compares by identity, and destroyItem removes
 * that same view. The list is held as given, so its size must stay the same while the pager uses
 * it.
 */
package app.dorrino.view.place;

import android.support.v4.view.PagerAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.dorrino.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> photos;

    public PhotoPagerAdapter(Context context, List<String> photos) {

        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {

        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater layoutInflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_carousel, container, false);

        ImageView imageView = view.findViewById(R.id.image);

        // A null entry still gets a page, but no image load is started for it.
        if (photos.get(position) !=null)
        {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.logo_blue)
                    .error(R.drawable.logo_blue)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.HIGH);

            RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(photos.get(position));
            requestBuilder.apply(options);
            requestBuilder.into(imageView);
        }

        // Tags the page view with its URL, which is null for a null entry.
        view.setTag(photos.get(position));
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
