/*
 * Checks a timer task that closes the VAST player and a URL listener that logs a tracking message
 * only after the click URL was handled. It also checks PendingDataDispatcher moving a LiveData's
 * pending value into its value.
 */
package unnamed;

import android.app.Application;
import android.arch.lifecycle.Observer;
import android.util.Log;

import com.tornerel.ads.core.internal.creative.vast.VastActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The VAST player's timer and click-URL listener, and the LiveData pending-value dispatcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VastAndPendingDataTest {

    @Test
    public void timerTaskClosesThePlayerOnTimeout() {
        VastActivity activity = Robolectric.buildActivity(VastActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // Running the task directly, as its timer would, finishes the activity.
        new VastActivityTimerTask(activity).run();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void urlListenerReportsOnlyAHandledClickUrl() {
        VastActivity activity = Robolectric.buildActivity(VastActivity.class).setup().get();
        // Gives the activity a click-through URL for the handler to report.
        activity.vastVideoConfig = new VastVideoConfig();
        activity.vastVideoConfig.clickThroughUrl = "http://localhost/click";
        VastUrlListener listener = new VastUrlListener(new VastClickHandler(activity));
        // Clears earlier log entries so only this listener's output is counted.
        ShadowLog.clear();
        listener.urlHandlingFailed("http://localhost/click", UrlAction.OPEN_IN_BROWSER);
        // A failed handling logs nothing under "VastEventTracker".
        assertTrue(ShadowLog.getLogsForTag("VastEventTracker").isEmpty());
        listener.urlHandlingSucceeded("http://localhost/click", UrlAction.OPEN_IN_BROWSER);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("VastEventTracker");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.contains("http://localhost/click"));
        // After success, exactly one debug entry contains the click URL.
        assertEquals(Log.DEBUG, logs.get(0).type);
    }

    @Test
    public void dispatcherDeliversThePendingValue() {
        LiveData<String> data = new LiveData<>();
        final List<String> seen = new ArrayList<>();
        data.observeForever(new Observer<String>() {
            @Override
            public void onChanged(String value) {
                seen.add(value);
            }
        });
        // Setting the pending field directly; running the dispatcher moves it into the value,
        // notifies the forever observer once and resets pending to NOT_SET.
        data.mPendingData = "posted";
        new PendingDataDispatcher(data).run();
        assertEquals("posted", data.getValue());
        assertSame(LiveData.NOT_SET, data.mPendingData);
        assertEquals("[posted]", seen.toString());
    }
}
