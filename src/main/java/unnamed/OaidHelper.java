/*
 * Keeps the most recently loaded OAID id map in a volatile static field, and passes an OAID result
 * to every observer in a shared static list.
 */
package unnamed;

import com.bytedance.embedapplog.IOaidObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the last loaded OAID ids and tells the OAID observers.
 */
public final class OaidHelper {
    public static volatile Map<String, String> ids;
    public static final CopyOnWriteArrayList<IOaidObserver> observers = new CopyOnWriteArrayList<>();

    public static void saveOaid(Map<String, String> loaded) {
        // Stores a copy, so later changes to the caller's map do not show here; a null argument
        // clears the stored ids.
        ids = loaded == null ? null : new HashMap<>(loaded);
    }

    public static void notifyOaid(IOaidObserver.Oaid oaid) {
        // Iterates a snapshot of the copy-on-write list, so observers added or removed during the
        // loop do not affect it.
        for (IOaidObserver observer : observers) {
            observer.onOaidLoaded(oaid);
        }
    }
}
