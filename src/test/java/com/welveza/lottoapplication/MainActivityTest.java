/*
 * Drives the app from the launcher. It checks which fragments each screen puts in its three
 * containers, and that the house-ad dialog and the bottom banner open WebActivity on the server
 * root. It also checks that the main menu swaps the content fragment, that start and stop reach
 * MyApplication.tracker through the log, and that a result screen with no server shows the
 * connection toast.
 */
package com.welveza.lottoapplication;

import static com.welveza.Screens.in;
import static com.welveza.Screens.open;
import static com.welveza.Screens.startedBy;
import static com.welveza.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.welveza.fragment.FragmentBaac;
import com.welveza.fragment.FragmentEmptyBaac;
import com.welveza.fragment.FragmentEmptyGoverment;
import com.welveza.fragment.FragmentEmptyLotterry;
import com.welveza.fragment.FragmentEmptyRandomGame;
import com.welveza.fragment.FragmentEmptyReturn;
import com.welveza.fragment.FragmentGoverment;
import com.welveza.fragment.FragmentLotterry;
import com.welveza.fragment.FragmentMainmenu;
import com.welveza.fragment.FragmentRandomGame;
import com.welveza.fragment.FragmentReturnStatistic;
import com.welveza.fragment.FragmentTitle;
import com.welveza.fragment.FragmentUnder;
import com.welveza.model.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The app as the launcher starts it, with no results server answering. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The title container must hold FragmentTitle, whose first child shows the app name, and the
     * bottom banner's animation must already be running.
     */
    private static void assertScreen(int button, Class<? extends FragmentActivity> screen,
                                     Class<?> content, Class<?> menu) {
        FragmentActivity activity = open(button, screen).get();
        assertTrue(in(activity, R.id.tabtitle_lotterry) instanceof FragmentTitle);
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) ((ViewGroup) in(activity, R.id.tabtitle_lotterry).getView()).getChildAt(0)).getText().toString());
        assertTrue(((AnimationDrawable) activity.findViewById(R.id.bottom_banner).getBackground()).isRunning());
        // Compared with getClass rather than instanceof, so a subclass in the content container
        // fails too.
        assertEquals(content, in(activity, R.id.tabinput_lotterry).getClass());
        Fragment menuFragment = in(activity, R.id.tabmenu_lotterry);
        // A null menu class means the menu container must hold no fragment.
        assertEquals(menu, menuFragment == null ? null : menuFragment.getClass());
    }

    @Test
    public void launcherOpensEachScreen() {
        assertScreen(R.id.btn_lotterry, FragmentEmptyLotterry.class, FragmentLotterry.class, FragmentMainmenu.class);
        assertScreen(R.id.btn_goverment, FragmentEmptyGoverment.class, FragmentGoverment.class, FragmentMainmenu.class);
        assertScreen(R.id.btn_baac, FragmentEmptyBaac.class, FragmentBaac.class, FragmentMainmenu.class);
        assertScreen(R.id.btn_return, FragmentEmptyReturn.class, FragmentReturnStatistic.class, FragmentUnder.class);
        assertScreen(R.id.btn_random_game, FragmentEmptyRandomGame.class, FragmentRandomGame.class, null);
    }

    private static void assertOpensWebPage(Intent intent) {
        // The intent must target WebActivity; it is then started to check the address it loads.
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is the first child of the activity's content frame, since WebActivity sets
        // it as the whole content view.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Constants.urlServer + "/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void houseAdAndBannerOpenTheWebPage() {
        // Checks that the app points at the local address, so the page loads stay on this machine.
        assertTrue(Constants.urlServer.startsWith("http://127.0.0.1:"));
        assertAdAndBanner(open(R.id.btn_lotterry, FragmentEmptyLotterry.class).get());
        assertAdAndBanner(open(R.id.btn_random_game, FragmentEmptyRandomGame.class).get());
    }

    private static void assertAdAndBanner(Activity screen) {
        Dialog ad = null;
        // Of all the dialogs shown, only the last one holding img_show is kept; other dialogs,
        // such as the loading dialog, are skipped.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            ad = shown.findViewById(R.id.img_show) != null ? shown : ad;
        }
        assertTrue(ad.isShowing());
        // Tapping the ad starts the web page but leaves the dialog open; only its close button
        // dismisses it.
        ad.findViewById(R.id.img_show).performClick();
        assertOpensWebPage(shadowOf(screen).getNextStartedActivity());
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.btn_close).performClick();
        assertFalse(ad.isShowing());
        // The banner also starts WebActivity; startedBy taps it and returns the intent.
        assertOpensWebPage(startedBy(screen, R.id.bottom_banner));
    }

    @Test
    public void mainMenuSwapsTheResultFragments() {
        FragmentActivity screen = open(R.id.btn_lotterry, FragmentEmptyLotterry.class).get();
        // Each menu icon replaces the content fragment within the same activity instead of
        // starting a new one.
        screen.findViewById(R.id.icon_goverment).performClick();
        assertTrue(in(screen, R.id.tabinput_lotterry) instanceof FragmentGoverment);
        screen.findViewById(R.id.icon_baac).performClick();
        assertTrue(in(screen, R.id.tabinput_lotterry) instanceof FragmentBaac);
        screen.findViewById(R.id.icon_lotterry).performClick();
        assertTrue(in(screen, R.id.tabinput_lotterry) instanceof FragmentLotterry);
    }

    @Test
    public void startAndStopReachTheTracker() {
        ActivityController<FragmentEmptyBaac> screen = open(R.id.btn_baac, FragmentEmptyBaac.class);
        // Entry 0 is logged on start and entry 1 on stop. Each must match the four tracker fields
        // joined by single spaces, the double space included.
        assertEquals("main ux Start FragmentEmptyBaac  start", ShadowLog.getLogsForTag("MyApplication").get(0).msg);
        // pause comes before stop, as in the activity lifecycle.
        screen.pause().stop();
        assertEquals("main ux Stop FragmentEmptyBaac  stop", ShadowLog.getLogsForTag("MyApplication").get(1).msg);
    }

    @Test
    public void resultScreenWithNoServerShowsTheConnectionToast() throws InterruptedException {
        // With nothing listening on the server port, the load fails and the connection toast
        // follows; waitFor keeps the looper running until it appears.
        open(R.id.btn_return, FragmentEmptyReturn.class);
        waitFor(() -> "Please Check Your Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
    }
}
