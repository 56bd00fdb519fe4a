/*
 * Declares the abstract data-binding class for a detail screen: it holds the generated view
 * references, an included toolbar binding and three view-model slots, and leaves the three setters
 * to a concrete subclass. Subclasses pass the mapped views and the number of observable slots they
 * use up through the constructor, then bind the view models in their own code.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorrino.viewmodel.place.PlaceDetailRatingViewModel;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class DetailBindingBase extends ViewDataBinding {
    public final ToolbarBinding appBarBinding;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout;
    protected ToolbarViewModel mToolbarViewModel;
    protected TextViewModel mTextViewModel;
    protected PlaceDetailRatingViewModel mRatingViewModel;

    protected DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.CoordinatorLayout coordinatorLayout
        , android.widget.TextView titleText
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.LinearLayout linearLayout
        , app.dorrino.binding.ToolbarBinding appBarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarBinding = appBarBinding;
        // Registers the included toolbar binding as contained in this one, so the data binding
        // library treats it as part of this binding. It must come after the field assignment
        // because it reads this.appBarBinding.
        setContainedBinding(this.appBarBinding);
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
    }
    /**
     * Each setter is implemented by a subclass, which stores the model in the matching protected
     * field and schedules a rebind.
     */
    public abstract void setRatingViewModel( PlaceDetailRatingViewModel PlaceDetailRatingViewModel);
    public abstract void setTextViewModel( TextViewModel TextViewModel);
    public abstract void setToolbarViewModel( ToolbarViewModel ToolbarViewModel);
}
