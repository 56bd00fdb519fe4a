/*
 * Abstract base for a rating row binding. It exposes the rating text, its container and five star
 * image views as public final fields, and it keeps the ItemRatingViewModel that getViewModel
 * returns. Storing a model and refreshing the views are left to subclasses through setViewModel.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorrino.viewmodel.ItemRatingViewModel;

public abstract class RatingItemBinding extends ViewDataBinding {
    /**
     * The model stays null until a subclass stores one, so getViewModel may return null.
     */
    protected ItemRatingViewModel mViewModel;
    public final TextView mRatingText;
    public final LinearLayout mRatingContainer;
    public final ImageView mStar1;
    public final ImageView mStar2;
    public final ImageView mStar3;
    public final ImageView mStar4;
    public final ImageView mStar5;
    protected RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mRatingText
        , LinearLayout mRatingContainer
        , ImageView mStar1
        , ImageView mStar2
        , ImageView mStar3
        , ImageView mStar4
        , ImageView mStar5
        ) {
        // The view references are assigned once here and, being final, never change after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.mRatingText = mRatingText;
        this.mRatingContainer = mRatingContainer;
        this.mStar1 = mStar1;
        this.mStar2 = mStar2;
        this.mStar3 = mStar3;
        this.mStar4 = mStar4;
        this.mStar5 = mStar5;
    }
    public ItemRatingViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(ItemRatingViewModel viewModel);
}
