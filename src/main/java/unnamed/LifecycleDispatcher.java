/*
 * Broadcasts start, stop and destroy to weakly held listeners, and keeps the current state in
 * started and destroyed. A listener that registers gets one immediate callback for the current
 * state: destroyed is checked before started, and otherwise it receives onStop. Each broadcast
 * iterates a snapshot from CollectionUtils rather than the live set.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleDispatcher implements LifecycleHost {
    public boolean started;
    public boolean destroyed;
    /**
     * With weak keys, a listener that is no longer referenced elsewhere drops out without
     * unregister being called.
     */
    public final Set<LifecycleCallback> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleCallback, Boolean>());

    @Override
    public void register(LifecycleCallback listener) {
        listeners.add(listener);
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void unregister(LifecycleCallback listener) {
        listeners.remove(listener);
    }


    public void stop() {
        started = false;
        Iterator i = CollectionUtils.getSnapshot(listeners).iterator();
        while (i.hasNext()) {
            LifecycleCallback listener = (LifecycleCallback) i.next();
            listener.onStop();
        }
    }


    public void destroy() {
        // destroy leaves started unchanged. Register checks destroyed first, so a destroyed
        // dispatcher always answers new listeners with onDestroy.
        destroyed = true;
        Iterator i = CollectionUtils.getSnapshot(listeners).iterator();
        while (i.hasNext()) {
            LifecycleCallback listener = (LifecycleCallback) i.next();
            listener.onDestroy();
        }
    }


    public void start() {
        started = true;
        Iterator i = CollectionUtils.getSnapshot(listeners).iterator();
        while (i.hasNext()) {
            LifecycleCallback listener = (LifecycleCallback) i.next();
            listener.onStart();
        }
    }
}
