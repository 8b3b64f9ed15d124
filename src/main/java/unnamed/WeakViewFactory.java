/*
 * Contract for creating view entries held only through weak references, with an overload that also
 * takes a time value.
 */
package unnamed;

import java.lang.ref.WeakReference;

public interface WeakViewFactory {
    WeakReference<ViewEntry> create(int type, Payload first, Payload second, int index, ViewConfig config);

    WeakReference<ViewEntry> create(int type, Payload first, Payload second, int index, ViewConfig config, long time);
}
