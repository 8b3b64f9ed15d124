package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A usage-session tracker: set up by its builder, started, given listeners and registered with the
 * application.
 */
public class UtTracker {

    public interface SessionListener {
    }

    public interface EventListener {
    }

    public String appKey;
    public String appVersion;
    public long interval;
    public Map args;
    public boolean started;
    public Application application;
    public final List<SessionListener> sessionListeners = new ArrayList<>();
    public final List<EventListener> eventListeners = new ArrayList<>();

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

    public static class Builder {
        private final UtTracker tracker = new UtTracker();

        public Builder setAppKey(String appKey) {
            tracker.appKey = appKey;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            tracker.appVersion = appVersion;
            return this;
        }

        public Builder setInterval(long interval) {
            tracker.interval = interval;
            return this;
        }

        public Builder setArgs(Map args) {
            tracker.args = args;
            return this;
        }

        public UtTracker build() {
            return tracker;
        }
    }
}
