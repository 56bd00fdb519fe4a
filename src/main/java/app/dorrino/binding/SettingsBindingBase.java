/*
 * Declares the abstract data-binding class for a profile and settings layout. It stores fourteen
 * view references, among them cards, a circular avatar image and a photo list, along with a
 * protected SettingsViewModel field. A subclass maps the views, passes them to the constructor,
 * and implements the setter that stores the model and schedules a rebind.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.viewmodel.settings.SettingsViewModel;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public final TextView titleText;
    public final RelativeLayout appBarLayout;
    public final CardView photosCard;
    public final TextView photosTitle;
    public final RecyclerView photosList;
    public final TextView summaryText;
    public final TextView detailText;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final TextView ratingText;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final TextView nameText;
    public final CardView profileCard;
    public final TextView subtitleText;
    protected SettingsViewModel mSettingsViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass may register. The views are only assigned here, with no included binding to link.
     */
    protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.RelativeLayout appBarLayout
        , android.support.v7.widget.CardView photosCard
        , android.widget.TextView photosTitle
        , android.support.v7.widget.RecyclerView photosList
        , android.widget.TextView summaryText
        , android.widget.TextView detailText
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout footerLayout
        , android.widget.TextView ratingText
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , android.widget.TextView nameText
        , android.support.v7.widget.CardView profileCard
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.appBarLayout = appBarLayout;
        this.photosCard = photosCard;
        this.photosTitle = photosTitle;
        this.photosList = photosList;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.ratingText = ratingText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.profileCard = profileCard;
        this.subtitleText = subtitleText;
    }
    /**
     * The subclass implementation is expected to set mSettingsViewModel and raise its own dirty
     * bit before the next binding pass.
     */
    public abstract void setSettingsViewModel( SettingsViewModel SettingsViewModel);
}
