package app.dorrino.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import app.dorrino.data.model.Place;

/**
 * A factory for the ItemPlaceViewModel that uses the Place data as
 * the model's subject
 */
public class PlaceViewModelFactory implements ViewModelProvider.Factory
{
	private Place place;

	public PlaceViewModelFactory( Place place )
	{
		this.place = place;
	}

	@SuppressWarnings( "unchecked" )
	@Override
	public <T extends ViewModel> T create( Class<T> modelClass )
	{
		// Accepts ItemPlaceViewModel or any of its supertypes, so the cast below holds; any other
		// class throws.
		if ( !modelClass.isAssignableFrom( ItemPlaceViewModel.class ) )
		{
			throw new IllegalArgumentException( "Unknown ViewModel class" );
		}
		// Every model this factory creates shares the same place reference.
		return (T) new ItemPlaceViewModel( place );
	}
}
