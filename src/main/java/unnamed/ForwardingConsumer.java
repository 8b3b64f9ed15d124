/*
 * Consumer that passes every failure, result, cancellation and progress update straight to its
 * owning MultiplexProducer.Multiplexer. Failure, cancellation and progress go through static
 * helpers, and results go through the instance method onNextResult.
 */
package unnamed;

public class ForwardingConsumer extends BaseConsumer {
    public final MultiplexProducer.Multiplexer owner;

    public ForwardingConsumer(MultiplexProducer.Multiplexer owner){
        this.owner = owner;
    }

    @Override
    public void handleFailure(Throwable error) {
        MultiplexProducer.Multiplexer.onFailure(owner, error);
    }

    @Override
    public void handleResult(Object result, boolean isLast) {
        owner.onNextResult(result, isLast);
    }

    @Override
    public void handleCancellation() {
        MultiplexProducer.Multiplexer.onCancellation(owner);
    }

    @Override
    public void handleProgress(float progress) {
        MultiplexProducer.Multiplexer.onProgressUpdate(owner, progress);
    }
}
