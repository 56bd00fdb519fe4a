/*
 * Immutable connectivity flag that NetworkChangeReceiver posts on the EventBus.
 */
package app.dorrino.utils.event;

public class NetworkState {
    private boolean connected;

    public NetworkState(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
