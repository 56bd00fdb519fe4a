/*
 * Thin wrapper over one SharedPreferences instance. Each write opens a new editor and calls
 * apply(), which updates memory at once and writes to disk in the background.
 */
package app.dorrino.utils.general;

import android.content.SharedPreferences;

public class PreferenceHelper {

	private SharedPreferences prefs;

	public PreferenceHelper(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void setBoolean(final String key, final boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public void setString(final String key, final String value) {
		prefs.edit().putString(key, value).apply();
	}

	/**
	 * Returns def when the key is absent.
	 */
	public String getString(final String key, final String def) {
		return prefs.getString(key, def);
	}

	/**
	 * True even when the stored value is empty.
	 */
	public boolean contains(final String key) {
		return prefs.contains(key);
	}

	public void remove(final String key) {
		prefs.edit().remove(key).apply();
	}
}
