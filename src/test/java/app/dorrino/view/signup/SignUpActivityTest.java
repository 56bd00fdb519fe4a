/*
 * Tests the sign-up screen. A successful registration opens the main screen and stores the typed
 * name and e-mail on the server under the right fields. An e-mail that is already taken shows the
 * server's message. Each test starts signed out with a fresh activity. register fills the three
 * fields by hint through type, then taps Register.
 */
package app.dorrino.view.signup;

import android.widget.EditText;

import app.dorrino.TestBackend;
import app.dorrino.data.model.User;
import app.dorrino.data.repository.CurrentUser;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private PreferenceHelper prefs;
    private SignUpActivity activity;

    @Before
    public void setUp() {
        TestBackend.server();
        prefs = PrefsProvider.getPreferences(RuntimeEnvironment.getApplication());
        prefs.setString("language", "en");
        // Clearing the token first means any user read afterwards must come from this
        // registration.
        prefs.remove("user_access_token");
        activity = Robolectric.setupActivity(SignUpActivity.class);
    }

    @Test
    public void eachTypedValueReachesTheServerUnderItsOwnField() {
        register("Rasa", "rasa@example.com", "secret9");

        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("app.dorrino.view.main.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The account is read back from the server as the current user. Checking name and email
        // separately catches values swapped between fields.
        User user = TestBackend.await(new CurrentUser().asLiveData()).getData();
        assertEquals("Rasa", user.name);
        assertEquals("rasa@example.com", user.email);
    }

    @Test
    public void aTakenEmailShowsTheServersMessage() {
        register("Anna", "anna@example.com", "another");

        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The error dialog shows the server's validation message word for word.
        assertEquals("The e-mail has already been taken.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Fields are filled in the order name, e-mail, password, then the form is sent with the
     * Register button, found by its text.
     */
    private void register(String name, String email, String password) {
        type("NAME", name);
        type("E-MAIL", email);
        type("PASSWORD", password);
        TestBackend.findText(activity, "Register").performClick();
    }

    /**
     * The field is found by exact hint text, so it must match the layout's hint, uppercase
     * included.
     */
    private void type(String hint, String text) {
        ((EditText) TestBackend.find(activity, v -> v instanceof EditText && hint.equals(((EditText) v).getHint()))).setText(text);
    }
}
