/*
 * Passes each geofence broadcast intent unchanged to GeofenceTransitionsJobIntentService, so the
 * work runs outside onReceive.
 */
package app.dorrino.utils.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofenceTransitionsJobIntentService.enqueue(context, intent);
    }
}
