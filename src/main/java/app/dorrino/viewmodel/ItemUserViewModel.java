package app.dorrino.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.User;
import app.dorrino.utils.binding.ViewMarker;

/**
 * A User item view-model
 */
public class ItemUserViewModel extends ViewModel implements ViewMarker
{
	public final MutableLiveData<String> photo       = new MutableLiveData<>();
	public final MutableLiveData<String> rankOrdinal = new MutableLiveData<>();
	public final MutableLiveData<String> points      = new MutableLiveData<>();
	public final MutableLiveData<String> name        = new MutableLiveData<>();

	public ItemUserViewModel( User user )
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
		// Only the first photo is used. With null or empty photos the field is cleared, so a
		// rebound item shows no prior user's photo.
		if ( user.photos != null && user.photos.size() > 0 )
		{
			this.photo.setValue( user.photos.get( 0 ) );
		}
		else
		{
			this.photo.setValue( null );
		}
		this.rankOrdinal.setValue( user.getRankOrdinal() );
		this.points.setValue( user.getPoints() );
		this.name.setValue( user.name );
	}

}
