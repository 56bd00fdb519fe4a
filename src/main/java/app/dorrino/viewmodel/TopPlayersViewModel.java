/*
 * Builds the top players screen through a chain started in the constructor. The ranking strings
 * load first and fill the label fields. Then the current user loads and fills the header, and then
 * the top players list loads and is published in reverse order. Each step starts only inside the
 * previous step's observer, and only when that step delivers data, so a failure stops the chain
 * there. updateSummary reads the strings and the player together, so it works only once both have
 * arrived.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.AppStrings;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.RankingStrings;
import app.dorrino.data.model.User;
import app.dorrino.data.repository.CurrentUser;
import app.dorrino.data.repository.TextFetch;
import app.dorrino.data.repository.TopPlayerList;
import app.dorrino.utils.SingleEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list top players view-model
 */
public class TopPlayersViewModel extends ViewModel
{
	public final  MutableLiveData<ArrayList<User>>  topPlayers   = new MutableLiveData<>();
	public final MutableLiveData<Boolean>           isEmpty  = new MutableLiveData<>();
	public final MutableLiveData<SingleEvent<String>>  summary  = new MutableLiveData<>();
	public final MutableLiveData<String> playerName = new MutableLiveData<>();
	public final MutableLiveData<String> playerPhoto = new MutableLiveData<>();
	public final MutableLiveData<String> playerRank = new MutableLiveData<>();
	public final MutableLiveData<String> playerPoints = new MutableLiveData<>();
	public final MutableLiveData<String> playerTours = new MutableLiveData<>();
	public final MutableLiveData<String> playerCity = new MutableLiveData<>();
	public final MutableLiveData<String> playerCountry = new MutableLiveData<>();
	public final MutableLiveData<String> headerPhoto = new MutableLiveData<>();
	public final MutableLiveData<String> headerRank = new MutableLiveData<>();
	public final MutableLiveData<String> headerPoints = new MutableLiveData<>();

	// Strings
	private RankingStrings strings;

	// Fetch 'user'
	private LiveData<Envelope<User>> userSource;
	private CurrentUser              userRepository;
	private LiveData<Envelope<List<User>>> topPlayersSource;
	private TopPlayerList                  topPlayersRepository;
	/**
	 * Set when the user source delivers data and read by updateSummary; null until then.
	 */
	private User player;

	// Fetch 'strings'
	private LiveData<Envelope<app.dorrino.data.model.AppStrings>> stringsSource;
	private         TextFetch                               stringsRepository;


	public TopPlayersViewModel()
	{
		this.setup();
	}

	public MutableLiveData<ArrayList<User>> getTopPlayers()
	{
		return this.topPlayers;
	}
	public MutableLiveData<SingleEvent<String>> getSummary()
	{
		return this.summary;
	}

	/**
	 * Set the class defaults
	 */
	private void setup()
	{
		// isEmpty starts false and becomes true only when a loaded list has no players.
		isEmpty.setValue( false );
		this.loadStrings();
	}

	/**
	 * Load list of top players
	 */
	private void loadTopPlayers()
	{
		topPlayersRepository = new TopPlayerList();
		// There is no guard here, unlike in loadStrings and loadUser. Every call, one per user
		// emission, creates a new repository, source and observer.
		topPlayersSource = topPlayersRepository.load();

		topPlayersSource.observeForever(
					                  tEnvelope -> {
						                  if ( tEnvelope == null || tEnvelope.getMessage() != null )
						                  {
							                  return;
						                  }
						                  if ( tEnvelope != null && tEnvelope.getData() != null )
						                  {
							                  // Copies the returned list, so reversing it leaves
							                  // the repository's list untouched; for example, A,
							                  // B, C is published as C, B, A. An empty list posts
							                  // true to isEmpty and null to topPlayers.
							                  ArrayList<User> items = new ArrayList( tEnvelope.getData() );
							                  if ( items.size() > 0 )
							                  {
								                  // Reverse the list order
								                  Collections.reverse( items );

								                  isEmpty.postValue( false );
								                  this.topPlayers.postValue( items );

							                  } else {
								                  isEmpty.postValue( true );
								                  this.topPlayers.postValue( null );
							                  }
						                  }
				                  }
		                  );
	}

	private void loadStrings()
	{
		stringsRepository = new TextFetch();
		// Only the first call subscribes; later ones build a repository and return here.
		if ( this.stringsSource != null )
		{
			return;
		}
		stringsSource = stringsRepository.load();
		stringsSource.observeForever(
					         tEnvelope -> {
						         if ( tEnvelope == null || tEnvelope.getMessage() != null )
						         {
							         return;
						         }
						         if ( tEnvelope != null && tEnvelope.getData() != null )
						         {
							         AppStrings item = tEnvelope.getData();
							         strings = item.topUsers;
							         // strings is assigned before loadUser runs, and
							         // updateSummary depends on that.
							         bindStrings( strings );
							         loadUser();
						         }
				         }
		         );
	}

	private void loadUser()
	{
		userRepository = new CurrentUser();
		// Same one-time guard as in loadStrings.
		if ( userSource != null )
		{
			return;
		}
		userSource = userRepository.load();

		userSource.observeForever( tEnvelope -> {
						if ( tEnvelope == null || tEnvelope.getMessage() != null )
						{
							return;
						}
						if ( tEnvelope != null && tEnvelope.getData() != null )
						{
							player = tEnvelope.getData();
							// Without a photo, headerPhoto keeps whatever value it had before.
							if ( player.photos != null && player.photos.size() > 0 )
							{
								// observeForever callbacks run on the main thread, so setValue is
								// allowed here.
								this.headerPhoto.setValue( player.photos.get( 0 ) );
							}
							this.headerPoints.setValue( player.getPoints() );
							this.headerRank.setValue( player.getRankOrdinal() );

							// Now we can request the list
							this.loadTopPlayers();
						}
		}
		);


	}

	/**
	 * Call this only after both strings and player are set, that is after the strings and the
	 * user have arrived; before that it throws NullPointerException. Example: "{{places-count}}
	 * places, rank {{place-rank}}" with tours "12" and rank "4" gives "12 places, rank 4".
	 */
	public void updateSummary()
	{
		// The rank placeholder is replaced in the result of the first replace, so the two tokens
		// can appear in any order in the template.
		String summary = strings.shareText.replace( "{{places-count}}", player.getTours() );
		summary = summary.replace( "{{place-rank}}", player.getRank() );
		this.summary.setValue( new SingleEvent<String>( summary ) );
	}

	private void bindStrings( RankingStrings items )
	{
		// Pairs each label field with one string: playerName gets title, playerPhoto the share
		// button text, playerRank myPoints, playerPoints place, playerTours top3, playerCity users
		// and playerCountry the empty-list text. A view bound to playerPhoto therefore shows the
		// share button text.
		this.playerName.postValue( items.title );
		this.playerPhoto.postValue( items.shareButton );
		this.playerRank.postValue( items.myPoints );
		this.playerPoints.postValue( items.place );
		this.playerTours.postValue( items.top3 );
		this.playerCity.postValue( items.users );
		this.playerCountry.postValue( items.listEmpty);

	}
}
