package unnamed;

import java.util.concurrent.Executor;

/**
 * Hands the events of transfer tasks to their callbacks.
 */
public class TransferDispatcher {
    /** Runs the callbacks, e.g. on the main thread. */
    public interface CallbackExecutor extends Executor {
    }
}
