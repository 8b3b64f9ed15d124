/*
 * Predicate over a possibly null object that returns true on a match.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface ObjectFilter {
    boolean matches(@Nullable Object o);
}
