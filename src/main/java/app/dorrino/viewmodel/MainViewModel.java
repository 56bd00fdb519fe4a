/*
 * Loads the current user once and republishes it, wrapped in a SingleEvent, through getUser.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.User;
import app.dorrino.data.repository.CurrentUser;
import app.dorrino.utils.SingleEvent;

/**
 * ViewModel for the main screen; loads the current user
 */
public class MainViewModel extends ViewModel
{
	private MutableLiveData<SingleEvent<User>> userLiveData = new MutableLiveData<>();
	private LiveData<Envelope<User>> userSource;
	private CurrentUser userRepository;

	public MainViewModel()
	{
		this.setup();
	}

	public MutableLiveData<SingleEvent<User>> getUser() { return userLiveData; }

	public void loadUser()
	{
		// A new repository is built on every call, but only the first call subscribes: once
		// userSource is set, later calls return here.
		userRepository = new CurrentUser();
		if ( this.userSource != null )
		{
			return;
		}
		userSource = userRepository.load();

		userSource.observeForever(
					            tEnvelope -> {
						            // Envelopes carrying a message count as failures and are
						            // dropped, as are envelopes with no data; observers of getUser
						            // hear nothing in those cases.
						            if ( tEnvelope == null || tEnvelope.getMessage() != null )
						            {
							            return;
						            }
						            if ( tEnvelope != null && tEnvelope.getData() != null )
						            {
							            User user = tEnvelope.getData();
							            this.userLiveData.setValue( new SingleEvent<>( user ) );
						            }
				        	}
		            );

	}


	private void setup()
	{
	}
}
