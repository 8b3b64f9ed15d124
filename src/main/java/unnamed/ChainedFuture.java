/*
 * Its lock guards the done flag, the outcome fields and the listener list, and no listener is ever
 * called while that lock is held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A future that completes once, with a value, an exception or as cancelled, and then tells its
 * listeners.
 */
public class ChainedFuture {
    /** Told when the future completes. */
    public interface Listener {
        void onComplete(ChainedFuture future);
    }

    public final List<Listener> listeners = new ArrayList<>();
    public boolean done;
    public boolean cancelled;
    public Object value;
    public Throwable exception;

    /**
     * A listener added after completion is called at once on the caller's thread, so it never
     * waits for a completion that has already passed.
     */
    public void addListener(Listener listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }

    /**
     * Only the first call records an outcome and later calls return silently. The listeners are
     * copied and cleared under the lock, then called outside it, so a listener may call back into
     * this future.
     */
    public void complete(Object value, Throwable exception, boolean cancelled) {
        List<Listener> toTell;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.value = value;
            this.exception = exception;
            this.cancelled = cancelled;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Listener listener : toTell) {
            listener.onComplete(this);
        }
    }
}
