/*
 * Runs registration. signUp checks that name, email and password are all set and sends them to the
 * Signup repository. It stores a returned token in preferences and posts either signUpSuccess or
 * the error message as one-shot events.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.App;
import app.dorrino.data.model.AuthToken;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.repository.Signup;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.SingleEvent;

/**
 * The sign up view model
 */
public class SignUpViewModel extends ViewModel
{
	public final MutableLiveData<SingleEvent<String>> error          = new MutableLiveData<>();
	public final MutableLiveData<SingleEvent<Boolean>> signUpSuccess = new MutableLiveData<>();
	public final MutableLiveData<String>               name           = new MutableLiveData<>();
	public final MutableLiveData<String>               email          = new MutableLiveData<>();
	public final MutableLiveData<String>               password       = new MutableLiveData<>();

	// Authorize the registration
	private Signup signUpRepository;
	private LiveData<Envelope<AuthToken>> userSource;

	public SignUpViewModel()
	{
		this.setup();
	}

	public MutableLiveData<SingleEvent<Boolean>> getSignUpSuccess() { return signUpSuccess; }
	public MutableLiveData<SingleEvent<String>>  getError()         { return error; }

	public void onStart()
	{
	}

	public void onResume()
	{
	}

	public void onStop()
	{
	}

	/**
	 * Set the class defaults
	 */
	private void setup()
	{
	}

	/**
	 * Actually do the sign up action
	 */
	private void doSignUp()
	{
		// Any null field skips the request silently; empty strings are sent as they are.
		if ( this.name.getValue() == null ||
		     this.email.getValue() == null ||
		     this.password.getValue() == null )
		{
			return;
		}
		// The repository takes email, password, then name, which differs from the order of the
		// field declarations.
		signUpRepository = new Signup( email.getValue(), password.getValue(), name.getValue() );
		userSource = signUpRepository.load();

		// Every call adds a fresh observer on a fresh source.
		userSource.observeForever( envelope -> {
				          // A message wins over data, so an envelope with both reports only the
				          // error; a null envelope is ignored.
				          if ( envelope != null && envelope.getMessage() != null )
				          {
					          // Show the error
					          error.postValue( new SingleEvent<>( envelope.getMessage().message ) );
				          }
				          else if ( envelope != null && envelope.getData() != null )
				          {
					          // Got token: save it & report success
					          AuthToken theToken = envelope.getData();
					          // The token is saved under the same key sign-in uses, before success
					          // is posted, so observers of signUpSuccess find it already stored.
					          PrefsProvider.getPreferences( App.getInstance() ).setString( "user_access_token", theToken.accessToken );
					          this.signUpSuccess.postValue( new SingleEvent<>( true ) );
				          }
			          }
		            );
	}

	public void signUp() { this.doSignUp(); }

}
