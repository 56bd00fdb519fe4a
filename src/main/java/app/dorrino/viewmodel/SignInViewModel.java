/*
 * Runs a username-and-password sign-in. signIn reads the username and password LiveData and asks
 * the Login repository for a token. It saves any token in preferences and reports success, or the
 * server message, as one-shot events. requestNavigation separately posts a navigation event.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.App;
import app.dorrino.data.model.AuthToken;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.repository.Login;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.SingleEvent;

/**
 * The sign in view model
 */
public class SignInViewModel extends ViewModel
{
	public final MutableLiveData<SingleEvent<String>> error          = new MutableLiveData<>();
	public final MutableLiveData<SingleEvent<Boolean>> loginSuccess = new MutableLiveData<>();
	public final MutableLiveData<SingleEvent<Boolean>> navigateHome   = new MutableLiveData<>();
	public final MutableLiveData<String>               username       = new MutableLiveData<>();
	public final MutableLiveData<String>               password       = new MutableLiveData<>();

	// Authorize the login
	private Login signInRepository;
	private LiveData<Envelope<AuthToken>> userSource;

	public SignInViewModel()
	{
		this.setup();
	}

	public MutableLiveData<SingleEvent<Boolean>> getLoginSuccess() { return loginSuccess; }
	public MutableLiveData<SingleEvent<Boolean>> getNavigateHome()  { return navigateHome; }
	public MutableLiveData<SingleEvent<String>>  getError()          { return error; }

	public void onStart()
	{
	}

	public void onResume()
	{
	}

	/**
	 * Set the class defaults
	 */
	private void setup()
	{
	}

	/**
	 * Actually do the sign in action
	 */
	private void doSignIn()
	{
		// Either value being null skips the request without any event; empty strings still go
		// through.
		if ( this.username.getValue() == null ||
		     this.password.getValue() == null )
		{
			return;
		}
		// Each call builds a new repository and source and adds another observer, so repeated
		// calls start separate requests.
		signInRepository = new Login( username.getValue(), password.getValue() );
		userSource = signInRepository.load();

		userSource.observeForever( envelope -> {
				          // A message takes priority over data, so an envelope holding both
				          // reports the error and stores no token; a null envelope does nothing.
				          if ( envelope != null && envelope.getMessage() != null )
				          {
					          // Show the error
					          error.postValue( new SingleEvent<>( envelope.getMessage().message ) );
				          }
				          else if ( envelope != null && envelope.getData() != null )
				          {
					          // Got token: save it & report success
					          AuthToken theToken = envelope.getData();
					          // The token is saved under "user_access_token" before success is
					          // posted, so an observer reacting to loginSuccess can already read
					          // it.
					          PrefsProvider.getPreferences( App.getInstance() ).setString( "user_access_token", theToken.accessToken );
					          this.loginSuccess.postValue( new SingleEvent<>( true ) );
				          }
			          }
		            );
	}

	public void signIn() { this.doSignIn(); }

	/**
	 * Simple trigger for a one-shot event which will do the "navigate to another screen" thing
	 */
	public void requestNavigation()
	{
		this.navigateHome.postValue( new SingleEvent<>( true ) );
	}

}
