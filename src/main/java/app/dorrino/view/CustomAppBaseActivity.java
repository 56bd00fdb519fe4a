/*
 * Wraps each activity's base context in one whose configuration carries the locale saved under
 * "language", or "en" when nothing is saved, so resources resolve in that language.
 */
package app.dorrino.view;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.app.AppCompatActivity;

import app.dorrino.utils.PrefsProvider;

import java.util.Locale;

/**
 * Base of every activity. Its resources follow the language saved under "language", as
 * LocaleHelper's texts do, whatever the device locale is.
 */
public class CustomAppBaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // The copy keeps the rest of the device configuration and leaves the base context's own
        // configuration untouched.
        Configuration conf = new Configuration(base.getResources().getConfiguration());
        conf.setLocale(new Locale(PrefsProvider.getPreferences(base).getString("language", "en")));
        super.attachBaseContext(base.createConfigurationContext(conf));
    }
}
