/*
 * Turns a geofencing failure into a text from the app's string resources. An ApiException is
 * reduced to its status code, and the code is matched against three geofence codes. Every other
 * code and every other exception falls back to the unknown-error text.
 */
package app.dorrino.utils.geofencing;

import android.content.Context;

import app.dorrino.R;

import com.google.android.gms.common.api.ApiException;

/**
 * Texts for the status codes of geofencing failures.
 */
public class GeofenceErrorMessages {

    public static String getErrorString(Context context, Exception e) {
        // Any other exception type, null included, fails instanceof and gets the unknown-error
        // text.
        if (e instanceof ApiException) {
            return getErrorString(context, ((ApiException) e).getStatusCode());
        }
        return context.getString(R.string.unknown_geofence_error);
    }

    public static String getErrorString(Context context, int errorCode) {
        switch (errorCode) {
            case 1000: // GEOFENCE_NOT_AVAILABLE
                return context.getString(R.string.geofence_not_available);
            case 1001: // GEOFENCE_TOO_MANY_GEOFENCES
                return context.getString(R.string.geofence_too_many_geofences);
            case 1002: // GEOFENCE_TOO_MANY_PENDING_INTENTS
                return context.getString(R.string.geofence_too_many_pending_intents);
            default:
                return context.getString(R.string.unknown_geofence_error);
        }
    }
}
