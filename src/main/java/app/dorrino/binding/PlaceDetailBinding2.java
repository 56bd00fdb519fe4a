/*
 * Declares the typed holder for the place-detail screen. It holds final references to the screen's
 * views and to the included toolbar binding, plus slots for three view models that subclasses fill
 * through the abstract setters. The constructor stores each view exactly as passed and does no
 * lookup of its own. Its only other step is linking the toolbar binding, and it does that before
 * any subclass code runs.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.dorrino.viewmodel.place.PlaceDetailViewModel;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class PlaceDetailBinding2 extends ViewDataBinding {

    public final android.support.v7.widget.CardView cardView;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.ImageView imageView;
    public final android.widget.RelativeLayout imageContainer;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView visitorsView;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.widget.TextView addressView;
    /**
     * The three model fields stay null until a subclass setter assigns them. Subclasses read them
     * while binding.
     */
    protected ToolbarViewModel toolbarModel;
    protected TextViewModel textModel;
    public final app.dorrino.binding.ToolbarBinding includedAppBar;
    public final app.dorrino.utils.ui.WrapContentHeightViewPager viewPager;
    protected PlaceDetailViewModel placeDetailModel;
    public final android.widget.TextView visitorCountView;

    protected PlaceDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                        android.support.v7.widget.CardView cardView, android.support.design.widget.CoordinatorLayout coordinatorLayout,
                                        android.widget.ImageView imageView, android.widget.RelativeLayout imageContainer,
                                        android.support.v7.widget.RecyclerView recyclerView, android.widget.TextView visitorsView,
                                        android.support.design.widget.TabLayout tabLayout, android.widget.TextView addressView,
                                        app.dorrino.binding.ToolbarBinding includedAppBar, app.dorrino.utils.ui.WrapContentHeightViewPager viewPager,
                                        android.widget.TextView visitorCountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.imageContainer = imageContainer;
        this.recyclerView = recyclerView;
        this.visitorsView = visitorsView;
        this.tabLayout = tabLayout;
        this.addressView = addressView;
        this.includedAppBar = includedAppBar;
        // Registers the toolbar binding as contained in this one, so requests to rebind it are
        // handled through this parent.
        setContainedBinding(this.includedAppBar);
        this.viewPager = viewPager;
        this.visitorCountView = visitorCountView;
    }

    public abstract void setToolbarModel(ToolbarViewModel toolbarModel);

    public abstract void setTextModel(TextViewModel textModel);

    public abstract void setPlaceDetailModel(PlaceDetailViewModel placeDetailModel);

}
