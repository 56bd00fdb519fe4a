package app.dorrino.viewmodel;

import app.dorrino.data.model.Place;

/**
 * Esta clase esta para facilitar la creación de PlaceViewModelFactory
 */

public class PlaceViewModelFactories
{
	/**
	 * Each call returns a new factory holding the given place.
	 */
	public static PlaceViewModelFactory create( Place place )
	{
		return new PlaceViewModelFactory( place );
	}
}
