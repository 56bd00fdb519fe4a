/*
 * Event object that carries one PlaceSummary in a mutable public field.
 */
package app.dorrino.utils.event;

import app.dorrino.data.model.PlaceSummary;

public class PlaceEvent {

    public PlaceSummary place;

    public PlaceEvent(PlaceSummary place) {
        this.place = place;
    }
}
