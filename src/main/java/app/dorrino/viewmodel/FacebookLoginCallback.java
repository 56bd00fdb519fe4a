/*
 * Receives the Facebook login outcome for a login view-model and adjusts that view-model's pending
 * action. Success consumes it and then retries it, while cancellation or an authorization error
 * resets it to NONE.
 */
package app.dorrino.viewmodel;

import android.util.Log;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Implementation of callback interface
 */
class FacebookLoginCallback implements FacebookCallback<LoginResult>
{
	final FacebookLoginViewModel viewModel;

	FacebookLoginCallback( FacebookLoginViewModel viewModel )
	{
		this.viewModel = viewModel;
	}

	@Override
	public void onCancel()
	{
		Log.i( "app.dorrino", "facebookOnCancel" );
		// Nothing is reset when no action is pending, so a cancel with no pending action only
		// logs.
		if ( this.viewModel.pendingAction != FacebookLoginViewModel.PendingAction.NONE )
		{
			this.clearLoginState();
			this.viewModel.pendingAction = FacebookLoginViewModel.PendingAction.NONE;
		}
	}

	@Override
	public void onSuccess( LoginResult loginResult )
	{
		Log.i( "app.dorrino", "facebookOnSuccess" );
		this.viewModel.consumePendingAction();
		this.viewModel.retryPendingAction();
	}

	@Override
	public void onError( FacebookException exception )
	{
		Log.i( "app.dorrino", "facebookOnError" );
		// Other failure types keep the pending action, so a later retry can still use it.
		if ( this.viewModel.pendingAction != FacebookLoginViewModel.PendingAction.NONE &&
		     exception instanceof FacebookAuthorizationException )
		{
			this.clearLoginState();
			this.viewModel.pendingAction = FacebookLoginViewModel.PendingAction.NONE;
		}
	}

	private void clearLoginState() {}
}
