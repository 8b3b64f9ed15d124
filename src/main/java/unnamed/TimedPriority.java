/*
 * Named entry carrying a duration in milliseconds, ordered by that duration and printed as the
 * duration followed by the name.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Locale;

public final class TimedPriority extends BaseEntry implements Serializable, Comparable {
    public static final long serialVersionUID = 0L;
    public final int durationMs;

    public TimedPriority(@NonNull String name, int durationMs) {
        // Without an explicit priority, the entry gets the default level.
        this(BaseEntry.Level.DEFAULT, name, durationMs);
    }

    public TimedPriority(@NonNull int priority, @NonNull String name, int durationMs) {
        super(priority, name);
        this.durationMs = durationMs;
    }

    @Override
    public final int compareTo(@NonNull Object other) {
        // The cast means comparing with any object that is not a TimedPriority throws
        // ClassCastException.
        int durationMs = ((TimedPriority) other).durationMs;
        // Subtraction gives ascending order by duration, for example 30 against 50 gives -20;
        // priority and name are ignored.
        return this.durationMs - durationMs;
    }

    @Override
    public final String toString() {
        // Locale.US keeps the number format the same whatever the device locale.
        return String.format(Locale.US, "%dms: %s", this.durationMs, this.name);
    }
}
