/*
 * Abstract base for a data-binding class whose layout has an action button, a coordinator layout
 * and an included app-bar binding. It holds a text view model and a toolbar view model, which
 * concrete subclasses store and bind through the two abstract setters.
 */
package app.dorrino.binding;

import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;

public abstract class AbstractToolbarTextBinding extends android.databinding.ViewDataBinding {
    protected TextViewModel textViewModel;
    protected ToolbarViewModel toolbarViewModel;
    public final android.support.v7.widget.AppCompatButton actionButton;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final ToolbarIconLeftBinding appBarBinding;

    protected AbstractToolbarTextBinding( Object _bindingComponent,  android.view.View root,  int localFieldCount,  android.support.v7.widget.AppCompatButton actionButton,  android.support.design.widget.CoordinatorLayout coordinatorLayout,  ToolbarIconLeftBinding appBarBinding) {
        super(_bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarBinding = appBarBinding;
        // Links the included app-bar binding to this one, so the child's rebind requests run as
        // part of this binding's pass.
        setContainedBinding(this.appBarBinding);
    }
    public abstract void setTextViewModel( TextViewModel textViewModel);
    public abstract void setToolbarViewModel( ToolbarViewModel toolbarViewModel);


}
