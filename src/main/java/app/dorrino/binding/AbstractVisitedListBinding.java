/*
 * Abstract base for the visited-places list binding. It exposes the empty-state text and the
 * recycler view, and holds the two view models that VisitedListBinding stores in its setters and
 * reads when it binds.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.dorrino.viewmodel.VisitedListViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

public abstract class AbstractVisitedListBinding extends ViewDataBinding {
    protected VisitedListViewModel visitedListViewModel;
    protected TextViewModel textViewModel;
    public final TextView emptyText;

    public final RecyclerView recyclerView;
    /**
     * Both views arrive already resolved from the subclass's mapped bindings array, so this
     * constructor only stores them.
     */
    protected AbstractVisitedListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView emptyText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
    public abstract void setVisitedListViewModel(VisitedListViewModel visitedListViewModel);
    public abstract void setTextViewModel(TextViewModel textViewModel);
}
