/*
 * Connectivity broadcast receiver that posts a NetworkState on the default EventBus for each
 * broadcast. Subscribers get true when the system reports an active network and false when there
 * is none.
 */
package app.dorrino.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.dorrino.utils.event.NetworkState;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
        // A non-null active network counts as connected without further checks. null means there
        // is no default network and posts false.
        if (ni != null) {
            NetworkState networkState = new NetworkState(true);
            EventBus.getDefault().post(networkState);
        } else {
            NetworkState networkState = new NetworkState(false);
            EventBus.getDefault().post(networkState);
        }
    }
}
