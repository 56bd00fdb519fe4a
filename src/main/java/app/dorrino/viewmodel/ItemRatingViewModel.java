/*
 * Holds one rating row's display values as LiveData, filled from a Rating at construction and
 * refilled by bindRating when the row is reused.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.Rating;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;

/**
 * A Rating item view-model
 */
public class ItemRatingViewModel extends ViewModel implements ViewMarker
{
	public final MutableLiveData<SingleEvent<Integer>> score = new MutableLiveData<>();
	public final MutableLiveData<String> abbreviation        = new MutableLiveData<>();
	public final MutableLiveData<String> name                = new MutableLiveData<>();
	public final MutableLiveData<Rating> rating              = new MutableLiveData<>();

	public ItemRatingViewModel( Rating rating )
	{
		this.bindRating( rating );
	}

	/**
	 * Bind Rating object with the view-model
	 *
	 * @param rating - data
	 */
	public void bindRating( Rating rating )
	{
		this.rating.setValue( rating );

		// setValue must run on the main thread. rating.user has to be non-null, because both the
		// abbreviation and the name read from it. The score is wrapped in a new SingleEvent on
		// every bind.
		this.score.setValue( new SingleEvent<>( rating.score ) );
		this.abbreviation.setValue( rating.user.getAbbreviation() );
		this.name.setValue( rating.user.name );
	}

	/**
	 * Return the score value
	 * @return MutableLiveData<SingleEvent<Integer>>
	 */

	public MutableLiveData<SingleEvent<Integer>> getScore() { return score; }
}
