package unnamed;

import android.support.annotation.Nullable;

/** The outcome of a load: a value, or the error that stopped it. */
public class CompositionTask<V> {
    @Nullable
    public final V value;
    @Nullable
    public final Throwable exception;

    public CompositionTask(V value) {
        this.value = value;
        this.exception = null;
    }

    public CompositionTask(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
