/*
 * Sends each event and page view both to the log and to the statistics service through one shared
 * instance. The three-argument event packs group and label into the parameter map. Page start and
 * page end use the activity's simple class name as the page name, so both calls for a page must
 * come from the same activity class.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.ixmerix.dati.money.billionaire.App;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics events and page views: each goes to the log and to the statistics service.
 */
public class Analytics {

    private static final String TAG = "Analytics";
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void onEvent(String event) {
        onEvent(event, null);
    }

    public void onEvent(String event, Map<String, String> params) {
        Log.d(TAG, event + (params == null ? "" : " " + params));
        // The event name is also used as its label, with a count of 1; params may be null.
        StatService.onEvent(App.getAppContext(), event, event, 1, params);
    }

    /** An event with its group and a label. */
    public void onEvent(String event, String group, String label) {
        Map<String, String> params = new HashMap<>();
        params.put("group", group);
        params.put("label", label);
        onEvent(event, params);
    }

    public void onPageStart(Activity activity) {
        Log.d(TAG, "page start " + activity.getClass().getSimpleName());
        StatService.onPageStart(activity, activity.getClass().getSimpleName());
    }

    public void onPageEnd(Activity activity) {
        Log.d(TAG, "page end " + activity.getClass().getSimpleName());
        StatService.onPageEnd(activity, activity.getClass().getSimpleName());
    }
}
