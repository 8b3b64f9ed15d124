/*
 * Process-wide store for download events, kept in the private SharedPreferences file
 * sp_ad_download_event. Adds and removals are handed to TaskExecutor as SaveEventsTask and
 * RemoveEventsTask. loadEvents reads every stored entry synchronously. It expects each key to be a
 * numeric id and each value a JSON string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 用于保存需要缓存的下载事件
 */
public class DownloadEventStore {
    /**
     * The holder class defers creating the singleton until getInstance() first touches it, and
     * relies on class initialization to make that thread-safe.
     */
    private static class InstanceHolder {
        public static DownloadEventStore INSTANCE = new DownloadEventStore();

        public static DownloadEventStore getInstance() {
            return INSTANCE;
        }
    }

    public static DownloadEventStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public void add(DownloadEvent event) {
        // A single event is wrapped in a one-element list so it follows the same path as addAll.
        List<DownloadEvent> list = new ArrayList<>();
        list.add(event);
        addAll(list);
    }

    /**
     * 增加回传事件
     */
    public synchronized void addAll(List<DownloadEvent> eventList) {
        // Null or empty input schedules no task.
        if (eventList == null || eventList.isEmpty()) {
            return;
        }
        TaskExecutor.getInstance().execute(new SaveEventsTask(this,eventList));
    }

    public void removeAll(List<String> eventIdList) {
        if (eventIdList == null || eventIdList.isEmpty()) {
            return;
        }
        TaskExecutor.getInstance().execute(new RemoveEventsTask(this,eventIdList));
    }

    @NonNull
    public ConcurrentHashMap<Long, DownloadEvent> loadEvents() {
        ConcurrentHashMap<Long, DownloadEvent> eventMaps = new ConcurrentHashMap<>();
        try {
            SharedPreferences prefs = prefs();
            Map<String, ?> all = prefs.getAll();
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                try {
                    // An entry whose key is not a number, or whose value is not a JSON string,
                    // throws here and is skipped on its own. Ids of zero or below, and events for
                    // which fromJson returns null, are dropped as well.
                    long id = Long.valueOf(entry.getKey());
                    JSONObject jsonObject = new JSONObject((String) entry.getValue());
                    DownloadEvent event = DownloadEvent.fromJson(jsonObject);
                    if (id > 0 && event != null) {
                        eventMaps.put(id, event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never null; the map is empty when the preferences hold nothing or cannot be read.
        return eventMaps;
    }

    public final SharedPreferences prefs() {
        // MODE_PRIVATE limits the file to this app. The context comes from ContextHolder.
        return ContextHolder.getContext().getSharedPreferences("sp_ad_download_event", Context.MODE_PRIVATE);
    }
}
