/*
 * Holds one PreferenceHelper over the app's default SharedPreferences, created on the first call
 * and returned to every later caller.
 */
package app.dorrino.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.dorrino.utils.general.PreferenceHelper;

public class PrefsProvider {
  private static PreferenceHelper instance;

  public static PreferenceHelper getPreferences(Context context) {
    if (instance == null) {
      // Taking the application context avoids keeping the first caller's Activity. Context
      // arguments in later calls are ignored.
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
      instance = new PreferenceHelper(preferences);
    }
    return instance;
  }
}
