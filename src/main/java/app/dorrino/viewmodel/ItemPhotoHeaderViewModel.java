/*
 * Reports whether the user is logged in by checking preferences for a user_access_token key.
 * loggedIn has no value until checkLogin is called, and each call sets a new one-shot event even
 * when the state is unchanged.
 */
package app.dorrino.viewmodel;

import android.arch.lifecycle.ViewModel;

import app.dorrino.App;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;
import app.dorrino.utils.general.PreferenceHelper;

public class ItemPhotoHeaderViewModel extends ViewModel implements ViewMarker {

    public final android.arch.lifecycle.MutableLiveData<SingleEvent<Boolean>> loggedIn;

    public ItemPhotoHeaderViewModel() {
        this.loggedIn = new android.arch.lifecycle.MutableLiveData<>();
    }

    //check if the user is currently logged in
    public void checkLogin() {

        PreferenceHelper prefs = PrefsProvider
                .getPreferences(App.getInstance().getContext());

        // Only the presence of the key counts, not its value.
        if (prefs.contains("user_access_token")) {

            loggedIn.setValue(new SingleEvent<>(true));
        } else {
            loggedIn.setValue(new SingleEvent<>(false));
        }
    }

    public android.arch.lifecycle.MutableLiveData<SingleEvent<Boolean>> getLoggedIn() {
        return loggedIn;
    }
}
