package app.dorrino.view.place;

import a.b.g.g.t;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.dorrino.R;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f.e;
import com.bumptech.glide.h_2;
import com.bumptech.glide.j;
import com.bumptech.glide.load.engine.q;

import java.util.List;

/**
 * Pager adapter that inflates one layout_carousel view per entry in photos and tags each view with
 * its URL string.
 */
public class PhotoPagerAdapter extends t {

    private Context context;
    private List<String> photos;

    public PhotoPagerAdapter(Context context, List<String> photos) {

        this.context = context;
        this.photos = photos;
    }

    @Override
    public int a() {

        return photos.size();
    }

    @Override
    public Object a(ViewGroup container, int position) {

        LayoutInflater layoutInflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_carousel, container, false);

        ImageView imageView = view.findViewById(R.id.image);

        // A null entry still gets a page and a null tag, but no image request is made, so the
        // ImageView stays as inflated.
        if (photos.get(position) !=null)
        {
            e options = new e()
                    .b()
                    .b(R.drawable.logo_blue)
                    .a(R.drawable.logo_blue)
                    .a(q.b)
                    .a(h_2.HIGH);

            j<Drawable> requestBuilder = c_2.b(imageView.getContext()).a(photos.get(position));
            requestBuilder.a(options);
            requestBuilder.a(imageView);
        }

        view.setTag(photos.get(position));
        // The inflated view itself is returned as the page key. The identity check and the
        // removeView cast below both rely on receiving this same object back.
        container.addView(view);

        return view;
    }

    @Override
    public boolean a(View view, Object object) {
        return view == object;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
