package app.dorrino.viewmodel;

import com.facebook.J;
import com.facebook.N;

class AccessTokenChangeListener extends N
{
	final FacebookLoginViewModel viewModel;

	AccessTokenChangeListener( FacebookLoginViewModel viewModel )
	{
		this.viewModel = viewModel;
	}

	/**
	 * Both tokens are ignored; any call just forwards to consumePendingAction.
	 */
	@Override
	protected void a( J oldAccessToken, J newToken )
	{
		this.viewModel.consumePendingAction();
	}
}
