/*
 * Builds the prize screen state through a chain of three loads started from the constructor: the
 * competition strings first, then the current user, then the prize list. Each step starts only
 * after the one before it delivers data. The points and rank texts need both the strings and the
 * user, and the prize detail bundles strings, user and prizes. A failed or data-less response
 * stops the chain at that step.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.AppStrings;
import app.dorrino.data.model.CompetitionStrings;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Prize;
import app.dorrino.data.model.ProfileData;
import app.dorrino.data.model.User;
import app.dorrino.data.repository.CurrentUser;
import app.dorrino.data.repository.PrizeList;
import app.dorrino.data.repository.TextFetch;

import java.util.ArrayList;

/**
 * The list prizes view-model
 */
public class PrizeListViewModel extends ViewModel
{
	public final  MutableLiveData<ArrayList<Prize>> prizes   = new MutableLiveData<>();
	public final  MutableLiveData<Boolean>          isEmpty  = new MutableLiveData<>();
	public final MutableLiveData<String> pointsText = new MutableLiveData<>();
	public final MutableLiveData<String> rankText = new MutableLiveData<>();
	public final MutableLiveData<ProfileData> prizeDetail = new MutableLiveData<>();



	// Fetch 'user'
	private LiveData<Envelope<User>> userSource;
	private CurrentUser userRepository;

	// Fetch 'prize list'
	private LiveData<Envelope<app.dorrino.data.model.PrizeList>> prizesSource;
	private          app.dorrino.data.repository.PrizeList         prizesRepository;


	// Fetch 'settings'
	private LiveData<Envelope<app.dorrino.data.model.AppStrings>> prizeInfoSource;
	private         TextFetch                               prizeInfoRepository;
	/**
	 * prizeInfo and user are set by the first two loads and read by the text builders and by
	 * loadPrizes; both stay null until their data arrives.
	 */
	private CompetitionStrings prizeInfo;
	private User user;

	public PrizeListViewModel()
	{
		this.setup();
	}

	public MutableLiveData<ArrayList<Prize>> getPrizes()
	{
		return this.prizes;
	}

	public MutableLiveData<ProfileData> getPrizeDetail()
	{
		return this.prizeDetail;
	}


	/**
	 * Example: points "120" and a points label "pts" give "120 pts".
	 */
	private String buildPointsText() {  return user.getPoints() + " " + prizeInfo.points; }
	/**
	 * Replaces every ":place" token in the place text with the user's rank, so "You are :place"
	 * with rank "3" gives "You are 3".
	 */
	private String buildRankText() {  return prizeInfo.place.replace( ":place", user.getRank() ); }

	/**
	 * Set the class defaults
	 */
	private void setup()
	{
		// isEmpty starts false and turns true only when a loaded prize list has no items.
		isEmpty.setValue( false );
		this.loadPrizeInfo();
	}

	/**
	 * Load list of prizes
	 */
	private void loadPrizes()
	{
		prizesRepository = new PrizeList();
		// Unlike the other two loads this has no guard. Each call makes a new repository, source
		// and observer, and it runs each time the user source emits data.
		prizesSource = prizesRepository.load();
		prizesSource.observeForever(
					          tEnvelope -> {
						          if ( tEnvelope == null || tEnvelope.getMessage() != null )
						          {
							          return;
						          }
						          if ( tEnvelope != null && tEnvelope.getData() != null )
						          {
							          app.dorrino.data.model.PrizeList prizeList = tEnvelope.getData();

							          // Copies the prizes into a new list. An empty copy posts
							          // true to isEmpty and null to both prizes and prizeDetail.
							          ArrayList<Prize> items = new ArrayList( prizeList.prizes );
							          if ( items.size() > 0 )
							          {
								          ProfileData detail = new ProfileData();
								          detail.competition = this.prizeInfo;
								          detail.prizes = items;
								          detail.user = user;
								          isEmpty.postValue( false );
								          this.prizes.postValue( items );
								          prizeDetail.postValue( detail );

							          }
							          else
							          {
								          isEmpty.postValue( true );
								          this.prizes.postValue( null );
								          prizeDetail.postValue( null );
							          }
						          }
				          }
		          );
	}

	private void loadPrizeInfo()
	{
		prizeInfoRepository = new TextFetch();
		// A second call builds a repository but returns here without subscribing again.
		if ( this.prizeInfoSource != null )
		{
			return;
		}
		prizeInfoSource = prizeInfoRepository.load();

		prizeInfoSource.observeForever(
					         tEnvelope -> {
						         if ( tEnvelope == null || tEnvelope.getMessage() != null )
						         {
							         return;
						         }
						         if ( tEnvelope != null && tEnvelope.getData() != null )
						         {
							         AppStrings item = tEnvelope.getData();
							         prizeInfo = item.competition;
							         this.loadUser();
						         }
				         }
		         );

	}

	private void loadUser()
	{
		userRepository = new CurrentUser();
		if ( this.userSource != null )
		{
			return;
		}
		userSource = userRepository.load();

		userSource.observeForever(
					            tEnvelope -> {
						            if ( tEnvelope == null || tEnvelope.getMessage() != null )
						            {
							            return;
						            }
						            if ( tEnvelope != null && tEnvelope.getData() != null )
						            {
							            this.user = tEnvelope.getData();
							            // Both texts can be built here because prizeInfo was set
							            // before loadUser started, and user was set on the line
							            // above.
							            pointsText.postValue( buildPointsText() );
							            rankText.postValue( buildRankText() );
							            this.loadPrizes();
						            }
				            }
		            );

	}
}
