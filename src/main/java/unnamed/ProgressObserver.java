package unnamed;

/**
 * Forwards every consumer callback from the inner producer to the owning multiplexer.
 */
public class ProgressObserver extends BaseConsumer {
    public final ResultMultiplexer owner;

    public ProgressObserver(ResultMultiplexer owner){
        this.owner = owner;
    }

    @Override
    public void handleFailure(Throwable error) {
        ResultMultiplexer.onFailure(owner, error);
    }

    @Override
    public void handleResult(Object result, boolean isLast) {
        // Results go through an instance method, while the other callbacks use static accessors on
        // the multiplexer.
        owner.onNextResult(result, isLast);
    }

    @Override
    public void handleCancellation() {
        ResultMultiplexer.onCancellation(owner);
    }

    @Override
    public void handleProgress(float progress) {
        ResultMultiplexer.onProgressUpdate(owner, progress);
    }
}
