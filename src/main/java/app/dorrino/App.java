/*
 * Application subclass that starts Crashlytics through Fabric and the Facebook SDK at process
 * start, then exposes itself through a static accessor.
 */
package app.dorrino;

import android.support.multidex.MultiDexApplication;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;

import io.fabric.sdk.android.Fabric;

public class App extends MultiDexApplication {

    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        FacebookSdk.sdkInitialize(getApplicationContext());
        instance = this;
    }

    public Context getContext(){
        return this;
    }

}
