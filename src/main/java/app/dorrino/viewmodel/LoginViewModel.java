/*
 * Offers three one-shot events for the login screen's sign-in, sign-up and skip choices; each
 * trigger posts a new SingleEvent holding true to its own LiveData.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.utils.SingleEvent;

/**
 * The login view model
 */
public class LoginViewModel extends ViewModel
{
	public final MutableLiveData<SingleEvent<Boolean>> signIn = new MutableLiveData<>();
	public final MutableLiveData<SingleEvent<Boolean>> signUp    = new MutableLiveData<>();
	public final MutableLiveData<SingleEvent<Boolean>> skip = new MutableLiveData<>();

	public LoginViewModel()
	{
		this.setup();
	}

	public MutableLiveData<SingleEvent<Boolean>> getSignIn() { return signIn; }
	public MutableLiveData<SingleEvent<Boolean>> getSignUp()    { return signUp; }
	public MutableLiveData<SingleEvent<Boolean>> getSkip()         { return skip; }

	/**
	 * postValue lets these triggers be called from any thread; the value reaches observers later,
	 * on the main thread.
	 */
	public void triggerSignIn() { signIn.postValue( new SingleEvent<>( true ) ); }
	public void triggerSignUp()    { signUp.postValue( new SingleEvent<>( true ) ); }
	public void triggerSkip()        { skip.postValue( new SingleEvent<>( true ) ); }

	private void setup()
	{
	}
}
