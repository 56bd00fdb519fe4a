/*
 * Event object that carries one Location in a mutable public field.
 */
package app.dorrino.utils.event;

import android.location.Location;

public class LocationEvent {

    public Location location;

    public LocationEvent(Location location) {
        this.location = location;
    }
}
