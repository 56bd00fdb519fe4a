package app.dorrino.viewmodel;

import com.facebook.J;
import com.facebook.N;

class ProfileChangeListener extends N
{
	final FacebookLoginViewModel viewModel;

	ProfileChangeListener( FacebookLoginViewModel viewModel )
	{
		this.viewModel = viewModel;
	}

	/**
	 * Both profiles are ignored; any call just forwards to consumePendingAction.
	 */
	@Override
	protected void a( J oldProfile, J newProfile )
	{
		this.viewModel.consumePendingAction();
	}
}
