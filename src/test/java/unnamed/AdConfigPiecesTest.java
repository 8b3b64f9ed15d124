/*
 * Unit tests, without the ad server, of three small pieces: FrequencyCap, AdStrategyConfig and
 * AdResponseHandler. Each is built from inline JSON or plain values, and the tests check its
 * getters, its toString text or its callback, including the null-input cases.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** An ad config's frequency cap and ad strategy read from JSON, and the ad request's outcome. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigPiecesTest {

    @Test
    public void frequencyCapTurnsItsCountAndUnitIntoATimeSpan() throws Exception {
        FrequencyCap cap = FrequencyCap.fromJson(new JSONObject("{\"key_enable\":1,\"key_count\":2,\"key_type\":\"h\"}"));
        assertTrue(cap.isEnabled());
        // key_count 2 with key_type h gives 2 × 3600000 = 7200000 ms; d and m below scale by
        // 86400000 and 60000 ms.
        assertEquals(7200000L, cap.toMillis());
        assertEquals("Enable: true, 2 hour", cap.toString());
        // Without key_enable the span is still computed from count and unit.
        assertEquals(3 * 24 * 3600000L, FrequencyCap.fromJson(new JSONObject("{\"key_count\":3,\"key_type\":\"d\"}")).toMillis());
        assertEquals(5 * 60000L, FrequencyCap.fromJson(new JSONObject("{\"key_count\":5,\"key_type\":\"m\"}")).toMillis());

        // Only key_enable 1 turns it on; an unknown unit or no JSON gives no time span.
        FrequencyCap off = FrequencyCap.fromJson(new JSONObject("{\"key_enable\":2,\"key_count\":4,\"key_type\":\"w\"}"));
        assertFalse(off.isEnabled());
        assertEquals(0L, off.toMillis());
        assertEquals("Enable: false", off.toString());
        assertEquals(0L, FrequencyCap.fromJson(null).toMillis());
    }

    @Test
    public void adStrategyReadsItsSwitchCountAndType() throws Exception {
        AdStrategyConfig config = AdStrategyConfig.fromJson(new JSONObject("{\"key_enable\":1,\"key_count\":3,\"key_type\":\"h\"}"));
        assertTrue(config.isEnabled());
        assertEquals(3, config.getCount());
        // Here key_type h selects the header type, a different reading of the same letter than the
        // frequency cap's hour.
        assertTrue(config.isHeaderType());
        assertFalse(config.isMixType() || config.isDirectType());
        assertEquals("Enable: true, 3 ads/hour", config.toString());

        AdStrategyConfig none = AdStrategyConfig.fromJson(null);
        assertFalse(none.isEnabled() || none.isMixType() || none.isHeaderType() || none.isDirectType());
        assertEquals("Enable: false", none.toString());
    }

    @Test
    public void adResponseReportsTheOutcomeWithTheSameAds() {
        List<AdInfo> ads = Collections.singletonList(new AdInfo());
        List<Boolean> outcomes = new ArrayList<>();
        AdResponseHandler handler = new AdResponseHandler(ads, (list, ok) -> {
            // assertSame checks that the callback gets back the very list the handler was built
            // with.
            assertSame(ads, list);
            outcomes.add(ok);
        });
        // A nonzero code or no reply is a failure.
        handler.onResponse(0, new StringField());
        handler.onResponse(3, new StringField());
        handler.onResponse(0, null);
        assertEquals(Arrays.asList(true, false, false), outcomes);
    }
}
