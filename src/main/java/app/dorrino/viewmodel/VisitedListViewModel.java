/*
 * Loads visited places around a position and flattens the date groups into one list of rows. Each
 * group contributes its date header first and then its places, and the list is published together
 * with an isEmpty flag.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.PlaceResult;
import app.dorrino.data.model.Place;
import app.dorrino.data.model.PlacesByDate;
import app.dorrino.data.repository.VisitedList;

import java.util.ArrayList;
import java.util.List;

/**
 * The list visited view-model
 */
public class VisitedListViewModel extends ViewModel
{
	public final  MutableLiveData<ArrayList<PlaceResult>> visitedItems = new MutableLiveData<>();
	public final  MutableLiveData<Boolean>            isEmpty     = new MutableLiveData<>();

	// Repository
	private LiveData<Envelope<List<PlacesByDate>>> visitedSource;
	private VisitedList visitedRepository;
	/**
	 * The last coordinates given. They are kept so that a later call with null coordinates reuses
	 * them, and they stay null if none were ever given.
	 */
	private Double  latitude;
	private Double longitude;

	public VisitedListViewModel()
	{
		this.setup();
	}

	public MutableLiveData<ArrayList<PlaceResult>> getVisitedItems()
	{
		return this.visitedItems;
	}

	/**
	 * Set the class defaults
	 */
	private void setup()
	{
		isEmpty.setValue( false );
	}

	/**
	 * Load list of all visited places
	 */
	public void loadVisited( Double latitude, Double longitude )
	{
		// Both values must be non-null to replace the stored pair; if either is null, the previous
		// pair, possibly null, is sent instead.
		if ( latitude != null && longitude != null )
		{
			this.latitude = latitude;
			this.longitude = longitude;
		}
		// Each call creates a new repository, source and observer.
		visitedRepository = new VisitedList( this.latitude, this.longitude );
		visitedSource = visitedRepository.load();
		visitedSource.observeForever(
					                  tEnvelope -> {
						                  if ( tEnvelope == null || tEnvelope.getMessage() != null )
						                  {
							                  return;
						                  }
						                  if ( tEnvelope != null && tEnvelope.getData() != null )
						                  {
						              		// Example: a group dated D1 with places P1 and P2 and
						              		// a group dated D2 with P3 become five rows: header
						              		// D1, P1, P2, header D2, P3.
						              		ArrayList<PlacesByDate> groups = new ArrayList( tEnvelope.getData() );
							                  if ( groups.size() > 0 )
							                  {
							              		ArrayList<PlaceResult> items = new ArrayList<>();
							              		for ( int i = 0; i < groups.size(); i++ )
												{
													// Add the date header item 1st
													PlacesByDate group = groups.get( i );
													// The first PlaceResult argument marks a header row:
													// true here, false for place rows.
													items.add( new PlaceResult( true, group.date ) );

													// Add the corresponding items in this group
													for ( int j = 0; j < group.places.size(); j++ )
													{
														Place place = group.places.get( j );
														items.add( new PlaceResult( false, place ) );
													}
												}

								                  isEmpty.postValue( false );
							              		this.visitedItems.postValue( items );

							                  } else {
							              		// An empty group list posts true to isEmpty and sets
							              		// the rows to null.
							              		isEmpty.postValue( true );
								                  this.visitedItems.postValue( null );
							                  }
						                  }
				                  }
		                  );
	}
}
