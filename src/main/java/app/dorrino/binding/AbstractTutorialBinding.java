/*
 * Abstract base for the tutorial screen binding. It exposes the coordinator layout, the action
 * button and the included app-bar binding as final fields, and keeps the text and toolbar view
 * models that TutorialBinding2 stores in its setters and reads in executeBindings.
 */
package app.dorrino.binding;

import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class AbstractTutorialBinding extends android.databinding.ViewDataBinding {
    protected TextViewModel textViewModel;
    protected ToolbarViewModel toolbarViewModel;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.support.v7.widget.AppCompatButton actionButton;
    public final ToolbarIconLeftBinding appBarBinding;

    /**
     * Takes the coordinator layout before the action button, the reverse of
     * AbstractToolbarTextBinding, so subclasses must pass the two views in this order.
     */
    protected AbstractTutorialBinding( Object _bindingComponent,  android.view.View root,  int localFieldCount,  android.support.design.widget.CoordinatorLayout coordinatorLayout,  android.support.v7.widget.AppCompatButton actionButton,  ToolbarIconLeftBinding appBarBinding) {
        super(_bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.actionButton = actionButton;
        this.appBarBinding = appBarBinding;
        setContainedBinding(this.appBarBinding);
    }
    public abstract void setTextViewModel( TextViewModel textViewModel);
    public abstract void setToolbarViewModel( ToolbarViewModel toolbarViewModel);


}
