/*
 * Background thread that sleeps 1500 ms and then posts SplashActivity.navigateNext to the UI
 * thread.
 */
package app.dorrino.view.splash;

import java.lang.ref.WeakReference;

/**
 * Shows the splash for a moment, then lets it move on to the next screen on the UI thread.
 */
class SplashTimerThread extends Thread {

    /**
     * Held weakly so the sleeping thread does not keep a finished splash alive; a collected
     * activity makes run do nothing.
     */
    private final WeakReference<SplashActivity> activity;

    SplashTimerThread(SplashActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            // An interrupt ends the thread without navigating.
            return;
        }
        SplashActivity splash = activity.get();
        if (splash != null) {
            splash.runOnUiThread(splash::navigateNext);
        }
    }
}
