/*
 * Smoke run of the whole app under Robolectric. It starts the test backend and launches the
 * package's launcher activity, then keeps building whichever activity the current one starts until
 * none is started. Finally it prints the last screen's class and the texts of its visible
 * TextViews.
 */
package app.dorrino;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does: the manifest's launcher activity, against the backend
 * replacement, following each screen it starts; then prints the screen it reaches and its texts.
 * Run: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        // Started first so the backend URL property is set before any screen makes a request.
        TestBackend.server();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
            // Three seconds of looper time let delayed work, such as the splash's 1500 ms timer,
            // post its next screen before the check below.
            TestBackend.idle(3000);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The started intent names its target by class name, which must be an Activity on the
            // test classpath.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks depth-first, so texts print in layout order; hidden and empty TextViews are skipped.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
