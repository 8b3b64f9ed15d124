/*
 * A Runnable that writes all events in one SharedPreferences edit, each event's JSON under its id
 * turned into a string key.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

/**
 * Writes download events to the store's preferences, each under its id.
 */
public class SaveEventsTask implements Runnable {
    public final DownloadEventStore store;
    public final List<DownloadEvent> events;

    public SaveEventsTask(DownloadEventStore store, List<DownloadEvent> events) {
        this.store = store;
        this.events = events;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = store.prefs().edit();
        for (DownloadEvent event : events) {
            editor.putString(String.valueOf(event.id), event.toJson().toString());
        }
        // apply saves asynchronously. An event whose id is already stored, or repeats an earlier
        // one in the list, replaces the value.
        editor.apply();
    }
}
