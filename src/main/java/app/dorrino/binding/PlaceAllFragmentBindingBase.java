/*
 * Declares the views and variables of the place-list fragment binding. The title TextView and the
 * RecyclerView are public final fields, and the two view models are protected nullable fields that
 * subclasses set through the abstract setters and read when binding.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.dorrino.viewmodel.place_list.PlaceAllViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

public abstract class PlaceAllFragmentBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView mTitle;

    @NonNull
    public final RecyclerView mRecyclerView;

    @Nullable
    protected PlaceAllViewModel mPlaceAllViewModel;

    @Nullable
    protected TextViewModel mTextViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers, which is 2 in
     * PlaceAllFragmentBinding.
     */
    protected PlaceAllFragmentBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView title
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = title;

        this.mRecyclerView = recyclerView;
    }

    public abstract void setPlaceAllViewModel(@Nullable PlaceAllViewModel placeAllViewModel);

    public abstract void setTextViewModel(@Nullable TextViewModel textViewModel);
}
