/*
 * Calls the parsers directly on JSON strings, with null as the first argument. It checks that a
 * lottery draw without a front-three key keeps a placeholder value. It also checks that empty
 * arrays, a renamed key or text that is not JSON each raise JSONException.
 */
package com.welveza.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    private static final String LOTTERY = "[{\"Date\":\"1 Dec 2026\",\"Prizeone\":\"290557\",\"Tailthree\":\"742,018\","
            + "\"Tailtwo\":\"57\",\"Prizeonespecial\":\"1\",\"Nearprizeone\":\"2\",\"Prizetwo\":\"3\","
            + "\"Prizethree\":\"4\",\"Prizefour\":\"5\",\"Prizefive\":\"6\"}]";

    @Test
    public void lotteryWithoutFrontThreeKeepsThePlaceholder() throws JSONException {
        // LOTTERY has no Frontthree key, so the value set before parsing remains.
        assertEquals("xxx,xxx", new LottoParser().parseJsonLotterry(null, LOTTERY).getFrontThree());
    }

    /** The server answers an empty array for a date it doesn't hold; a missing key is as bad. */
    @Test
    public void emptyAnswerOrMissingKeyIsRejected() {
        // Renaming Tailtwo leaves a key that the parser needs missing; "error" is not JSON at all.
        for (String answer : new String[] {"[]", LOTTERY.replace("\"Tailtwo\"", "\"Tail\""), "error"}) {
            assertThrows(answer, JSONException.class, () -> new LottoParser().parseJsonLotterry(null, answer));
        }
        assertThrows(JSONException.class, () -> new GovermentParser().parseJsonGoverment(null, "[]"));
        assertThrows(JSONException.class, () -> new BaacParser().parseJsonBaac(null, "[]"));
        assertThrows(JSONException.class, () -> new ReturnStatisticParser().parseJsonStatistic(null, "[]"));
    }
}
