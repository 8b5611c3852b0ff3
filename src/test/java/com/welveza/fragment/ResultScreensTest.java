/*
 * Runs the four result screens and the ticket check against a python process that serves the app's
 * server port, started once for the class. Each screen test opens a screen from the launcher and
 * waits until its list's first row shows a known field. It then picks another date in the spinner
 * and checks the new row field by field. The ticket-check tests either type numbers into the
 * search dialog or call checkPrize directly, and compare the returned message.
 */
package com.welveza.fragment;

import static com.welveza.Screens.in;
import static com.welveza.Screens.open;
import static com.welveza.Screens.text;
import static com.welveza.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.welveza.Screens;
import com.welveza.lottoapplication.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The four result screens and the ticket check, against the results server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    /**
     * The gap the statistic rows put between a number and its count, as in "42" + PAD + "1".
     */
    private static final String PAD = " ".repeat(44);
    /**
     * Server process shared by every test; started once before the first and destroyed after the
     * last.
     */
    private static Process stub;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = Screens.startStub();
    }

    @AfterClass
    public static void stopStub() throws InterruptedException {
        stub.destroy();
        // Waiting for the process to exit frees its port before another test class binds the same
        // one.
        stub.waitFor();
    }

    /** Waits until the screen's list shows the draw whose field reads value, and returns its row. */
    private static View row(Activity screen, int list, int field, String value) throws InterruptedException {
        ListView listView = screen.findViewById(list);
        // Row 0 is built fresh from the adapter on each poll. Until the newly chosen draw replaces
        // the previous one, the field still holds the old value and the wait goes on.
        waitFor(() -> listView.getAdapter() != null
                && value.equals(text(listView.getAdapter().getView(0, null, listView), field)));
        // Row 0 is built again after the wait, so the returned view holds the draw that satisfied
        // the condition.
        return listView.getAdapter().getView(0, null, listView);
    }

    /** Checks the spinner's dates, then chooses the date at position. */
    private static void choose(Activity screen, int spinner, int position, String... dates) {
        Spinner dateSpinner = screen.findViewById(spinner);
        // The count check catches extra or missing dates; the loop that follows checks their
        // order.
        assertEquals(dates.length, dateSpinner.getCount());
        for (int i = 0; i < dates.length; i++) {
            assertEquals(dates[i], dateSpinner.getItemAtPosition(i));
        }
        // Choosing a position makes the screen load that date's draw; callers then wait for it
        // with row.
        dateSpinner.setSelection(position);
    }

    private static FragmentEmptyLotterry lottery() throws InterruptedException {
        FragmentEmptyLotterry screen = open(R.id.btn_lotterry, FragmentEmptyLotterry.class).get();
        // Blocks until the first draw is shown, so callers start with data loaded and checkPrize
        // has a draw to use.
        row(screen, R.id.ListviewLotterry, R.id.textlotterryPrizeone, "290557");
        return screen;
    }

    @Test
    public void lotteryShowsTheChosenDraw() throws InterruptedException {
        FragmentEmptyLotterry screen = lottery();
        // The two tail-three numbers are joined by two spaces, and the three prize-two numbers by
        // five spaces each.
        View row = row(screen, R.id.ListviewLotterry, R.id.textlotterryPrizeone, "290557");
        assertEquals("742  018", text(row, R.id.textlotterryTailthree));
        assertEquals("617283     482910     039475", text(row, R.id.textlotterryPrizetwo));

        // The third of exactly three dates is chosen; the spinner lists them in this order.
        choose(screen, R.id.SpinnerLotterry, 2, "1 Dec 2026", "16 Nov 2026", "1 Nov 2026");
        row = row(screen, R.id.ListviewLotterry, R.id.textlotterryPrizeone, "418257");
        assertEquals("820     473", text(row, R.id.textlotterryFrontthree));
        assertEquals("57", text(row, R.id.textlotterryTailtwo));
        // Within one row, fields differ in layout: the special prize puts each number on its own
        // line, while the near prize joins them with three spaces.
        assertEquals("418256\n418258", text(row, R.id.textlotterryPrizeonespecial));
        assertEquals("418256   418258", text(row, R.id.textlotterryNearprizeone));
        assertEquals("230957     671820     884013", text(row, R.id.textlotterryPrizethree));
        assertEquals("011223     345566     778899", text(row, R.id.textlotterryPrizefour));
        assertEquals("123450     987650     246802", text(row, R.id.textlotterryPrizefive));
    }

    @Test
    public void govermentShowsTheChosenDraw() throws InterruptedException {
        FragmentEmptyGoverment screen = open(R.id.btn_goverment, FragmentEmptyGoverment.class).get();
        View row = row(screen, R.id.ListviewGoverment, R.id.textFirst, "9081726");
        assertEquals("6152437", text(row, R.id.textSpecial));
        assertEquals("3546172\n2837465", text(row, R.id.textSecond));
        assertEquals("9081725      9081727", text(row, R.id.textTicketFirst));

        choose(screen, R.id.SpinnerGoverment, 1, "1 Dec 2026", "16 Nov 2026");
        // The second draw has two first prizes, shown one per line, and its special-prize field
        // shows " - ".
        row = row(screen, R.id.ListviewGoverment, R.id.textFirst, "1234567\n7654321");
        assertEquals(" - ", text(row, R.id.textSpecial));
        assertEquals("345678   876543", text(row, R.id.textThird));
        assertEquals("45678   87654", text(row, R.id.textFourth));
        assertEquals("5678   8765", text(row, R.id.textFifth));
        assertEquals("345671   555162", text(row, R.id.textTailsix));
        assertEquals("45672   90813", text(row, R.id.textTailfive));
        assertEquals("5673   2284", text(row, R.id.textTailfour));
    }

    @Test
    public void baacShowsTheChosenDraw() throws InterruptedException {
        FragmentEmptyBaac screen = open(R.id.btn_baac, FragmentEmptyBaac.class).get();
        View row = row(screen, R.id.ListviewBaac, R.id.baactextPrizeone, "0987654");
        // The description is compared exactly, non-Latin text included.
        assertEquals("สลากออมทรัพย์ ธ.ก.ส. งวดที่ 2", text(row, R.id.baactextDescription));

        choose(screen, R.id.SpinnerBaac, 1, "1 Dec 2026", "16 Nov 2026");
        row = row(screen, R.id.ListviewBaac, R.id.baactextPrizeone, "0123456\n0654321");
        assertEquals("0123455\n0123457", text(row, R.id.baactextPrizeoneplus));
        assertEquals("1122334  5566778", text(row, R.id.baactextPrizetwo));
        assertEquals("789  456", text(row, R.id.baactextTailthree));
        assertEquals("234567   876543", text(row, R.id.baactextPrizethree));
        assertEquals("34567   76543", text(row, R.id.baactextPrizefour));
        assertEquals("4567   7654", text(row, R.id.baactextPrizefive));
    }

    @Test
    public void returnStatisticCountsUpToTheChosenDate() throws InterruptedException {
        FragmentEmptyReturn screen = open(R.id.btn_return, FragmentEmptyReturn.class).get();
        // Each line is a number, PAD, then how often it occurs; in these answers the lines come in
        // ascending order. At the first date, 42 occurs once and 57 twice.
        View row = row(screen, R.id.ListviewStatistic, R.id.statailPrizeone, "42" + PAD + "1\n57" + PAD + "2");
        assertEquals("19" + PAD + "1\n57" + PAD + "2", text(row, R.id.statailtwo));
        assertEquals("018" + PAD + "1\n095" + PAD + "1\n361" + PAD + "2\n742" + PAD + "2", text(row, R.id.statailthree));

        choose(screen, R.id.SpinnerStatistic, 1, "1 Dec 2026", "16 Nov 2026", "1 Nov 2026");
        // With the second date, 57 drops from 2 to 1, 742 drops from 2 to 1, and 018 vanishes, so
        // the draws after the chosen date are left out of the counts.
        row = row(screen, R.id.ListviewStatistic, R.id.statailPrizeone, "42" + PAD + "1\n57" + PAD + "1");
        assertEquals("095" + PAD + "1\n361" + PAD + "2\n742" + PAD + "1", text(row, R.id.statailthree));
    }

    /** Enters number in the ticket check's dialog and presses its check button. */
    private static void check(Activity screen, String number) {
        // Search opens a dialog, which is then the latest alert dialog.
        screen.findViewById(R.id.btn_search).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edt_number)).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets whatever the check button posted run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ticketCheckShowsThePrizeOfTheNumber() throws InterruptedException {
        FragmentEmptyLotterry screen = lottery();
        // 617283 is one of the first draw's prize-two numbers, so the reply dialog shows the
        // prize-two message.
        check(screen, "617283");
        assertEquals(screen.getString(R.string.MSG_PRIZE_TWO),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A five-digit entry, a seven-digit entry and an empty entry each get the same input-error
        // toast instead of a prize reply.
        for (String wrong : new String[] {"12345", "1234567", ""}) {
            ShadowToast.reset();
            check(screen, wrong);
            assertEquals("กรุณาตรวจสอบข้อมูลให้ถูกต้อง", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void checkPrizeFollowsThePrizeRules() throws InterruptedException {
        FragmentEmptyLotterry screen = lottery();
        // checkPrize is called on the lottery fragment itself, skipping the dialog, against the
        // draw that fragment has loaded.
        FragmentLotterry fragment = (FragmentLotterry) in(screen, R.id.tabinput_lotterry);
        // Each number is built to hit one rule: 333742 ends only in the tail-three 742, 111157
        // only in the tail-two 57, 290556 equals the near-prize number, and 999999 matches
        // nothing.
        String[][] cases = {
                {"290557", "MSG_PRIZE_ONE"}, {"617283", "MSG_PRIZE_TWO"}, {"558102", "MSG_PRIZE_THREE"},
                {"305917", "MSG_PRIZE_FOUR"}, {"471128", "MSG_PRIZE_FIVE"}, {"290556", "MSG_PRIZE_NEAR_ONE"},
                {"333742", "MSG_PRIZE_TAIL_THREE"}, {"333123", "MSG_PRIZE_FRONT_THREE"},
                {"111157", "MSG_PRIZE_TAIL_TWO"}, {"999999", "MSG_PRIZE_FAIL"}};
        for (String[] prize : cases) {
            // Message names are turned into string ids at run time, so the table can hold names
            // rather than ids; the number is the assertion label.
            int message = screen.getResources().getIdentifier(prize[1], "string", screen.getPackageName());
            assertEquals(prize[0], screen.getString(message), fragment.checkPrize(prize[0]));
        }

        // 1 Nov 2026 lists prize four as "011223, 345566,778899".
        ((Spinner) screen.findViewById(R.id.SpinnerLotterry)).setSelection(2);
        row(screen, R.id.ListviewLotterry, R.id.textlotterryPrizeone, "418257");
        // 345566 sits between separators written differently, one after a space and one without,
        // so checkPrize must still find it in that list.
        assertEquals(screen.getString(R.string.MSG_PRIZE_FOUR), fragment.checkPrize("345566"));
    }
}
