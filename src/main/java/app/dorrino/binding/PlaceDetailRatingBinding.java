/*
 * Holds a text model and a rating model for the place-detail rating layout, and exposes five of
 * its views as final public fields. A subclass finds those views, passes them to the constructor
 * in order, and implements the setters that store a model and request a rebind.
 */
package app.dorrino.binding;

public abstract class PlaceDetailRatingBinding extends android.databinding.ViewDataBinding {

    protected app.dorrino.viewmodel.text.TextViewModel mTextViewModel;
    protected app.dorrino.viewmodel.place.PlaceDetailRatingViewModel mPlaceDetailRatingViewModel;
    public final android.widget.LinearLayout ratingListContainer;
    public final android.support.v7.widget.RecyclerView ratingList;
    public final android.widget.TextView moreRatingsButton;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.LinearLayout emptyContainer;
    /**
     * Views are stored exactly as passed. _localFieldCount tells the superclass how many observer
     * slots the subclass uses.
     */
    protected PlaceDetailRatingBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout ratingListContainer, android.support.v7.widget.RecyclerView ratingList, android.widget.TextView moreRatingsButton
        , android.widget.RatingBar ratingBar, android.widget.LinearLayout emptyContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingListContainer = ratingListContainer;
        this.ratingList = ratingList;
        this.moreRatingsButton = moreRatingsButton;
        this.ratingBar = ratingBar;
        this.emptyContainer = emptyContainer;
    }
    public abstract void setTextViewModel(app.dorrino.viewmodel.text.TextViewModel textViewModel);
    public abstract void setPlaceDetailRatingViewModel(app.dorrino.viewmodel.place.PlaceDetailRatingViewModel placeDetailRatingViewModel);
}
