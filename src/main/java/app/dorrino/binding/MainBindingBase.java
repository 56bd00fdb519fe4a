/*
 * Holds the main screen's views as public final fields and the main, text and toolbar view models
 * as protected fields, leaving the concrete binding to implement the setters and the binding
 * logic. The constructor only stores the views it is given and registers the included app bar
 * binding.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.dorrino.viewmodel.MainViewModel;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class MainBindingBase extends ViewDataBinding
{
    public final CoordinatorLayout coordinatorLayout;
    public final DrawerLayout drawerLayout;
    public final ListView drawerListView;
    public final FrameLayout frameFilterLayout;
    public final FrameLayout frameLayout;
    public final NavigationView navigationViewLeft;
    public final NavigationView navigationViewRight;
    public final ToolbarWithBackBinding appBarBinding;
    
    /**
     * Set through the abstract setters below.
     */
    protected MainViewModel mainViewModel;
    protected TextViewModel textViewModel;
    protected ToolbarViewModel toolbarViewModel;

    /**
     * Each argument is stored as given, so the subclass must pass views in this parameter order,
     * with frameLayout before frameFilterLayout.
     */
    protected MainBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final CoordinatorLayout coordinatorLayout, final DrawerLayout drawerLayout, final ListView drawerListView, final FrameLayout frameLayout, final FrameLayout frameFilterLayout, final NavigationView navigationViewLeft, final NavigationView navigationViewRight, final ToolbarWithBackBinding appBarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.drawerListView = drawerListView;
        this.frameLayout = frameLayout;
        this.frameFilterLayout = frameFilterLayout;
        this.navigationViewLeft = navigationViewLeft;
        this.navigationViewRight = navigationViewRight;
        this.appBarBinding = appBarBinding;
        // Marks appBarBinding as contained by this binding, so its rebind requests are handled
        // through this one.
        this.setContainedBinding(this.appBarBinding);
    }

    public abstract void setMainViewModel(final MainViewModel mainViewModel);

    public abstract void setTextViewModel(final TextViewModel textViewModel);

    public abstract void setToolbarViewModel(final ToolbarViewModel toolbarViewModel);
}
