/*
 * Checks PageSessionTracker, registered as the application's activity lifecycle callbacks, and
 * EventDispatcher's fan-out to its listeners. A test observer collects "page" JSON events and
 * plain events, and an IPicker records each show call. Tracker state lives in static fields, so
 * setUp resets it and adds the observer to the dispatcher singleton before each test; tearDown
 * removes both.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.bytedance.embedapplog.IPicker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app log's page tracker on activity lifecycles, and its event dispatcher's fan-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageTrackingTest {
    /**
     * The data of each "page" JSON event, in the order received.
     */
    final List<JSONObject> pages = new ArrayList<>();
    final List<String> events = new ArrayList<>();
    final List<Boolean> pickerShown = new ArrayList<>();
    final EventObserver observer = new EventObserver() {
        @Override
        public void onEvent(String category, String tag, String label, long value, long extValue, String extJson) {
            // Joins all six arguments with "/", e.g. "umeng/click/button/3/4/{}".
            events.add(category + "/" + tag + "/" + label + "/" + value + "/" + extValue + "/" + extJson);
        }

        @Override
        public void onJsonEvent(String event, JSONObject data) {
            // Only "page" events are kept; other JSON events are ignored.
            if ("page".equals(event)) pages.add(data);
        }
    };
    PageSessionTracker tracker;

    @Before
    public void setUp() {
        // Static tracker fields persist across tests, so each one is reset here.
        PageSessionTracker.lastPageName = null;
        PageSessionTracker.currentSession = null;
        PageSessionTracker.activeCount = 0;
        PageSessionTracker.createdActivities.clear();
        // Listeners are the keys of the dispatcher's map; the value is unused here.
        EventDispatcher.getInstance().listeners.put(observer, null);
        tracker = new PageSessionTracker(new IPicker() {
            @Override
            public void show(boolean show) {
                pickerShown.add(show);
            }
        });
        ((Application) RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(tracker);
    }

    @After
    public void tearDown() {
        ((Application) RuntimeEnvironment.getApplication()).unregisterActivityLifecycleCallbacks(tracker);
        EventDispatcher.getInstance().listeners.remove(observer);
    }

    @Test
    public void tracksResumedAndPausedActivitiesAsPageVisits() throws Exception {
        // setup runs create, start and resume, so one page event is sent on resume with duration
        // -1, since the visit is still open, and an empty referring page.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        String name = Activity.class.getName();
        assertEquals(1, pages.size());
        assertEquals(name, pages.get(0).getString("page_key"));
        assertEquals(-1L, pages.get(0).getLong("duration"));
        assertEquals("", pages.get(0).getString("refer_page_key"));
        assertEquals(0, pages.get(0).getInt("is_back"));
        assertEquals(first.get(), PageSessionTracker.currentActivity);

        // Pausing sends a second event that closes the visit with a non-negative duration and
        // clears the current activity.
        first.pause();
        assertEquals(2, pages.size());
        assertTrue(pages.get(1).getLong("duration") >= 0);
        assertEquals(null, PageSessionTracker.currentActivity);

        // Coming back to the same activity: the visit refers to the page before and, once
        // finished, is marked a return.
        first.resume();
        assertEquals(name, pages.get(2).getString("refer_page_key"));
        first.pause();
        assertEquals(1, pages.get(3).getInt("is_back"));

        // The picker shows with the first started activity and hides when the last one stops.
        first.stop();
        // One show(true) when the activity started and one show(false) when it stopped; after the
        // last stop the last page name is cleared.
        assertEquals(2, pickerShown.size());
        assertTrue(pickerShown.get(0));
        assertEquals(false, pickerShown.get(1));
        assertEquals(null, PageSessionTracker.lastPageName);
    }

    @Test
    public void finishingBeforeTheStartKeepsTheSessionOpen() {
        // The page name joins name and tab with ":", giving "Main:tab", started at 5000.
        PageSession open = PageSessionTracker.createSession("Main", "tab", 5000L, null);
        assertEquals("Main:tab", open.pageName);
        // Finishing at 7000 gives 7000 - 5000 = 2000.
        PageSession done = PageSessionTracker.finishSession(open, 7000L);
        assertEquals(2000L, done.duration);
        // Finishing at 4000, before the start, gives -1; and open itself still reads -1 after both
        // calls, so neither finish changed it.
        assertEquals(-1L, PageSessionTracker.finishSession(open, 4000L).duration);
        assertEquals(-1L, open.duration);
    }

    @Test
    public void dispatcherHandsEachEventToEveryListener() {
        final List<String> other = new ArrayList<>();
        EventObserver second = new EventObserver() {
            @Override
            public void onEvent(String category, String tag, String label, long value, long extValue, String extJson) {
                other.add(tag);
            }

            @Override
            public void onJsonEvent(String event, JSONObject data) {
                other.add(event);
            }
        };
        EventDispatcher.getInstance().listeners.put(second, null);
        // Both listeners get each event: the second records the tag from onEvent and the event
        // name from onJsonEvent.
        EventDispatcher.getInstance().onEvent("umeng", "click", "button", 3L, 4L, "{}");
        EventDispatcher.getInstance().onJsonEvent("launch", new JSONObject());
        // Removing the second listener before the asserts keeps it out of later tests.
        EventDispatcher.getInstance().listeners.remove(second);
        assertEquals("umeng/click/button/3/4/{}", events.get(0));
        assertEquals("[click, launch]", other.toString());
    }
}
