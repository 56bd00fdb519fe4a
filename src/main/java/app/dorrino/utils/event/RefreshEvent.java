/*
 * Event with no payload: the type alone is the signal.
 */
package app.dorrino.utils.event;

public class RefreshEvent {

    public RefreshEvent() { }
}
