/*
 * Abstract base for the settings screen binding: it stores the list, empty text, container and
 * included toolbar binding, and declares setters for the settings and toolbar view models.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorrino.viewmodel.settings.SettingsViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class SettingsBinding extends ViewDataBinding
{
    public final ToolbarBinding appBarBinding;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView emptyText;
    public final LinearLayout settingsContainer;
    public final RecyclerView settingsRecyclerView;
    
    protected SettingsViewModel settingsViewModel;
    protected ToolbarViewModel toolbarViewModel;

    /**
     * o and n reach the ViewDataBinding constructor as the binding component and the local field
     * count.
     */
    protected SettingsBinding(final Object o, final View view, final int n, final CoordinatorLayout coordinatorLayout, final TextView emptyText, final RecyclerView settingsRecyclerView, final LinearLayout settingsContainer, final ToolbarBinding appBarBinding) {
        super(o, view, n);
        this.coordinatorLayout = coordinatorLayout;
        this.emptyText = emptyText;
        this.settingsRecyclerView = settingsRecyclerView;
        this.settingsContainer = settingsContainer;
        this.appBarBinding = appBarBinding;
        // Registers the included toolbar binding as contained by this one, so its rebind requests
        // go through this binding.
        this.setContainedBinding(this.appBarBinding);
    }
    
    public abstract void setSettingsViewModel(final SettingsViewModel p0);
    
    public abstract void setToolbarViewModel(final ToolbarViewModel p0);
}
