/*
 * Drives Facebook login and trades the resulting Facebook token for the app's own token. init
 * registers a CallbackManager with LoginManager, restores any saved pending action and creates the
 * trackers. The activity must call init before onActivityResult, saveState or stopTracking.
 * retryPendingAction reads the current Facebook token, logs out of Facebook and passes the token
 * to login. login then either posts an error message or stores user_access_token in preferences
 * and posts loginSuccess.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.dorrino.App;
import app.dorrino.data.model.AuthToken;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.repository.FacebookLogin;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.SingleEvent;

import com.facebook.CallbackManager;
import com.facebook.AccessToken;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.List;

public class FacebookLoginViewModel extends ViewModel {

    /**
     * The activity requests these permissions when loginFinished carries true.
     */
    public final static List<String> READ_PERMISSIONS = Arrays.asList("public_profile", "email");

    public final android.arch.lifecycle.MutableLiveData<SingleEvent<String>> messages;

    public final android.arch.lifecycle.MutableLiveData<SingleEvent<Boolean>> loginSuccess;

    public final android.arch.lifecycle.MutableLiveData<SingleEvent<Boolean>> loginFinished;

    /**
     * NONE is the only constant, so restoring or consuming a pending action leads to no further
     * work.
     */
    enum PendingAction {
        NONE
    }

    PendingAction pendingAction = PendingAction.NONE;
    /**
     * Bundle key under which saveState writes the pending action name and initFacebook reads it
     * back.
     */
    private final String pendingActionKey = "com.phycon.latlit:PendingAction";

    private CallbackManager callbackManager;
    private ProfileTracker profileTracker;

    private LiveData<Envelope<AuthToken>> loginSource;
    private FacebookLogin repository;

    //region Constructor

    public FacebookLoginViewModel() {

        messages = new android.arch.lifecycle.MutableLiveData<>();
        loginSuccess = new android.arch.lifecycle.MutableLiveData<>();
        loginFinished = new android.arch.lifecycle.MutableLiveData<>();
        initState();
    }

    //endregion


    //region Init
    private void initState() {

    }

    /**
     * Sets up the facebook callbacks and restores the pending action
     */
    private void initFacebook(Bundle savedInstanceState) {

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
        if (savedInstanceState != null) {
            String name = savedInstanceState.getString(pendingActionKey);
            if (name != null) {
                // valueOf throws IllegalArgumentException for a name that is not a PendingAction
                // constant.
                pendingAction = PendingAction.valueOf(name);
            }
        }

        profileTracker = new ProfileChangeListener(this);
    }

    //endregion

    //region Methods

    public void signalLoginDone() {
        // postValue can be called from any thread, and observers receive the value on the main
        // thread.
        loginFinished.postValue(new SingleEvent<>(true));
    }

    public void stopTracking() {
        profileTracker.stopTracking();
    }

    /**
     * Observe login finished
     */
    public android.arch.lifecycle.MutableLiveData<SingleEvent<Boolean>> getLoginFinished() {

        return loginFinished;
    }

    /**
     * Observe login success
     */
    public android.arch.lifecycle.MutableLiveData<SingleEvent<Boolean>> getLoginSuccess() {

        return loginSuccess;
    }

    public android.arch.lifecycle.MutableLiveData<SingleEvent<String>> getMessages() {
        return messages;
    }

    /**
     * Resets the pending action
     */
    final void consumePendingAction() {
        PendingAction action = pendingAction;
        // The action is reset before dispatch, so each stored action is handled at most once.
        pendingAction = PendingAction.NONE;
        switch (action) {
            case NONE:
                break;
        }
    }

    /**
     * Try to relogin and retrieve token again
     */
    final void retryPendingAction() {
        boolean ready = (AccessToken.getCurrentAccessToken() != null);
        if (ready) {
            // The token is read before logOut, because logOut clears the current access token.
            String token = AccessToken.getCurrentAccessToken().getToken();
            LoginManager.getInstance().logOut();
            login(token);
        } else {
            Log.d("app.dorrino", "Not ready");
        }
    }

    /**
     * Call the api with facebook authentication token
     */
    private void login(String token) {
        // A null token does nothing. Otherwise each call creates a new repository and a new
        // observer.
        if (token == null) {
            return;
        }
        repository = new FacebookLogin(token);
        loginSource = repository.asLiveData();
        // observeForever is not tied to a lifecycle, so results arrive even when no activity is
        // started. An envelope that has a message is treated as a failure even if it also carries
        // data.
        loginSource.observeForever(tokenEnvelope -> {
            if (tokenEnvelope != null && tokenEnvelope.getMessage() != null) {
                messages.postValue(new SingleEvent<>(tokenEnvelope.getMessage().message));
            } else if (tokenEnvelope != null && tokenEnvelope.getData() != null) {
                AuthToken authToken = tokenEnvelope.getData();
                //save the authentication token to shared prefs
                PrefsProvider.getPreferences(App.getInstance()).setString("user_access_token", authToken.accessToken);
                //broadcast success
                loginSuccess.postValue(new SingleEvent<>(true));
            }
        });
    }

    /**
     * Save data for fb login
     */
    public void saveState(Bundle bundle) {
        // pendingAction is only ever assigned enum constants, so NONE is saved as well.
        if (pendingAction != null) {
            bundle.putString(pendingActionKey, pendingAction.name());
        }
    }

    /**
     * Initialize login methods
     */
    public void init(Bundle bundle) {
        //initialize facebook login
        initFacebook(bundle);
        // This replaces the tracker assigned inside initFacebook, so stopTracking acts on this
        // one.
        profileTracker = new AccessTokenChangeListener(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    //endregion
}
