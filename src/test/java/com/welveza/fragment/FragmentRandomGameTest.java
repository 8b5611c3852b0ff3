/*
 * Plays the digit game once from the launcher. Predicting shows three digit images, the result
 * fragment must show the result image for their sum mod 10, and tapping that image brings the game
 * fragment back into the same container.
 */
package com.welveza.fragment;

import static com.welveza.Screens.in;
import static com.welveza.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.welveza.lottoapplication.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentRandomGameTest {

    /**
     * A digit's index in this list is the digit that a background drawable shows; indexOf gives -1
     * for any other drawable, which the assertion rejects.
     */
    private static final List<Integer> DIGITS = Arrays.asList(R.drawable.zero, R.drawable.one,
            R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five, R.drawable.six,
            R.drawable.seven, R.drawable.eight, R.drawable.nine);
    /**
     * Kept in the same digit order as DIGITS, so RESULTS.get(n) is the expected image for result
     * n.
     */
    private static final List<Integer> RESULTS = Arrays.asList(R.drawable.random_zero,
            R.drawable.random_one, R.drawable.random_two, R.drawable.random_three,
            R.drawable.random_four, R.drawable.random_five, R.drawable.random_six,
            R.drawable.random_seven, R.drawable.random_eight, R.drawable.random_nine);

    /**
     * Reads which drawable resource the view's background was created from, through its
     * Robolectric shadow.
     */
    private static int drawable(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void predictShowsThreeDigitsAndResultTheirSumModTen() {
        FragmentEmptyRandomGame screen = open(R.id.btn_random_game, FragmentEmptyRandomGame.class).get();
        screen.findViewById(R.id.btPredict).performClick();
        int sum = 0;
        for (int id : new int[] {R.id.tvrandom1, R.id.tvrandom2, R.id.tvrandom3}) {
            int digit = DIGITS.indexOf(drawable(screen.findViewById(id)));
            assertTrue(digit >= 0);
            sum += digit;
        }

        screen.findViewById(R.id.btResultPredict).performClick();
        assertTrue(in(screen, R.id.tabinput_lotterry) instanceof FragmentResultRandomGame);
        View result = screen.findViewById(R.id.img_showresult);
        // Example: digits 7, 8 and 9 sum to 24, so the expected image is RESULTS.get(4),
        // random_four.
        assertEquals((int) RESULTS.get(sum % 10), drawable(result));

        result.performClick();
        assertTrue(in(screen, R.id.tabinput_lotterry) instanceof FragmentRandomGame);
    }
}
