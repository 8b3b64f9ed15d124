/*
 * A Runnable that removes the listed download events from the store's SharedPreferences in one
 * edit.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

/**
 * Deletes download events from the store's preferences by id.
 */
public class RemoveEventsTask implements Runnable {
    public final DownloadEventStore store;
    public final List<String> eventIds;

    public RemoveEventsTask(DownloadEventStore store, List<String> eventIds) {
        this.store = store;
        this.eventIds = eventIds;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = store.prefs().edit();
        for (String id : eventIds) {
            editor.remove(id);
        }
        // apply commits all removals together and writes to disk asynchronously.
        editor.apply();
    }
}
