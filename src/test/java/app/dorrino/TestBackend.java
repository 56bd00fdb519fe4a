package app.dorrino;

import android.arch.lifecycle.LiveData;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** The backend replacement, started once for all tests, and the app's base URL pointed at it. */
public final class TestBackend {

    private static BackendServer server;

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
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(5);
        }
    }

    /** Runs the main looper for the given real time. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The first value that the LiveData publishes. */
    public static <T> T await(LiveData<T> liveData) {
        AtomicReference<T> value = new AtomicReference<>();
        liveData.observeForever(value::set);
        waitFor(() -> value.get() != null);
        return value.get();
    }
}
