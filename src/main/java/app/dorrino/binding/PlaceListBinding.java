/*
 * Abstract binding for the place list screen. It exposes the list's RecyclerView and keeps a
 * protected PlaceListViewModel for subclasses.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.dorrino.viewmodel.place_list.PlaceListViewModel;

public abstract class PlaceListBinding extends ViewDataBinding {

    protected PlaceListViewModel viewModel;
    public final RecyclerView placeList;
    protected PlaceListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView placeList) {
        super(bindingComponent, root, localFieldCount);
        this.placeList = placeList;
    }
    public abstract void setViewModel(PlaceListViewModel viewModel);
}
