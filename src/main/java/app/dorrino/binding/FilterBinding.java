/*
 * Declares the base binding for a filter layout. It holds the seek bar, the distance text views
 * and three RecyclerViews as public final fields, plus two protected model references that
 * subclasses fill through the abstract setters.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dorrino.viewmodel.FilterViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

public abstract class FilterBinding extends ViewDataBinding {

	protected FilterViewModel filterModel;
	public abstract void setFilterViewModel(FilterViewModel FilterModel);

	protected TextViewModel textModel;
	public abstract void setTextViewModel(TextViewModel TextModel);

	public final TextView minDistanceText;
	public final TextView distanceText;
	public final RecyclerView gridList;
	public final TextView maxDistanceUnitText;
	public final TextView maxDistanceText;
	public final RecyclerView listView;
	public final TextView minDistanceUnitText;
	public final SeekBar seekBar;
	public final RecyclerView tagsList;

	/**
	 * The views arrive in a different order from the one in which the fields are declared or
	 * assigned, and each parameter is stored in its like-named field. localFieldCount goes to
	 * ViewDataBinding, which uses it to size its observed-field slots.
	 */
	protected FilterBinding(Object bindingComponent, View root, int localFieldCount
		, SeekBar seekBar
		, TextView maxDistanceText
		, TextView maxDistanceUnitText
		, TextView minDistanceText
		, TextView minDistanceUnitText
		, TextView distanceText
		, RecyclerView listView
		, RecyclerView tagsList
		, RecyclerView gridList
		) {
		super(bindingComponent, root, localFieldCount);
		this.minDistanceText = minDistanceText;
		this.distanceText = distanceText;
		this.gridList = gridList;
		this.maxDistanceUnitText = maxDistanceUnitText;
		this.maxDistanceText = maxDistanceText;
		this.listView = listView;
		this.minDistanceUnitText = minDistanceUnitText;
		this.seekBar = seekBar;
		this.tagsList = tagsList;
	}

}
