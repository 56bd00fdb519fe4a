/*
 * Static helpers that push strings, image URLs, flags and lists into views. They set HTML text
 * with clickable links, load remote images through Glide, and show or hide views based on content.
 * Each helper works only on the view it is given and keeps no state between calls.
 */
package app.dorrino.utils.binding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dorrino.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public final class ViewBindings {

    /**
     * A null or empty string leaves the view's current text and movement method as they were.
     * Setting LinkMovementMethod is what makes links parsed from the HTML respond to taps.
     */
    public static void setHtmlText(TextView textView, String text) {
        if(!TextUtils.isEmpty(text)) {
            Spanned result = Html.fromHtml(text);
            textView.setText(result);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * A null or empty URL does nothing, so the view keeps its current image. The logo is shown
     * while the image loads and again if the load fails. The disk cache is turned off.
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        if(!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.logo_blue)
                    .error(R.drawable.logo_blue)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.HIGH);

            RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext())
                    .load(imageUrl);
            requestBuilder.apply(options);
            requestBuilder.into(imageView);
        }
    }

    /**
     * The Boolean is unboxed, so null throws NullPointerException. false uses GONE, so the view
     * also gives up its layout space.
     */
    public static void setVisibility(View view, Boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Null and "" both count as empty and hide the view.
     */
    public static void setVisibleIfNotEmpty(View view, String text) {
        view.setVisibility(!TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
    }

    /**
     * A null list and an empty list both hide the view. For example, a list of size 1 shows it.
     */
    public static void setVisibleIfNotEmptyList(View view, List<?> list) {
        view.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public static void setImageRes(ImageView imageView, int id) {
        imageView.setImageResource(id);
    }
}
