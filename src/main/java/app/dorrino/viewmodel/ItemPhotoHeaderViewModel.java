package app.dorrino.viewmodel;

import android.arch.lifecycle.ViewModel;

import app.dorrino.App;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;
import app.dorrino.utils.general.PreferenceHelper;

/**
 * Tells the photo header whether a user is logged in, judged from stored preferences.
 */
public class ItemPhotoHeaderViewModel extends ViewModel implements ViewMarker {

    public final android.arch.lifecycle.r<SingleEvent<Boolean>> loggedIn;

    public ItemPhotoHeaderViewModel() {
        this.loggedIn = new android.arch.lifecycle.r<>();
    }

    //check if the user is currently logged in
    public void checkLogin() {

        PreferenceHelper prefs = PrefsProvider
                .getPreferences(App.getInstance().getContext());

        // Only the presence of the key counts, not its value. Each call publishes a new event,
        // even if the state is unchanged.
        if (prefs.contains("user_access_token")) {

            loggedIn.b(new SingleEvent<>(true));
        } else {
            loggedIn.b(new SingleEvent<>(false));
        }
    }

    public android.arch.lifecycle.r<SingleEvent<Boolean>> getLoggedIn() {
        return loggedIn;
    }
}
