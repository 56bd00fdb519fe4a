package app.dorrino.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.utils.SingleEvent;

/**
 * The login view model
 */
public class LoginViewModel extends ViewModel
{
	public final MutableLiveData<SingleEvent<Boolean>> facebookLogin = new MutableLiveData<>();
	public final MutableLiveData<SingleEvent<Boolean>> emailLogin    = new MutableLiveData<>();
	public final MutableLiveData<SingleEvent<Boolean>> signUp = new MutableLiveData<>();

	public LoginViewModel()
	{
		this.setup();
	}

	public MutableLiveData<SingleEvent<Boolean>> getFacebookLogin() { return facebookLogin; }
	public MutableLiveData<SingleEvent<Boolean>> getEmailLogin()    { return emailLogin; }
	public MutableLiveData<SingleEvent<Boolean>> getSignUp()         { return signUp; }

	/**
	 * Every trigger wraps true in a new SingleEvent, so each tap yields a distinct event. The
	 * payload is always true; only the event itself carries meaning.
	 */
	public void triggerFacebookLogin() { facebookLogin.postValue( new SingleEvent<>( true ) ); }
	public void triggerEmailLogin()    { emailLogin.postValue( new SingleEvent<>( true ) ); }
	public void triggerSignUp()        { signUp.postValue( new SingleEvent<>( true ) ); }

	private void setup()
	{
	}
}
