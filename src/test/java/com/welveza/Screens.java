package com.welveza;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.welveza.lottoapplication.MainActivity;
import com.welveza.model.Constants;

import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the app's screens as a user does, from the launcher, and runs the results server's
 * stand-in at the address that the tests give the app.
 */
public final class Screens {

    private Screens() {
    }

    /** Taps the launcher's button and starts the activity that it asks for. */
    public static <T extends Activity> ActivityController<T> open(int button, Class<T> screen) {
        return Robolectric.buildActivity(screen, startedBy(Robolectric.setupActivity(MainActivity.class), button)).setup();
    }

    /** Taps the view and returns the intent of the activity that the tap starts. */
    public static Intent startedBy(Activity activity, int view) {
        activity.findViewById(view).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The fragment that the screen's container holds, once its pending transactions have run. */
    public static Fragment in(FragmentActivity screen, int container) {
        screen.getSupportFragmentManager().executePendingTransactions();
        return screen.getSupportFragmentManager().findFragmentById(container);
    }

    /** Runs the main looper, while the app's background tasks go on, until done holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    public static Process startStub() throws Exception {
        int port = URI.create(Constants.urlServer).getPort();
        Process stub = new ProcessBuilder("python3", "stubs/results_server.py", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return stub;
            } catch (Exception notYet) {
                Thread.sleep(50);
            }
        }
        stub.destroy();
        throw new IllegalStateException("the results server stand-in did not start");
    }

    public static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
