/*
 * Checks language selection in its two entry modes. During onboarding, tapping a language stores
 * its code, records first access, marks the tile as selected and opens the location permission
 * screen, which must then show its text in the chosen language. When started from settings with
 * from_settings, the choice instead restarts the main screen and finishes the picker. setUp clears
 * both preferences, so each test starts like a first run.
 */
package app.dorrino.view.permissions;

import android.content.Intent;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private PreferenceHelper prefs;

    @Before
    public void setUp() {
        TestBackend.server();
        prefs = PrefsProvider.getPreferences(RuntimeEnvironment.getApplication());
        prefs.remove("first_access");
        prefs.remove("language");
    }

    @Test
    public void choosingALanguageStoresItAndTheNextScreenSpeaksIt() {
        LanguageActivity activity = Robolectric.setupActivity(LanguageActivity.class);

        activity.findViewById(R.id.language_lt).performClick();

        assertEquals("lt", prefs.getString("language", null));
        // Only the key's presence is checked, so the value written there does not matter to this
        // test.
        assertTrue(prefs.contains("first_access"));
        assertEquals(R.drawable.language_selected,
                shadowOf(activity.findViewById(R.id.language_lt).getBackground()).getCreatedFromResId());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionsLocationActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is replayed into a new activity, so the next screen is built the way
        // the app would launch it.
        PermissionsLocationActivity location = Robolectric.buildActivity(PermissionsLocationActivity.class, next).setup().get();
        // The title is looked up by its Lithuanian text, so finding it proves that the stored "lt"
        // reached the next screen's resources.
        TextView title = TestBackend.findText(location, "Vietos šalia jūsų");
        assertTrue(title.isShown());
    }

    @Test
    public void choosingFromSettingsRestartsTheMainScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class)
                .putExtra("from_settings", true).putExtra("language_selected", "en");
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();

        activity.findViewById(R.id.language_lv).performClick();

        assertEquals("lv", prefs.getString("language", null));
        assertEquals("app.dorrino.view.main.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // From settings the picker finishes itself, so back does not return to it once the main
        // screen has restarted.
        assertTrue(activity.isFinishing());
    }
}
