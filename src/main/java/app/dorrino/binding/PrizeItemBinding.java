/*
 * Abstract base for a prize item binding. It holds the five views found in the layout as public
 * final fields, keeps the current ItemPrizeViewModel for getViewModel, and leaves setViewModel to
 * a subclass, which stores the model and schedules the view updates.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.viewmodel.ItemPrizeViewModel;

public abstract class PrizeItemBinding extends ViewDataBinding {
    /**
     * The model stays null until a subclass's setViewModel stores one, so getViewModel can return
     * null.
     */
    protected ItemPrizeViewModel mViewModel;
    public final TextView mTitle;
    public final RelativeLayout mContainer;
    public final de.hdodenhof.circleimageview.CircleImageView mImage;
    public final TextView mSubtitle;
    public final TextView mDetail;
    protected PrizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mTitle
        , RelativeLayout mContainer
        , de.hdodenhof.circleimageview.CircleImageView mImage
        , TextView mSubtitle
        , TextView mDetail
        ) {
        // _localFieldCount tells the base class how many observed-field slots to keep; the
        // subclass passes 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitle = mTitle;
        this.mContainer = mContainer;
        this.mImage = mImage;
        this.mSubtitle = mSubtitle;
        this.mDetail = mDetail;
    }
    public ItemPrizeViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(ItemPrizeViewModel viewModel);
}
