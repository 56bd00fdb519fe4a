/*
 * Exposes one user row's abbreviation, rank ordinal, points and name as LiveData, copied from a
 * User in the constructor and again on each bindUser call.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.User;
import app.dorrino.utils.binding.ViewMarker;

/**
 * A User item view-model
 */
public class ItemUserFirstViewModel extends ViewModel implements ViewMarker
{
	public final MutableLiveData<String> rankOrdinal = new MutableLiveData<>();
	public final MutableLiveData<String> points      = new MutableLiveData<>();
	public final MutableLiveData<String> name        = new MutableLiveData<>();
	public final MutableLiveData<String> abbreviation = new MutableLiveData<>();

	public ItemUserFirstViewModel( User user )
	{
		this.bindUser( user );
	}

	/**
	 * Bind User object with the view-model
	 *
	 * @param user - data
	 */
	public void bindUser( User user )
	{
		// Uses setValue, so binding has to happen on the main thread. Every field is overwritten,
		// so a reused row keeps nothing from the previous user.
		this.abbreviation.setValue( user.getAbbreviation() );
		this.rankOrdinal.setValue( user.getRankOrdinal() );
		this.points.setValue( user.getPoints() );
		this.name.setValue( user.name );
	}

}
