/*
 * Drives the Facebook button on the login chooser from end to end. The click must start Facebook
 * sign-in asking for exactly public_profile and email. A granted token is then handed back as that
 * request's activity result, and the screen must go on to the main activity and finish itself.
 * Last, the current user is read back to confirm that a profile was stored after the token
 * exchange.
 */
package app.dorrino.view.login;

import android.app.Activity;
import android.content.Intent;

import app.dorrino.R;
import app.dorrino.TestBackend;
import app.dorrino.data.model.User;
import app.dorrino.data.repository.CurrentUser;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.general.PreferenceHelper;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.FacebookSignIn;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {

    @Test
    public void theFacebookTokenBuysTheAppsToken() {
        // The backend is started before the activity is built, so the network calls made during
        // login have a server to reach.
        TestBackend.server();
        PreferenceHelper prefs = PrefsProvider.getPreferences(RuntimeEnvironment.getApplication());
        prefs.setString("language", "en");
        // With no stored token, the main screen can only be reached through this sign-in.
        prefs.remove("user_access_token");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

        TestBackend.findText(activity, "Continue with Facebook").performClick();
        TestBackend.idle(10);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new HashSet<>(Arrays.asList("public_profile", "email")), FacebookSignIn.permissionsAskedIn(started));
        // The token carries the app's own Facebook app id from resources and expires 3600000 ms
        // (one hour) from now, so it is still valid when the app exchanges it.
        AccessToken token = new AccessToken("1000", activity.getString(R.string.facebook_app_id), "42",
                Arrays.asList("public_profile", "email"), null, AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3600000), new Date(), null);
        // The result is delivered against the exact intent that was started, which is how the
        // shadow matches it to the pending request.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, FacebookSignIn.resultFor(started, token));

        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("app.dorrino.view.main.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A finished login screen cannot be returned to with back after a successful sign-in.
        assertTrue(activity.isFinishing());
        User user = TestBackend.await(new CurrentUser().asLiveData()).getData();
        assertEquals("Tomas", user.name);
    }
}
