package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: geofences are kept with the PendingIntent that reports them, one per request id. The
 * host (the platform service in a real device, a test here) sends that intent with the extras
 * GeofencingEvent reads.
 */
public class GeofencingClient {

    /** The geofences added, per the PendingIntent that reports their transitions. */
    public static final Map<PendingIntent, List<Geofence>> REGISTERED = new LinkedHashMap<>();

    /**
     * There is no count limit or permission check here; Play services refuses more than 100
     * geofences per app and needs the fine location permission.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        List<Geofence> geofences = REGISTERED.get(intent);
        if (geofences == null) {
            REGISTERED.put(intent, geofences = new ArrayList<>());
        }
        // A geofence added under a request id already kept replaces the old one.
        for (Geofence geofence : request.geofences) {
            for (List<Geofence> kept : REGISTERED.values()) {
                for (Iterator<Geofence> old = kept.iterator(); old.hasNext(); ) {
                    if (old.next().getRequestId().equals(geofence.getRequestId())) {
                        old.remove();
                    }
                }
            }
            geofences.add(geofence);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent intent) {
        REGISTERED.remove(intent);
        return Tasks.forResult(null);
    }
}
