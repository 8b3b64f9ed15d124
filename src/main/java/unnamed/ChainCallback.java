package unnamed;

/**
 * Forwards the outcome of the next future of an {@link AsyncChainTask} to its callback.
 */
public class ChainCallback implements ChainedFuture.Listener {
    public final AsyncChainTask owner;

    public ChainCallback(AsyncChainTask owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(ChainedFuture future) {
        if (future.cancelled) {
            owner.callback.setCancelled();
        } else if (future.exception != null) {
            owner.callback.setException(future.exception);
        } else {
            owner.callback.set(future.value);
        }
    }
}
