/*
 * Turns the activity lifecycle into page sessions held in static fields shared by every instance.
 * On resume, a PageSession named after the activity class opens with the previous page's name and
 * is dispatched. On pause, a finished copy with its duration is dispatched and lastPageName is
 * updated for the next session. Start and stop keep a count of started activities, showing the
 * picker when the first one starts and hiding it and resetting the history once none remain.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.bytedance.embedapplog.IPicker;

import java.util.HashSet;

public class PageSessionTracker implements Application.ActivityLifecycleCallbacks {
    public static String lastPageName;
//    activty 对象的hash值
    public final static HashSet<Integer> createdActivities = new HashSet<>(8);
    /**
     * -1 together with a null currentActivity means no top-level activity is currently resumed.
     */
    public static int currentDecorHash = -1;
    public static Object currentActivity;
    public static PageSession currentSession;
    public static long lastResumeTime;
    public static int activeCount;
    public static String lastPageKey;
    public static long lastPauseTime;

    public static PageSession pausedSession;
    public static Object pausedActivity;
    public final IPicker picker;

    public PageSessionTracker(IPicker picker) {
        this.picker = picker;
    }
    /**
     * Works on a copy, so the open session's start timestamp is kept. For example, a start of 1000
     * and an end of 4000 give a copy with timestamp 4000 and duration 3000. A negative difference
     * leaves the copied duration as it was and logs instead.
     */
    public static PageSession finishSession(PageSession session, long endTime) {
        PageSession finished = (PageSession) session.copy();
        finished.timestamp = endTime;
        long duration = endTime - session.timestamp;
        if (duration >= 0) {
            finished.duration = duration;
        } else {
            ErrorLogger.log(null);
        }
        EventDispatcher.dispatch(finished);
        return finished;
    }

    /**
     * The key is appended after a colon only when it is non-empty, so "Main" with "tab" becomes
     * "Main:tab". Duration -1 marks the session as still open, and a null previous page is stored
     * as an empty string.
     */
    public static PageSession createSession(String name, String key, long createTime, String lastPageName) {
        PageSession session = new PageSession();
        if (!TextUtils.isEmpty(key)) {
            session.pageName = name + ":" + key;
        } else {
            session.pageName = name;
        }
        session.timestamp = createTime;
        session.duration = -1L;
        session.lastPage = lastPageName == null ? "" : lastPageName;
        EventDispatcher.dispatch(session);
        return session;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        final int code = activity.hashCode();
        PageSessionTracker.createdActivities.add(code);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        PageSessionTracker.createdActivities.remove(activity.hashCode());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (pausedSession != null) {
            ignore(pausedActivity);
        }
        // With no open session, such as a pause without a preceding resume, nothing is recorded
        // and lastPageName keeps its old value.
        if (currentSession == null) return;
        // Saved before the session is finished so that the next resumed page records this one as
        // its previous page.
        PageSessionTracker.lastPageName = currentSession.pageName;
        lastPauseTime = System.currentTimeMillis();
        finishSession(currentSession, lastPauseTime);
        currentSession = null;
        // Only top-level activities set the window tracking on resume, so only their pause clears
        // it.
        if (!activity.isChild()) {
            currentDecorHash = -1;
            currentActivity = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final long time = System.currentTimeMillis();
        PageSessionTracker.currentSession = createSession(activity.getClass().getName(), "", time, PageSessionTracker.lastPageName);
        final Integer code = activity.hashCode();
        // remove returns true only for the first resume after onActivityCreated. backFlag is
        // therefore 0 for a freshly created page and 1 when an existing activity comes back to the
        // front.
        final boolean remove = PageSessionTracker.createdActivities.remove(code);
        currentSession.backFlag = !remove ? 1 : 0;
        if (activity.isChild()) {
            return;
        }
        try {
            final Window window = activity.getWindow();
            currentDecorHash = window.getDecorView().hashCode();
            currentActivity = activity;
        } catch (Exception throwable) {
            ErrorLogger.log(throwable);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // activeCount is static, so this counts across all tracker instances; going from 0 to 1
        // shows the picker.
        this.activeCount++;
        if (activeCount == 1 && this.picker != null) {
            this.picker.show(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
//        lastPageName 在 pause 的时候被赋值
        if(lastPageName == null) {
            return;
        }
        activeCount--;
        // Reaching zero means no started activity is left, so the page history and times are
        // cleared before the next foreground visit.
        if(activeCount <= 0) {
            PageSessionTracker.lastPageName = null;
            lastPageKey = null;
            lastResumeTime = 0;
            lastPauseTime = 0;
            if(picker != null) {
                picker.show(false);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
    public static void ignore(Object activity) {

    }
}
