/*
 * Checks that the launcher activity sends the user to a different first screen depending on two
 * stored preferences. The test changes the shared preferences step by step and relaunches after
 * each change, so the three cases depend on their order: nothing stored, then first access
 * recorded, then an access token added on top.
 */
package app.dorrino.view;

import android.app.Activity;
import android.content.Intent;

import app.dorrino.TestBackend;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.general.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherRoutesByWhatIsStored() throws Exception {
        PreferenceHelper prefs = PrefsProvider.getPreferences(RuntimeEnvironment.getApplication());
        // Both keys are cleared so values left over in the shared preferences cannot decide the
        // route.
        prefs.remove("first_access");
        prefs.remove("user_access_token");
        assertEquals("app.dorrino.view.permissions.LanguageActivity", screenAfterLaunch());

        prefs.setBoolean("first_access", true);
        assertEquals("app.dorrino.view.login.LoginActivity", screenAfterLaunch());

        // first_access is still true at this point, so the token alone decides between the login
        // screen and the main screen.
        prefs.setString("user_access_token", "token");
        assertEquals("app.dorrino.view.main.MainActivity", screenAfterLaunch());
    }

    private static String screenAfterLaunch() throws Exception {
        // The entry activity comes from the manifest's launch intent rather than a fixed class, so
        // the test follows whichever activity is declared as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Routing may happen after setup returns, so this waits until the splash has started some
        // activity before reading which one.
        TestBackend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
