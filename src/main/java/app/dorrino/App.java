package app.dorrino;

import a.b.e.b_2;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class App extends b_2 {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // getInstance() returns null until onCreate reaches this line, which runs after
        // Crashlytics setup.
        instance = this;
    }

    public Context getContext(){
        return this;
    }

}
