/*
 * Holds one pipeline request's changeable settings (prefetch, intermediate results, priority and
 * cancellation) and the callbacks that watch them. Each setter changes its value under the
 * object's lock. It returns a copy of the callbacks only when the value really changed, and the
 * caller then passes that list to the matching static callOn method outside the lock. cancel does
 * both steps itself: it marks the request under the lock, then notifies the callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of one request in the pipeline. A setter returns the callbacks to notify when the
 * value changed (null otherwise), so they can be called outside any lock.
 */
public class ProducerContext implements RequestInfo {
    public final String id;
    public final ImageRequest imageRequest;
    public final AdLogger logger;
    /**
     * Copied under the lock before any notification, so callbacks run over a snapshot that later
     * changes to this list do not touch.
     */
    public final List<ContextCallbacks> callbacks = new ArrayList<>();
    public boolean prefetch;
    public boolean intermediateResultsExpected;
    public Priority priority;
    public boolean cancelled;

    public ProducerContext(String id, ImageRequest imageRequest, AdLogger logger, boolean prefetch,
                           boolean intermediateResultsExpected, Priority priority) {
        this.id = id;
        this.imageRequest = imageRequest;
        this.logger = logger;
        this.prefetch = prefetch;
        this.intermediateResultsExpected = intermediateResultsExpected;
        this.priority = priority;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public AdLogger getLogger() {
        return logger;
    }

    @Override
    public ImageRequest getImageRequest() {
        return imageRequest;
    }

    public synchronized List<ContextCallbacks> setPrefetch(boolean value) {
        // Unchanged value gives null, so no callbacks fire. For example, setPrefetch(true) while
        // prefetch is already true returns null.
        if (value == prefetch) {
            return null;
        }
        prefetch = value;
        return new ArrayList<>(callbacks);
    }

    public synchronized List<ContextCallbacks> setIntermediateResultsExpected(boolean value) {
        if (value == intermediateResultsExpected) {
            return null;
        }
        intermediateResultsExpected = value;
        return new ArrayList<>(callbacks);
    }

    public synchronized List<ContextCallbacks> setPriority(Priority value) {
        // Compares enum constants by identity; the same priority again returns null.
        if (value == priority) {
            return null;
        }
        priority = value;
        return new ArrayList<>(callbacks);
    }

    public void cancel() {
        List<ContextCallbacks> toNotify;
        synchronized (this) {
            // Only the first call sets cancelled and notifies; every later call returns at once.
            if (cancelled) {
                return;
            }
            cancelled = true;
            toNotify = new ArrayList<>(callbacks);
        }
        // Runs outside the synchronized block, so other threads are not held on this object's lock
        // while the callbacks run.
        for (ContextCallbacks callback : toNotify) {
            callback.onCancellationRequested();
        }
    }

    public static void callOnPrefetchChanged(List<ContextCallbacks> callbacks) {
        // A null list from a setter means nothing changed, so nothing is called; the two methods
        // below follow the same rule.
        if (callbacks != null) {
            for (ContextCallbacks callback : callbacks) {
                callback.onPrefetchChanged();
            }
        }
    }

    public static void callOnIntermediateResultsExpectedChanged(List<ContextCallbacks> callbacks) {
        if (callbacks != null) {
            for (ContextCallbacks callback : callbacks) {
                callback.onIntermediateResultsExpectedChanged();
            }
        }
    }

    public static void callOnPriorityChanged(List<ContextCallbacks> callbacks) {
        if (callbacks != null) {
            for (ContextCallbacks callback : callbacks) {
                callback.onPriorityChanged();
            }
        }
    }
}
