/*
 * Holds one tracking session's settings, copied from a Builder, along with listener lists, a
 * started flag and the registered Application. Each Builder setter returns the Builder, so the
 * calls chain up to build().
 */
package unnamed;

import android.app.Application;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user-tracking session of one app key: built with its settings, started, given listeners
 * and tied to the application.
 */
public class UtTracker {
    public final String appKey;
    public final String appVersion;
    public final long interval;
    public final Map args;
    /**
     * Copy-on-write lists let one thread add a listener while another iterates, without a
     * ConcurrentModificationException.
     */
    public final List<SessionListener> sessionListeners = new CopyOnWriteArrayList<>();
    public final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    /**
     * Set only by start(); nothing in this class resets it, and register and the listener calls do
     * not check it.
     */
    public boolean started;
    public Application application;

    /**
     * Values are copied once, so later Builder changes do not reach this tracker; the args map,
     * however, is the same object the Builder holds.
     */
    public UtTracker(Builder builder) {
        this.appKey = builder.appKey;
        this.appVersion = builder.appVersion;
        this.interval = builder.interval;
        this.args = builder.args;
    }

    public void start() {
        started = true;
    }

    public void addSessionListener(SessionListener listener) {
        sessionListeners.add(listener);
    }

    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    public void register(Application application) {
        this.application = application;
    }

    /** Listens to the tracker's sessions. */
    public interface SessionListener {
    }

    /** Listens to the tracker's events. */
    public interface EventListener {
    }

    public static class Builder {
        String appKey;
        String appVersion;
        long interval;
        Map args;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * No unit is attached to the interval here; if it is never set it stays 0.
         */
        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setArgs(Map args) {
            this.args = args;
            return this;
        }

        public UtTracker build() {
            return new UtTracker(this);
        }
    }
}
