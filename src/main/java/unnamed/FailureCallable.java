package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the caller's failure callback, if any, when opening the feedback page failed.
 */
public final class FailureCallable implements Callable {

    public final Callable delegate;

    public FailureCallable(Callable delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object call() throws Exception {
        return delegate == null ? null : delegate.call();
    }
}
