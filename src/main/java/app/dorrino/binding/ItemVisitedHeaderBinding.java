/*
 * Base binding for a header item. It holds one public title view and a protected model reference
 * that subclasses set through the abstract setter.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import app.dorrino.viewmodel.ItemVisitedHeaderViewModel;

public abstract class ItemVisitedHeaderBinding extends ViewDataBinding {

	protected ItemVisitedHeaderViewModel itemModel;
	public abstract void setItemVisitedHeaderViewModel(ItemVisitedHeaderViewModel ItemModel);

	public final TextView titleView;

	protected ItemVisitedHeaderBinding(Object bindingComponent, View root, int localFieldCount
		, TextView titleView
		) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
	}

}
