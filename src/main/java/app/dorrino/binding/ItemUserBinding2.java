/*
 * Binds a user list item's three text views to the name, rankOrdinal and points LiveData of an
 * ItemUserViewModel. Each LiveData has local field id 0, 1 or 2 and dirty bit 0x1, 0x2 or 0x4.
 * setViewModel sets 0x8 and invalidateAll sets 0x10. Setters and change callbacks only set bits
 * and request a rebind, and executeBindings takes and clears the bits, re-reads the affected
 * fields and writes them to their views.
 */
package app.dorrino.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.dorrino.viewmodel.ItemUserViewModel;

public class ItemUserBinding2 extends ItemUserBinding {
	// Lookup for views with IDs for data binding
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * This is null because every bound view here is found through its binding tag and none by ID
	 * alone.
	 */
	private static final SparseIntArray sViewsWithIds = null;
	// End lookup for views with IDs for data binding


	private long dirtyFlags = -1L;

	public ItemUserBinding2(DataBindingComponent bindingComponent, View root) {
		// 4 is the size of the bindings array. Slot 0 holds the card root, slots 1 and 2 hold the
		// views passed to the base class, and slot 3 holds the points view.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	};

	private final CardView cardView;
	private final TextView pointsView;

	@Override
	public boolean hasPendingBindings() {
	synchronized(this) {
			if (dirtyFlags != 0)
				return true;
	}

			return false;

	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	switch(localFieldId) {
		case 0:
			return onChangeName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		case 1:
			return onChangeRankOrdinal((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		case 2:
			return onChangePoints((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
	}
		return false;
	}

	@Override
	public void invalidateAll() {
	synchronized(this) {
			// This assigns rather than ORs. 0x10 is in every read and write mask, so on its own it
			// refreshes all three fields.
			dirtyFlags = 0x10L;
	}

			requestRebind();

	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
	synchronized(this) {
			// Takes a snapshot of the flags and clears them under the lock, so changes made during
			// the pass set new bits for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
	}

			String pointsValue = null;
		java.lang.String nameValue = null;
		java.lang.String rankOrdinalValue = null;
		// With a null model, all three LiveData stay null, their registrations are set to null,
		// and each view gets null text.
		ItemUserViewModel viewModel = this.viewModel;
		android.arch.lifecycle.MutableLiveData<java.lang.String> name = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> rankOrdinal = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> points = null;

		// 0x1f covers the three field bits, the model bit 0x8 and the invalidate bit 0x10.
		if ((dirtyFlags & 0x1fL) != 0) {

				// 0x19 = 0x10 | 0x8 | 0x1. The name is re-read when it changes, when the view
				// model is replaced, or on a full invalidate.
				if ((dirtyFlags & 0x19L) != 0) {

						if (viewModel != null) {
							// read viewModel.name
							name = viewModel.name;
						}
					// Observes the LiveData as local field 0. A later value change comes back
					// through onFieldChange with id 0 and sets 0x1.
					updateLiveDataRegistration(0, name);


						if (name != null) {
							// read viewModel.name.getValue()
							nameValue = name.getValue();
						}
				}
				// 0x1a = 0x10 | 0x8 | 0x2, covering rankOrdinal.
				if ((dirtyFlags & 0x1aL) != 0) {

						if (viewModel != null) {
							// read viewModel.rankOrdinal
							rankOrdinal = viewModel.rankOrdinal;
						}
					updateLiveDataRegistration(1, rankOrdinal);


						if (rankOrdinal != null) {
							// read viewModel.rankOrdinal.getValue()
							rankOrdinalValue = rankOrdinal.getValue();
						}
				}
				if ((dirtyFlags & 0x1cL) != 0) {

						if (viewModel != null) {
							// read viewModel.points
							points = viewModel.points;
						}
					updateLiveDataRegistration(2, points);


						if (points != null) {
							// read viewModel.points.getValue()
							pointsValue = points.getValue();
						}
				}
		}
		// Values are routed by bit: points (0x4) goes to pointsView, name (0x1) to nameView, and
		// rankOrdinal (0x2) to rankView. Null values are still written.
		if ((dirtyFlags & 0x1cL) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.pointsView, pointsValue);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameValue);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.rankView, rankOrdinalValue);
		}
	}

	private ItemUserBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 3 is the number of LiveData local fields, ids 0 to 2.
		super(bindingComponent, root, 3
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[1]);
		this.cardView = (CardView) bindings[0];
		this.cardView.setTag(null);
		this.nameView.setTag(null);
		this.rankView.setTag(null);
		this.pointsView = (android.widget.TextView) bindings[3];
		this.pointsView.setTag(null);
		setRootTag(root);
		// Runs after every view field is set and schedules the first full bind.
		invalidateAll();
	}
	@Override
	public void setViewModel(ItemUserViewModel viewModel) {
		this.viewModel = viewModel;
	synchronized(this) {
		// 0x8 is in all three masks, so a new model re-reads and re-registers every field.
		dirtyFlags |= 0x8L;
	}
		// Id 4 is the one that setVariable routes to this setter.
		notifyPropertyChanged(4);
		super.requestRebind();
	}


	/**
	 * Like the other two handlers, this acts only for fieldId 0. Other ids return false and leave
	 * the flags unchanged.
	 */
	private boolean onChangePoints(android.arch.lifecycle.MutableLiveData<java.lang.String> points, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeRankOrdinal(android.arch.lifecycle.MutableLiveData<java.lang.String> rankOrdinal, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeName(android.arch.lifecycle.MutableLiveData<java.lang.String> name, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 4 is accepted, and any other id returns false.
		switch (variableId) {
			case 4:
				setViewModel((ItemUserViewModel) variable);
				return true;
		}
		return false;
	}
}
