/*
 * Declares the views a top-players layout exposes, along with the view model setter that a
 * concrete binding must supply.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.viewmodel.TopPlayersViewModel;

public abstract class TopPlayersBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns this field.
     */
    protected TopPlayersViewModel mViewModel;
    public final TextView mCountText;
    public final RelativeLayout mHeaderLayout;
    public final RecyclerView mPlayersList;
    public final TextView mTitleText;
    public final TextView mEmptyText;
    public final LinearLayout mFooterLayout;
    public final TextView mSubtitleText;

    /**
     * Views arrive in parameter order, which differs from the order of the fields above, so a
     * subclass must pass them in this order. index goes unchanged to ViewDataBinding as its third
     * argument; in the other bindings shown, that argument is the count of observed fields.
     */
    protected TopPlayersBinding(Object object, View root, int index,
                                RelativeLayout headerLayout,
                                TextView titleText,
                                RecyclerView playersList,
                                TextView emptyText,
                                TextView countText,
                                LinearLayout footerLayout,
                                TextView subtitleText
    ) {
        super(object, root, index);
        mHeaderLayout = headerLayout;
        mTitleText = titleText;
        mPlayersList = playersList;
        mEmptyText = emptyText;
        mCountText = countText;
        mFooterLayout = footerLayout;
        mSubtitleText = subtitleText;
    }

    public abstract void setViewModel(TopPlayersViewModel viewModel);

}
