/*
 * Robolectric tests of EmbedSDK's event reporting. setUp swaps in an EventReporter subclass that
 * notes each call in calls and then runs the real method, so both the calls and the real log lines
 * under the tag "EmbedSDK" can be checked. Debug mode is switched on before each test, and the log
 * is cleared afterwards so that set-up output is not counted. tearDown clears the reporter and the
 * three BuildFlags, because they are static and would otherwise carry over into later tests.
 */
package we.studio.embed;

import android.content.Context;

import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.BuildFlags;
import unnamed.EventReporter;
import unnamed.Preferences;
import unnamed.StringCodec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EmbedSDKTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Each call is noted as the method's kind plus its arguments, and the tests compare these
     * strings exactly.
     */
    private final List<String> calls = new ArrayList<>();

    /** The real reporter, noting what reaches it. */
    @Before
    public void setUp() {
        // Each override calls super, so whatever the real reporter logs still reaches ShadowLog.
        EventReporter.instance = new EventReporter() {
            @Override
            public void reportStartup(Context context) {
                calls.add("startup");
                super.reportStartup(context);
            }

            @Override
            public void reportCustomEvent(Context context, String eventName, Map<String, String> params) {
                calls.add("custom " + eventName + " " + params);
                super.reportCustomEvent(context, eventName, params);
            }

            @Override
            public void reportTypedItem(Context context, String eventTypeId) {
                calls.add("login " + eventTypeId);
                super.reportTypedItem(context, eventTypeId);
            }

            @Override
            public void reportCategoryDetails(Context context, String category, String categoryType, String details, String value) {
                calls.add("ad reward " + category + " " + categoryType + " " + details + " " + value);
                super.reportCategoryDetails(context, category, categoryType, details, value);
            }
        };
        // The log is cleared after enabling debug mode, so lines written while enabling it are not
        // counted.
        EmbedSDK.getInstance().enableDebugMode(true);
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        EventReporter.instance = null;
        // The chained assignment sets all three flags false.
        BuildFlags.debugMode = BuildFlags.blackListEnabled = BuildFlags.whiteListEnabled = false;
    }

    @Test
    public void appStartInitialisesOnceAndHooksTheAdTracker() {
        assertSame(app, EmbedSDK.getContext());
        assertTrue(Preferences.contains(StringCodec.decode("")));
        // The next start reads the same store: no second start-up report, and the start-up
        // mark under the shared hidden key is not taken for a time.
        EmbedSDK.getInstance().init(app);
        // calls is new for each test, so a missing "startup" means this second init sent no
        // start-up report.
        assertFalse(calls.contains("startup"));

        TorneRelAdsTracker.getInstance().trackRewarded(lineItem(), "req1");
        TorneRelAdsTracker.getInstance().trackAdShown(lineItem(), "req1", 10L);
        // The expected text is built from the line item below: its id "li-7" and network id 3,
        // after "rewarded" and "true".
        assertEquals("ad reward rewarded true li-7 3", calls.get(calls.size() - 1));
        // Neither the shown-ad event nor the second init may add any other recorded call, start-up
        // included.
        assertTrue(calls.stream().allMatch(c -> c.startsWith("ad reward rewarded")));
    }

    @Test
    public void customAndLogInEventsReachTheReporterWithTheirProperties() {
        EmbedSDK.reportCustomEvent(app, "level_up", Collections.singletonMap("level", "3"));
        EmbedSDK.reportLogInSuccess(app, "wechat");
        // The map's toString gives "{level=3}", and the order shows each event reaches the
        // reporter as soon as it is sent.
        assertEquals(Arrays.asList("custom level_up {level=3}", "login wechat"), calls);
        // The custom event goes out with its property (key and value on one log line).
        assertTrue(count("level3") > 0);
        // An event without filters gives five lines that are exactly its name; the other tests
        // compare against this count.
        assertEquals(5, count("level_up"));
    }

    @Test
    public void blacklistDropsAndWhitelistLetsThrough() {
        // The setters return the SDK, so both lists can be switched on in one chain.
        EmbedSDK.getInstance().enableBlackList(true).enableWhiteList(true);
        EmbedSDK.setBlacklist(Collections.singletonList("spam"));
        EmbedSDK.setWhitelist(Collections.singletonList("purchase_done"));
        EmbedSDK.reportCustomEvent(app, "spam", null);
        EmbedSDK.reportCustomEvent(app, "purchase_done", null);
        EmbedSDK.reportCustomEvent(app, "other", null);
        // One log line per sender that takes the event, plus one for a drop.
        assertEquals(1, count("spam"));
        // The whitelisted event gives the same five lines as an unfiltered one.
        assertEquals(5, count("purchase_done"));
        assertEquals(2, count("other"));
    }

    @Test
    public void userPropertyIsAddedToEventsUntilRemoved() {
        EmbedSDK.setEventProperty(app, "vip", "gold");
        // The log is cleared again so that only the event's own lines count.
        ShadowLog.clear();
        EmbedSDK.reportCustomEvent(app, "open_shop", null);
        // The property is logged as key and value run together, here "vipgold".
        assertTrue(count("vipgold") > 0);

        EmbedSDK.removeEventProperty(app, "vip");
        ShadowLog.clear();
        EmbedSDK.reportCustomEvent(app, "open_shop", null);
        // After removal the event is back to the plain five lines, with no property line.
        assertEquals(5, count("open_shop"));
        assertEquals(0, count("vipgold"));
    }

    private static int count(String line) {
        int n = 0;
        // Only messages under the "EmbedSDK" tag are looked at, and a line counts only when it
        // equals the text exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EmbedSDK")) {
            if (line.equals(item.msg)) n++;
        }
        return n;
    }

    private static ILineItem lineItem() {
        // Only the id and network id show up in the expected report; name, type, extras and
        // timeout are given fixed values.
        return new ILineItem() {
            public String getLineItem() { return "li-7"; }
            public String getName() { return "gdt"; }
            public AdType getAdType() { return null; }
            public int getNetworkId() { return 3; }
            public Map<String, String> getServerExtras() { return null; }
            public long getRequestTimeOut() { return 0; }
        };
    }
}
