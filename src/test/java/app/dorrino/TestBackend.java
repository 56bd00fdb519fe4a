/*
 * Shared helpers for the Robolectric tests. server() lazily starts one BackendServer and publishes
 * its URL, and the other helpers drive the app against it. idle and waitFor pump the main looper
 * in small real-time steps so network replies and posted work get delivered, while find and all
 * walk view trees. The rest play the platform (location fixes, permission answers) or combine
 * these into ready states such as a signed-in user or a chosen drawer screen.
 */
package app.dorrino;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** The backend replacement, started once for all tests, and the app's base URL pointed at it. */
public final class TestBackend {

    /**
     * Set once and reused by every test in the JVM.
     */
    private static BackendServer server;

    /**
     * synchronized so two callers cannot both see null and start two servers; the URL property is
     * set only on the first start.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dorrino.api.url", server.url());
        }
        return server;
    }

    /** Runs the main looper, where Retrofit delivers, until the condition holds. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // Ten seconds of wall-clock time. The condition is tested before each step, so a condition
        // already true returns without running the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(5);
        }
    }

    /** Runs the main looper for the given real time, its clock moving along. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // do-while gives at least one step even for 0 ms. Each step moves the looper clock 5 ms
        // and then sleeps 5 ms so other threads can work; idle(20) makes about four steps.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The shown TextView whose text is the given one, once the screen shows it. */
    public static TextView findText(Activity activity, String text) {
        // Matches the whole text exactly and fails with a timeout after ten seconds if no shown
        // view matches; the cast holds because the predicate only accepts TextViews.
        return (TextView) find(activity, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** Every view of the type under the root, in layout order. */
    public static <T extends View> java.util.List<T> all(View root, Class<T> type) {
        // Pre-order walk: the root comes before its children, and each child's subtree comes
        // before the next child.
        java.util.List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Every TextView under the root, in layout order. */
    public static java.util.List<TextView> texts(View root) {
        return all(root, TextView.class);
    }

    /** The first shown view that matches, once the screen shows it. */
    public static View find(Activity activity, java.util.function.Predicate<View> match) {
        // One-element array because a lambda cannot assign a local; the decor view is searched
        // again on each poll since the screen changes while the looper runs.
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), match)) != null);
        return found[0];
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        // A matching view that is not shown is passed over but its children are still searched;
        // the first match in pre-order wins.
        if (match.test(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A GPS fix at the given point, as the platform's location manager reports it. */
    public static void feedLocation(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamps the fix with the current elapsed time so it reads as a fresh fix.
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Lets the looper deliver the fix to location listeners.
        idle(20);
    }

    /** Answers the screen's pending permission prompt as the platform's permission dialog does. */
    public static void answerPermissions(Activity activity, boolean granted) {
        org.robolectric.shadows.ShadowActivity.IntentForResult prompt;
        do {
            // Takes and discards every result-started intent that comes before the permission
            // request.
            prompt = shadowOf(activity).getNextStartedActivityForResult();
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(prompt.intent.getAction()));
        String[] names = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        // 0 and -1 are the platform's granted and denied result values, applied to every
        // permission asked for.
        java.util.Arrays.fill(results, granted ? 0 : -1);
        if (granted) {
            // Granting in the shadow application too keeps later permission checks in line with
            // the answer given.
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle(10);
    }

    /**
     * The main screen, after a GPS fix has listed the places near it and then a tap on the drawer
     * row at the position (of rows in all), in a user's order.
     */
    public static org.robolectric.android.controller.ActivityController<app.dorrino.view.main.MainActivity> mainScreenShowing(int rows, int position) {
        org.robolectric.android.controller.ActivityController<app.dorrino.view.main.MainActivity> screen = org.robolectric.Robolectric.buildActivity(app.dorrino.view.main.MainActivity.class).setup();
        app.dorrino.view.main.MainActivity activity = screen.get();
        // A fixed point, the same one BackgroundJobsTest feeds.
        feedLocation(54.68, 25.28);
        android.support.v7.widget.RecyclerView places = activity.findViewById(R.id.list_place);
        // First waits until places near the fix are listed, then until the drawer holds the
        // expected number of rows, which differs for signed-in and signed-out users (9 and 5 in
        // DrawerScreensTest).
        waitFor(() -> places.getChildCount() > 0);
        android.widget.ListView drawer = activity.findViewById(R.id.drawer_listView);
        waitFor(() -> drawer.getAdapter() != null && drawer.getAdapter().getCount() == rows);
        // The row view comes fresh from the adapter, and the position doubles as the row id.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        idle(20);
        return screen;
    }

    /**
     * Binds the list's row at the position again, as a scroll back to it does, and tells whether
     * what the field reads from the row's former view model is still observed.
     */
    public static <B extends android.databinding.ViewDataBinding> boolean observedAfterRebind(
            android.support.v7.widget.RecyclerView list, int position, java.util.function.Function<B, LiveData<?>> field) {
        android.support.v7.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        LiveData<?> before = field.apply(android.databinding.DataBindingUtil.getBinding(row.itemView));
        // Rebinds the same holder in place, as RecyclerView does when it reuses a row.
        list.getAdapter().bindViewHolder(row, position);
        // false means the binding stopped observing the data of the model it showed before.
        return before.hasObservers();
    }

    /** Signs the user in through the backend and stores the token as the app does. */
    public static void signIn(String email, String password) {
        // Makes sure the backend and its URL exist before Login sends its request.
        server();
        await(new app.dorrino.data.repository.Login(email, password).asLiveData());
    }

    /** The first value that the LiveData publishes. */
    public static <T> T await(LiveData<T> liveData) {
        AtomicReference<T> value = new AtomicReference<>();
        liveData.observeForever(value::set);
        // A null value does not end the wait; only the first non-null value is returned.
        waitFor(() -> value.get() != null);
        return value.get();
    }
}
