/*
 * Lets the user pick one of three languages and stores the choice. onCreate reads the
 * from_settings and language_selected extras, inflates the layout, highlights the button for the
 * passed code, then wires the three buttons. Each button draws itself as selected and the other
 * two as unselected, saves first_access as true and its language code in preferences. It then
 * opens the location permission screen during first-run setup, or, when reached from settings,
 * starts MainActivity and finishes this activity and those below it.
 */
package app.dorrino.view.permissions;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import app.dorrino.App;
import app.dorrino.R;
import app.dorrino.binding.LanguageBindingBase;
import app.dorrino.utils.general.PreferenceHelper;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.view.CustomAppBaseActivity;
import app.dorrino.view.main.MainActivity;

public class LanguageActivity extends CustomAppBaseActivity {

    /**
     * Set from getBooleanExtra with default false, so it is non-null once readIntentExtras has
     * run; the click listeners unbox it.
     */
    private Boolean fromSettings;
    /**
     * Looked up once, when the activity object is constructed, through the context from
     * App.getInstance().
     */
    private PreferenceHelper preferences = PrefsProvider.getPreferences(App.getInstance().getContext());

    private LanguageBindingBase binding;

    /**
     * Null when the language_selected extra is absent; only en, lv and lt are recognised.
     */
    private String selectedLanguage;

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        binding.setLifecycleOwner(this);
    }

    /**
     * Open location permission activity
     */
    private void openLocationPermission() {
        startActivity(new Intent(this, PermissionsLocationActivity.class));
    }

    /**
     * Highlight selected language
     */
    private void highlightSelectedLanguage() {
        // Null, empty or unknown codes leave every button with its layout background; e.g. "de"
        // matches no case, so nothing is highlighted.
        if (selectedLanguage != null && !TextUtils.isEmpty(selectedLanguage)) {
            switch (selectedLanguage) {
                case "en":
                    binding.mLanguageEn.setBackground(ContextCompat.getDrawable(this, R.drawable.language_selected));
                    break;
                case "lv":
                    binding.mLanguageLv.setBackground(ContextCompat.getDrawable(this, R.drawable.language_selected));
                    break;
                case "lt":
                    binding.mLanguageLt.setBackground(ContextCompat.getDrawable(this, R.drawable.language_selected));
                    break;
            }
        }
    }

    /**
     * Handle language selection clicks
     */
    private void setupLanguageClicks() {
        // The three listeners differ only in the code saved and the button drawn as selected, so a
        // change to one flow has to be repeated in the other two.
        binding.mLanguageLv.setOnClickListener(v -> {
            binding.mLanguageLv.setBackground(ContextCompat.getDrawable(this, R.drawable.language_selected));
            binding.mLanguageLt.setBackground(ContextCompat.getDrawable(this, R.drawable.language_unselected));
            binding.mLanguageEn.setBackground(ContextCompat.getDrawable(this, R.drawable.language_unselected));
            preferences.setBoolean("first_access", true);
            preferences.setString("language", "lv");

            // Without from_settings the user is in first-run setup and moves on to the location
            // screen, with this activity left on the back stack.
            if (!fromSettings) {
                openLocationPermission();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                // Runs after startActivity, so the new MainActivity stays while this activity and
                // the ones below it in the task with the same affinity are finished.
                finishAffinity();
            }
        });

        binding.mLanguageLt.setOnClickListener(v -> {
            binding.mLanguageLv.setBackground(ContextCompat.getDrawable(this, R.drawable.language_unselected));
            binding.mLanguageLt.setBackground(ContextCompat.getDrawable(this, R.drawable.language_selected));
            binding.mLanguageEn.setBackground(ContextCompat.getDrawable(this, R.drawable.language_unselected));

            preferences.setBoolean("first_access", true);
            preferences.setString("language", "lt");

            if (!fromSettings) {
                openLocationPermission();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finishAffinity();
            }
        });

        binding.mLanguageEn.setOnClickListener(v -> {
            binding.mLanguageLv.setBackground(ContextCompat.getDrawable(this, R.drawable.language_unselected));
            binding.mLanguageLt.setBackground(ContextCompat.getDrawable(this, R.drawable.language_unselected));
            binding.mLanguageEn.setBackground(ContextCompat.getDrawable(this, R.drawable.language_selected));

            preferences.setBoolean("first_access", true);
            preferences.setString("language", "en");

            if (!fromSettings) {
                openLocationPermission();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finishAffinity();
            }
        });
    }

    /**
     * Read intent extras
     */
    private void readIntentExtras() {
        fromSettings = getIntent().getBooleanExtra("from_settings", false);
        selectedLanguage = getIntent().getStringExtra("language_selected");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read first because highlightSelectedLanguage and the listeners use the fields
        // they fill; the binding must exist before either touches the buttons.
        readIntentExtras();
        initBinding();
        highlightSelectedLanguage();
        setupLanguageClicks();
    }

}
