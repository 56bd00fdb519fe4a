/*
 * Adds two lifecycle-bound registrations to CustomAppBaseActivity: a connectivity-change receiver
 * active between onResume and onPause, and a default EventBus subscription active between onStart
 * and onStop.
 */
package app.dorrino.view;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.design.widget.Snackbar;

import app.dorrino.utils.network.NetworkChangeReceiver;

import org.greenrobot.eventbus.EventBus;

public class CustomAppEventBusActivity extends CustomAppBaseActivity
{
    private NetworkChangeReceiver connectivityReceiver;
    protected Snackbar snackbar = null;

    public CustomAppEventBusActivity()
    {
        this.connectivityReceiver = new NetworkChangeReceiver();
    }

    @Override
    protected void onPause()
    {
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        IntentFilter filterCS = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filterCS);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // EventBus throws at registration if the runtime class declares no @Subscribe method, so
        // subclasses need one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
