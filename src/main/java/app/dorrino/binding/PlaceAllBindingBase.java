/*
 * Abstract base for the place list binding: it stores the frame and title views and declares
 * setters for the place list and text view models.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dorrino.viewmodel.place_list.PlaceAllViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

public abstract class PlaceAllBindingBase extends ViewDataBinding
{
    public final FrameLayout frameLayout;
    public final TextView titleText;
    
    protected PlaceAllViewModel placeAllViewModel;
    protected TextViewModel textViewModel;
    
    /**
     * Passes the binding component, root and field count to ViewDataBinding and stores the two
     * views as given.
     */
    protected PlaceAllBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final FrameLayout frameLayout, final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.titleText = titleText;
    }
    
    public abstract void setPlaceAllViewModel(final PlaceAllViewModel placeAllViewModel);
    
    public abstract void setTextViewModel(final TextViewModel textViewModel);
}
