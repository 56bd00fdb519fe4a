/*
 * Tests the sign-in screen. Good credentials store an access token, open the main screen and
 * finish this one. A wrong password shows the server's message and stores no token. An empty form
 * sends nothing, and the register link and toolbar image each lead on. setUp clears the token and
 * builds a fresh activity for each test, and signIn types into the fields found by their hint text
 * before tapping Sign in.
 */
package app.dorrino.view.signin;

import android.view.ViewGroup;
import android.widget.EditText;

import app.dorrino.R;
import app.dorrino.TestBackend;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.general.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    /**
     * Reading and clearing the token goes through the same preference helper the screens use, so
     * the asserts see what the app wrote.
     */
    private PreferenceHelper prefs;
    private SignInActivity activity;

    @Before
    public void setUp() {
        TestBackend.server();
        prefs = PrefsProvider.getPreferences(RuntimeEnvironment.getApplication());
        prefs.setString("language", "en");
        // The token is cleared before the activity is created, so the screen always starts signed
        // out.
        prefs.remove("user_access_token");
        activity = Robolectric.setupActivity(SignInActivity.class);
    }

    @Test
    public void signingInStoresTheTokenAndOpensTheMainScreen() {
        signIn("liga@example.com", "secret3");

        // The main screen is started only after the server replies, so the test waits until an
        // activity has been started before taking it from the queue.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("app.dorrino.view.main.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(prefs.getString("user_access_token", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        signIn("liga@example.com", "wrong");

        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("These credentials do not match our records.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A rejected sign-in shows the server's error text word for word and leaves no token
        // behind.
        assertNull(prefs.getString("user_access_token", null));
    }

    @Test
    public void withNothingTypedNothingIsSent() {
        TestBackend.findText(activity, "Sign in").performClick();
        // With both fields empty, the tap must send no request. Idling lets any stray reply arrive
        // before the test checks that no dialog and no started activity exist.
        TestBackend.idle(300);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theRegisterLinkAndTheToolbarImageLeadOn() {
        TestBackend.findText(activity, "Register a new account").performClick();
        // The register link starts the sign-up activity, compared by its full class name.
        TestBackend.idle(10);
        assertEquals("app.dorrino.view.signup.SignUpActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((ViewGroup) activity.findViewById(R.id.icons_left)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * The fields are matched by exact hint text, "E-MAIL" and "PASSWORD", so changing either hint
     * breaks this helper.
     */
    private void signIn(String email, String password) {
        ((EditText) TestBackend.find(activity, v -> v instanceof EditText && "E-MAIL".equals(((EditText) v).getHint()))).setText(email);
        ((EditText) TestBackend.find(activity, v -> v instanceof EditText && "PASSWORD".equals(((EditText) v).getHint()))).setText(password);
        TestBackend.findText(activity, "Sign in").performClick();
    }
}
