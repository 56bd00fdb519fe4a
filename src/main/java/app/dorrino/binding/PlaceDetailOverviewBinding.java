/*
 * Holds the views and the two view models for the place-detail overview layout. A subclass finds
 * each view, passes it to the constructor in a fixed order, and implements the two setters. Those
 * setters store a model and mark the views that depend on it. Callers reach the views directly
 * through the final public fields, while the models stay protected.
 */
package app.dorrino.binding;

public abstract class PlaceDetailOverviewBinding extends android.databinding.ViewDataBinding {

    /**
     * Protected so the subclass can read the current model when it binds text and handles clicks.
     * It stays null until a setter runs.
     */
    protected app.dorrino.viewmodel.text.TextViewModel mTextViewModel;
    protected app.dorrino.viewmodel.place.PlaceDetailOverviewViewModel mPlaceDetailOverviewViewModel;
    public final android.widget.TextView addressText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView distanceText;
    public final android.widget.FrameLayout mapContainer;
    public final android.widget.RelativeLayout pinHalfCircle;
    public final android.widget.TextView readMoreText;
    public final android.widget.ImageView star01;
    public final android.widget.ImageView star02;
    public final android.widget.ImageView star03;
    public final android.widget.ImageView star04;
    public final android.widget.ImageView star05;
    public final android.widget.LinearLayout starsContainer;
    /**
     * Each view argument is stored exactly as given, so callers must pass them in this order.
     * _localFieldCount tells the superclass how many observer slots the subclass will register.
     */
    protected PlaceDetailOverviewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView addressText, android.widget.TextView descriptionText, android.widget.TextView distanceText
        , android.widget.FrameLayout mapContainer, android.widget.RelativeLayout pinHalfCircle, android.widget.TextView readMoreText
        , android.widget.ImageView star01, android.widget.ImageView star02, android.widget.ImageView star03
        , android.widget.ImageView star04, android.widget.ImageView star05, android.widget.LinearLayout starsContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.descriptionText = descriptionText;
        this.distanceText = distanceText;
        this.mapContainer = mapContainer;
        this.pinHalfCircle = pinHalfCircle;
        this.readMoreText = readMoreText;
        this.star01 = star01;
        this.star02 = star02;
        this.star03 = star03;
        this.star04 = star04;
        this.star05 = star05;
        this.starsContainer = starsContainer;
    }
    /**
     * Implementations store the model, set its dirty bit and request a binding pass, so the next
     * pass reads the new model.
     */
    public abstract void setTextViewModel(app.dorrino.viewmodel.text.TextViewModel textViewModel);
    public abstract void setPlaceDetailOverviewViewModel(app.dorrino.viewmodel.place.PlaceDetailOverviewViewModel placeDetailOverviewViewModel);
}
