/*
 * Facebook profile tracker that, on every change of the current profile, asks the owning login
 * view-model to consume its pending action.
 */
package app.dorrino.viewmodel;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

class AccessTokenChangeListener extends ProfileTracker
{
	final FacebookLoginViewModel viewModel;

	AccessTokenChangeListener( FacebookLoginViewModel viewModel )
	{
		this.viewModel = viewModel;
	}

	@Override
	protected void onCurrentProfileChanged( Profile oldProfile, Profile newProfile )
	{
		this.viewModel.consumePendingAction();
	}
}
