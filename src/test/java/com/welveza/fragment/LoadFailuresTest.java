/*
 * Runs an in-process HTTP server on the port of Constants.urlServer that replies from the answers
 * map, so each test decides what the app loads. The first test leaves every date list empty. The
 * second gives one good draw and one empty one. The third recreates each screen while its first
 * load runs. The map is cleared before each test, so answers from one test never reach the next.
 */
package com.welveza.fragment;

import static com.welveza.Screens.open;
import static com.welveza.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;
import com.welveza.lottoapplication.R;
import com.welveza.model.Constants;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The result screens when the server's answers are of no use, and when a screen is recreated. */
@RunWith(RobolectricTestRunner.class)
public class LoadFailuresTest {

    /**
     * Compared with equals against the toasts the app shows, so any change in the app's wording
     * fails these tests.
     */
    private static final String NO_CONNECTION = "Please Check Your Internet Connection";
    private static final String NO_RESULT = "System has problems please try again";
    /** The server's answer to each request, by path and query; every other request gets "[]". */
    private static final Map<String, String> answers = new HashMap<>();
    /**
     * Shared by all tests in the class: started once before the first test and stopped once after
     * the last.
     */
    private static HttpServer server;
    /** The launcher's buttons and the screens they open; the four result screens come first. */
    private static final int[] BUTTONS = {R.id.btn_lotterry, R.id.btn_goverment, R.id.btn_baac, R.id.btn_return,
            R.id.btn_random_game};
    private static final Class<?>[] SCREENS = {FragmentEmptyLotterry.class, FragmentEmptyGoverment.class,
            FragmentEmptyBaac.class, FragmentEmptyReturn.class, FragmentEmptyRandomGame.class};

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(Constants.urlServer).getPort()), 0);
        server.createContext("/", exchange -> {
            // The key is the raw request URI: the path plus the still-encoded query, so map keys
            // must keep %20 for spaces. Any unknown request gets an empty JSON array.
            byte[] body = answers.getOrDefault(exchange.getRequestURI().toString(), "[]")
                    .getBytes(StandardCharsets.UTF_8);
            // Every reply is status 200 with its exact length, even "[]", so the app sees a
            // failure only in the body and never in the HTTP status.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange ends the response; without it the app's request would keep
            // waiting for more body.
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Before
    public void clearAnswers() {
        // answers is static, so it must be emptied before each test.
        answers.clear();
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the ticket check's search button, and expects the failed-load toast and no dialog. */
    private static void assertSearchRefused(Activity screen) {
        // Both shadows are reset first, so the latest toast and dialog can only come from this
        // tap.
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals(NO_RESULT, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void emptyDateListClosesTheLoadingDialog() throws InterruptedException {
        // Only the first four screens load dates, so the digit game is left out. With no answers
        // set, the date request gets "[]".
        for (int i = 0; i < 4; i++) {
            ShadowToast.reset();
            open(BUTTONS[i], SCREENS[i].asSubclass(FragmentActivity.class));
            // waitFor keeps the main looper running while the background load finishes and posts
            // the toast.
            waitForToast(NO_CONNECTION);
            // The latest dialog is the loading dialog of the screen just opened. It must be
            // dismissed after the failure rather than left on screen.
            assertFalse(SCREENS[i].getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
        }

        // With no date loaded, the ticket check has no draw to check against.
        FragmentEmptyLotterry lottery = open(R.id.btn_lotterry, FragmentEmptyLotterry.class).get();
        // The search tap waits until loading has ended, so the refusal comes from the empty date
        // list and not from a load still running.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertSearchRefused(lottery);
    }

    @Test
    public void ticketCheckAfterAFailedLoadChecksNoOtherDraw() throws InterruptedException {
        // Two dates are listed, but only the first has a draw in the map; the request for the
        // second gets the default "[]".
        answers.put("/getDate.php", "[{\"Date\":\"1 Dec 2026\"},{\"Date\":\"16 Nov 2026\"}]");
        answers.put("/lotterry.php?value=1%20Dec%202026", "[{\"Date\":\"1 Dec 2026\",\"Prizeone\":\"290557\","
                + "\"Tailthree\":\"742\",\"Tailtwo\":\"57\",\"Prizeonespecial\":\"290556\",\"Nearprizeone\":\"290556\","
                + "\"Prizetwo\":\"617283\",\"Prizethree\":\"558102\",\"Prizefour\":\"305917\",\"Prizefive\":\"471128\"}]");
        FragmentEmptyLotterry screen = open(R.id.btn_lotterry, FragmentEmptyLotterry.class).get();
        // An adapter on the list means the first draw has been parsed and shown.
        waitFor(() -> ((ListView) screen.findViewById(R.id.ListviewLotterry)).getAdapter() != null);

        // The 16 Nov draw gets "[]", which holds no result.
        ((Spinner) screen.findViewById(R.id.SpinnerLotterry)).setSelection(1);
        // Choosing the second date fetches a draw with no result, which shows the no-result toast.
        waitForToast(NO_RESULT);
        // The earlier draw is still in the list, yet search must refuse rather than check the
        // ticket against it.
        assertSearchRefused(screen);
    }

    @Test
    public void recreatedScreenKeepsOneFragmentPerContainerAndEndsTheOldLoad() throws InterruptedException {
        for (int i = 0; i < SCREENS.length; i++) {
            ShadowToast.reset();
            ActivityController<? extends FragmentActivity> controller =
                    open(BUTTONS[i], SCREENS[i].asSubclass(FragmentActivity.class));
            // Taken before recreate, so this is the first instance's loading dialog. It must still
            // close after its activity has been replaced.
            Dialog loading = ShadowDialog.getLatestDialog();
            // Recreated, as on a rotation, while the date load is still running.
            FragmentActivity screen = controller.recreate().get();
            // Indexes 0 to 3 are the result screens that load dates; index 4 is the digit game,
            // which shows no toast.
            if (i < 4) {
                waitForToast(NO_CONNECTION);
                assertFalse(SCREENS[i].getSimpleName(), loading.isShowing());
            }
            // Expected child count of each container, in the order of containers. A second child
            // would mean the recreated activity added fragments on top of the restored ones.
            int[] fragments = {1, 1, i < 4 ? 1 : 0}; // the digit game has no menu
            int[] containers = {R.id.tabtitle_lotterry, R.id.tabinput_lotterry, R.id.tabmenu_lotterry};
            for (int c = 0; c < containers.length; c++) {
                assertEquals(SCREENS[i].getSimpleName(), fragments[c],
                        ((ViewGroup) screen.findViewById(containers[c])).getChildCount());
            }
        }
    }
}
