package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dorrino.viewmodel.FilterViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

/**
 * Base for the filter layout's binding. A subclass supplies the views and implements both setters.
 */
public abstract class FilterBinding extends ViewDataBinding {

	protected FilterViewModel filterModel;
	public abstract void setFilterViewModel(FilterViewModel FilterModel);

	protected TextViewModel textModel;
	public abstract void setTextViewModel(TextViewModel TextModel);

	public final TextView countText;
	public final TextView emptyText;
	public final RecyclerView gridList;
	public final TextView nameText;
	public final TextView ratingText;
	public final RecyclerView listView;
	public final TextView resultText;
	public final SeekBar seekBar;
	public final RecyclerView tagsList;

	/**
	 * Parameter order differs from field order, and subclasses must pass views in this order,
	 * seekBar first. Swapping two views of the same type still compiles but binds the wrong view.
	 */
	protected FilterBinding(Object bindingComponent, View root, int localFieldCount
		, SeekBar seekBar
		, TextView ratingText
		, TextView nameText
		, TextView countText
		, TextView resultText
		, TextView emptyText
		, RecyclerView listView
		, RecyclerView tagsList
		, RecyclerView gridList
		) {
		super(bindingComponent, root, localFieldCount);
		this.countText = countText;
		this.emptyText = emptyText;
		this.gridList = gridList;
		this.nameText = nameText;
		this.ratingText = ratingText;
		this.listView = listView;
		this.resultText = resultText;
		this.seekBar = seekBar;
		this.tagsList = tagsList;
	}

}
