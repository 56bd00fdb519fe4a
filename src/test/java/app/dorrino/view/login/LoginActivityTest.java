/*
 * Clicks each labelled entry on the login chooser and checks which activity it starts. It then
 * checks that the left toolbar icon returns to language selection and closes the chooser. Labels
 * are found by their English text, which is why setUp stores the language before any screen is
 * built.
 */
package app.dorrino.view.login;

import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.TestBackend;
import app.dorrino.utils.PrefsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        TestBackend.server();
        // The asserted labels are English, so the language must be stored before the activity
        // inflates its texts.
        PrefsProvider.getPreferences(RuntimeEnvironment.getApplication()).setString("language", "en");
    }

    @Test
    public void eachLabelLeadsWhereItsTextSays() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

        assertEquals("app.dorrino.view.signin.SignInActivity", opens(activity, "Sign in with e-mail"));
        assertEquals("app.dorrino.view.signup.SignUpActivity", opens(activity, "Register"));
        assertEquals("app.dorrino.view.main.MainActivity", opens(activity, "Skip"));
        // This entry is expected to open the Facebook SDK's own activity, not one of the app's
        // screens.
        assertEquals("com.facebook.FacebookActivity", opens(activity, "Continue with Facebook"));

        ((ViewGroup) activity.findViewById(R.id.icons_left)).getChildAt(0).performClick();
        TestBackend.idle(10);
        assertEquals("app.dorrino.view.permissions.LanguageActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Going back to language selection also closes the chooser, so it does not stay
        // underneath.
        assertTrue(activity.isFinishing());
    }

    /**
     * Each call pops the started intent, so every label is checked on its own. If a click starts
     * nothing, the lookup returns null and the test fails.
     */
    private static String opens(LoginActivity activity, String label) {
        TestBackend.findText(activity, label).performClick();
        // Ten idle steps give the work posted by the click time to start the next screen.
        TestBackend.idle(10);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
