/*
 * Holds the text of a date header row in a single LiveData title, set from the date string at
 * construction or later through setTitle.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.utils.binding.ViewMarker;

/**
 * A Title JavaObject view-model
 */
public class ItemVisitedHeaderViewModel extends ViewModel implements ViewMarker
{
	public final MutableLiveData<String> title = new MutableLiveData<>();

	public ItemVisitedHeaderViewModel( String date )
	{
		this.setTitle( date );
	}

	/**
	 * Set the title
	 *
	 * @param date - title
	 */
	public void setTitle( String date )
	{
		title.setValue( date );
	}

}
