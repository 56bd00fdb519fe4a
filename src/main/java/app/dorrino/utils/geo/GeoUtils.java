/*
 * Distance check between two coordinates in meters, computed with Location.distanceBetween.
 */
package app.dorrino.utils.geo;

import android.location.Location;

public class GeoUtils {
    public static Boolean isWithinDistance(double lat1, double lng1, double lat2, double lng2, int meters) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        float distance = results[0];
        // The comparison is strict: a distance exactly equal to meters returns false.
        return distance < meters;
    }
}
