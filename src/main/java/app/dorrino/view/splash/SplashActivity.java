/*
 * Shows a splash screen with a localized loading text and starts a SplashTimerThread. navigateNext
 * then routes onward, either to language selection or to MainActivity or LoginActivity depending
 * on whether an access token is stored. If the layout cannot be set, it routes at once without the
 * timer.
 */
package app.dorrino.view.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.dorrino.App;
import app.dorrino.R;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.utils.general.PreferenceHelper;
import app.dorrino.view.CustomAppBaseActivity;
import app.dorrino.view.login.LoginActivity;
import app.dorrino.view.main.MainActivity;
import app.dorrino.view.permissions.LanguageActivity;

import java.util.Locale;

public class SplashActivity extends CustomAppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // OutOfMemoryError is an Error, not an Exception, so the multi-catch names it separately.
        try {
            setContentView(R.layout.activity_splash);
        } catch (OutOfMemoryError | Exception e) {
            navigateNext();
            return;
        }

        TextView loading = findViewById(R.id.loading);
        loading.setText(LocaleHelper.getLocalizedString(R.string.loading));
        new SplashTimerThread(this).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause keeps the splash screen out of the back stack once another activity
        // appears.
        finish();
    }

    final void navigateNext() {

        PreferenceHelper prefs = PrefsProvider
                .getPreferences(App.getInstance().getContext());

        // Only the presence of the keys is checked. For example, a device language of en with no
        // first_access key opens LanguageActivity, while lt or lv skips that screen.
        if (prefs.contains("first_access") ||
                (Locale.getDefault().getLanguage().equals("lt") ||
                        Locale.getDefault().getLanguage().equals("lv"))) {
            if (prefs.contains("user_access_token")) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            }
        } else {
            startActivity(new Intent(SplashActivity.this, LanguageActivity.class));
        }
        finish();
    }
}
