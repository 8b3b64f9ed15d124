/*
 * Runnable that applies an async transform to a ChainedFuture and ties the result to a result
 * future. A null result completes the callback with null. A returned future gets a ChainCallback
 * listener that carries the chain on from it. A cancellation or other exception from the transform
 * cancels or fails the callback.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AsyncChainTask implements Runnable{

    public final Dependency dependency;
    public final ResultFuture callback;
    public final AsyncTransform chain;
    public final ChainedFuture task;

     public AsyncChainTask(
            Dependency dependency,
            ResultFuture callback,
            AsyncTransform chain,
            ChainedFuture task) {
        this.dependency = dependency;
        this.callback = callback;
        this.chain = chain;
        this.task = task;
    }

    @Override
    public void run() {
        if (dependency != null) {
            dependency.resolve();
            throw null;
        }
        try {
            final ChainedFuture nextTask = (ChainedFuture) chain.apply(task);
            if (nextTask == null) {
                callback.set(null);
                return;
            }
            nextTask.addListener(new ChainCallback(this));
        } catch (CancellationException exception) {
            callback.setCancelled();
        } catch (Exception exception) {
            callback.setException(exception);
        }
    }
}
