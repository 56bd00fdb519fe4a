/*
 * Resolves string resources in the app language stored in preferences, not the system language. It
 * reads the "language" preference, copies the current configuration with only the locale replaced,
 * and builds a configuration context to read the resource from. Only "lt" and "lv" have their own
 * branches. Everything else, including a missing preference, resolves in English.
 */
package app.dorrino.utils.general;

import android.content.Context;
import android.content.res.Configuration;

import app.dorrino.App;
import app.dorrino.utils.PrefsProvider;

import java.util.Locale;

public class LocaleHelper {

    /**
     * The lookup uses the application context, so it works without an Activity. A new
     * configuration context is created on every call.
     */
    public static String getLocalizedString(int resId) {
        Context context = App.getInstance().getContext();
        PreferenceHelper prefs = PrefsProvider.getPreferences(context);
        String value;
        Context ctx;
        // A missing preference reads as "en". An unknown code such as "de" falls through to
        // default and is also resolved in English.
        switch(prefs.getString("language", "en")) {
            case "lt":
                ctx = context.createConfigurationContext(buildLtConfiguration(context));
                value = ctx.getResources().getString(resId);
                break;
            case "lv":
                ctx = context.createConfigurationContext(buildLvConfiguration(context));
                value = ctx.getResources().getString(resId);
                break;
            case "en":
            default:
                ctx = context.createConfigurationContext(buildEnConfiguration(context));
                value = ctx.getResources().getString(resId);
        }
        return value;
    }

    private static Configuration buildLvConfiguration(Context context) {
        // Copying the current configuration keeps density, orientation and the other settings.
        // Only the locale is replaced.
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(new Locale("lv"));
        return conf;
    }

    private static Configuration buildLtConfiguration(Context context) {
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(new Locale("lt"));
        return conf;
    }

    private static Configuration buildEnConfiguration(Context context) {
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(new Locale("en"));
        return conf;
    }
}
