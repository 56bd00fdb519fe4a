/*
 * Holds a text model and a place list model for a subclass to bind to the place list layout. The
 * toolbar, title, search row, empty label, bottom bar, fragment container, search input and clear
 * button are exposed as final public fields. A subclass locates those views, passes them to the
 * constructor in this order, and implements the two setters that store a model.
 */
package app.dorrino.binding;

public abstract class PlaceListBinding2 extends android.databinding.ViewDataBinding {

    protected app.dorrino.viewmodel.text.TextViewModel mTextViewModel;
    protected app.dorrino.viewmodel.place_list.PlaceListViewModel mPlaceListViewModel;
    public final android.widget.RelativeLayout toolbar;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout searchContainer;
    public final android.widget.TextView emptyLabel;
    public final android.widget.LinearLayout bottomBar;
    public final android.widget.FrameLayout fragmentContainer;
    public final android.widget.EditText searchInput;
    public final android.widget.ImageView clearButton;
    /**
     * Each view argument is stored unchanged. _localFieldCount tells the superclass how many
     * observer slots the subclass will register.
     */
    protected PlaceListBinding2(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout toolbar, android.widget.TextView titleText
        , android.widget.LinearLayout searchContainer, android.widget.TextView emptyLabel
        , android.widget.LinearLayout bottomBar, android.widget.FrameLayout fragmentContainer
        , android.widget.EditText searchInput, android.widget.ImageView clearButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.searchContainer = searchContainer;
        this.emptyLabel = emptyLabel;
        this.bottomBar = bottomBar;
        this.fragmentContainer = fragmentContainer;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }
    public abstract void setTextViewModel(app.dorrino.viewmodel.text.TextViewModel textViewModel);
    public abstract void setPlaceListViewModel(app.dorrino.viewmodel.place_list.PlaceListViewModel placeListViewModel);
}
