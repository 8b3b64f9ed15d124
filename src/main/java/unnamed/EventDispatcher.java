/*
 * Singleton that fans events out to registered EventObserver listeners and is itself an
 * EventObserver. Both onEvent and onJsonEvent forward their arguments unchanged to every key in
 * listeners. dispatch turns a PageSession into a "page" JSON event that goes through the same
 * path.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class EventDispatcher implements EventObserver {
    /**
     * volatile is required by the double-checked locking in getInstance, so other threads see a
     * fully built instance.
     */
    public static volatile EventDispatcher instance;
    /**
     * Observers are the keys of a WeakHashMap, so an observer with no other references can drop
     * out without being removed. Only the keys are read.
     */
    public Map<EventObserver, Object> listeners = new WeakHashMap<>();

    public static EventDispatcher getInstance() {
        if(instance == null) {
            synchronized(EventDispatcher.class) {
                if(instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }

        return instance;
    }

    @Override
    public void onEvent(@NonNull String adId, @NonNull String event, String ad_source, long position, long queuePosition, String composite) {
        Iterator iterator = this.listeners.keySet().iterator();

        while(iterator.hasNext()) {
            EventObserver next = (EventObserver)iterator.next();
            next.onEvent(adId, event, ad_source, position, queuePosition, composite);
        }

    }

    @Override
    public void onJsonEvent(@NonNull String event, @Nullable JSONObject data) {
        Iterator iterator = this.listeners.keySet().iterator();

        while(iterator.hasNext()) {
            EventObserver next = (EventObserver)iterator.next();
            next.onJsonEvent(event, data);
        }

    }

    /**
     * Hands a page visit of the activity tracker to the listeners as a "page" event.
     */
    public static void dispatch(PageSession session) {
        getInstance().onJsonEvent("page", session.toJson());
    }
}
