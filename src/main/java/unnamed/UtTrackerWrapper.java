/*
 * Static front for event tracking. initTracker must run first: it creates the event tracker, then
 * builds, starts and registers the UT tracker with fixed listeners and an hourly interval. Commit
 * methods send through eventTracker only while enabled is true, and they log any throwable. Timed
 * events pair commitEventBegin, which stores a start time and an optional parameter per key in
 * concurrent maps, with either end method, which removes both entries and commits the elapsed
 * milliseconds.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UtTrackerWrapper {
    /**
     * This stays null until initTracker succeeds, so earlier commits raise a NullPointerException
     * that is caught and logged.
     */
    public static EventTracker eventTracker;

    /**
     * Only commitTimedEvent and commitDauEvent check this flag, so begin and end still record
     * times while it is off, and their commits are then dropped.
     */
    public static boolean enabled = true;

    public static UtTracker tracker;

    public static final UtTracker.SessionListener sessionListener = new DefaultSessionListener();
    public static final UtTracker.EventListener eventListener = new DefaultEventListener();

    /**
     * A second begin for a key overwrites the start time, so the duration counts from the latest
     * begin. A begin with an empty parameter leaves any earlier parameter for that key in place.
     */
    public static Map beginTimes = new ConcurrentHashMap();
    public static Map beginParams = new ConcurrentHashMap();

    public static UtTracker getTracker(){
        return tracker;
    }

    public static void commitEvent(String name) {
        // A plain event is a timed event with zero duration and no parameters.
        commitTimedEvent(name, 0, null);
    }

    public static void commitTimedEvent(String name, long duration, Map params) {
        if (!enabled) {
            return;
        }
        try {

            eventTracker.commitEvent(name, duration, params);
        } catch (Throwable e) {
            Log.e("UTWrapper", "commitEvent " + name + " Exception " + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void commitDauEvent(String name, String msg) {
        if (!enabled) {
            return;
        }
        try {
            Map transArgs = new HashMap(1);
            // The message travels under the single key "uargs".
            transArgs.put("uargs", msg);
            eventTracker.commitDauEvent(name, transArgs);
        } catch (Throwable e) {
            Log.e("UTWrapper", "commitDAUEvent Exception " + e.getMessage());
            e.printStackTrace();
        }
    }


    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            // Any failure while reading the flags leaves the result false.
            debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Throwable e) {}
        return debuggable;
    }

    public static void commitActiveEvent() {
        UtTrackerWrapper.commitEvent("biz_active");
    }

    public static void initTracker(String appKey, String appVer, Application application) {
        try {

            // The tracker name and version are fixed values, not taken from the arguments.
            eventTracker = EventTrackerManager.getInstance(application).getTracker("feedback", "3.3.0");
            eventTracker.setGlobalProperty("appKey", appKey);
            Map transArgs = new HashMap();
            transArgs.put("sdkId", "feedback");
            transArgs.put("sdkVer", "3.3.0");
            LogUtil.d("UTWrapper", "call utInit");

            UtTracker.Builder builder = new UtTracker.Builder();
            builder.setAppKey(appKey);
            builder.setAppVersion(appVer);
            // 60 * 60 * 1000 is 3,600,000 ms, one hour.
            builder.setInterval(60 * 60 * 1000L);
            builder.setArgs(transArgs);
            tracker = builder.build();
            // If any step throws, the steps after it are skipped and the failure is only logged.
            tracker.start();
            tracker.addSessionListener(sessionListener);
            tracker.addEventListener(eventListener);
            tracker.register(application);
        } catch (Throwable e) {
            Log.e("UTWrapper", "utInit Exception " + e.getMessage());

            e.printStackTrace();
        }
    }

    public static void commitEventBegin(String eventKey, String paramObj) {
        try {
            if (TextUtils.isEmpty(eventKey)) {
                return;
            }
            // The start time is wall-clock milliseconds, the same clock the end methods subtract
            // from.
            beginTimes.put(eventKey, Long.valueOf(System.currentTimeMillis()));
            if (!TextUtils.isEmpty(paramObj)) {
                beginParams.put(eventKey, paramObj);
            }
        } catch (Exception e) {
            LogUtil.e("UTWrapper", "commitEventBegin " + e.getMessage());
        }
    }


    public static void commitEventEndWithParams(String eventKey, Map argMap) {
        try {
            if (TextUtils.isEmpty(eventKey)) {
                return;
            }
            // The begin parameter is not sent here, but is consumed so a later end cannot send it.
            beginParams.remove(eventKey);
            // Taken out in one step, so an end running beside a begin neither misses nor drops it.
            Long beginTime = (Long) beginTimes.remove(eventKey);
            // An end with no matching begin, or a second end, finds no time and commits nothing.
            if (beginTime != null) {
                // For example, a begin at 1,000 ms and an end at 1,250 ms commit a duration of 250
                // with argMap as given.
                commitTimedEvent(eventKey, System.currentTimeMillis() - beginTime.longValue(), argMap);
            }
        } catch (Exception e) {
            LogUtil.e("UTWrapper", "commitEventEndWithParam: " + e.getMessage());
        }
    }


    public static boolean setEnabled(boolean enabled) {
        UtTrackerWrapper.enabled = enabled;
        // Returns the value just stored, not the previous one.
        return enabled;
    }

    public static void commitEventEnd(String eventKey) {
        try {
            if (TextUtils.isEmpty(eventKey)) {
                return;
            }
            String lastParamObj = (String) beginParams.remove(eventKey);
            Long beginTime = (Long) beginTimes.remove(eventKey);
            if (beginTime != null) {
                long duration = System.currentTimeMillis() - beginTime.longValue();

                Map argMap = null;
                // After begin("load", "cold"), the end sends {"type": "cold"}; without a parameter
                // the map stays null.
                if (!TextUtils.isEmpty(lastParamObj)) {
                    argMap = new HashMap();
                    argMap.put("type", lastParamObj);
                }

                commitTimedEvent(eventKey, duration, argMap);
            }

        } catch (Exception e) {
            LogUtil.e("UTWrapper", "commitEventEnd " + e.getMessage());
        }
    }

    public static void commitMapEvent(String eventName, Map msgMap) {
        // Sends the map as is, with zero duration.
        commitTimedEvent(eventName, 0, msgMap);
    }

    public static void commitMessageEvent(String eventName, String msg) {
        Map msgMap = new HashMap(1);
        // The message is wrapped as a single "msg" entry.
        msgMap.put("msg", msg);
        commitTimedEvent(eventName, 0, msgMap);
    }
}
