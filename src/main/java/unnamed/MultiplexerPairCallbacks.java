/*
 * Callbacks registered for one consumer and context pair of a MultiplexProducer.Multiplexer. A
 * change to priority, prefetch or the intermediate-results flag makes the owner recompute the
 * shared value, and the returned callbacks are then invoked. On cancellation the pair is removed
 * under the owner's lock. The shared context is cancelled only when no pairs remain; otherwise the
 * shared settings are recomputed for the remaining pairs. The removed pair's consumer is then told
 * of the cancellation.
 */
package unnamed;

import android.util.Pair;

import java.util.List;

public class MultiplexerPairCallbacks extends ContextCallbacks {
    public final MultiplexProducer.Multiplexer owner;
    public final Pair pair;

    public MultiplexerPairCallbacks(MultiplexProducer.Multiplexer owner, Pair pair){
        this.owner = owner;
        this.pair = pair;
    }

    @Override
    public void onIntermediateResultsExpectedChanged() {
        ProducerContext.callOnIntermediateResultsExpectedChanged(MultiplexProducer.Multiplexer.updateIntermediateResultsExpected(owner));
    }

    @Override
    public void onCancellationRequested() {
        boolean removed = false;
        ProducerContext contextToCancel;
        List prefetchCallbacks = null;
        List priorityCallbacks = null;
        List intermediateResultsCallbacks = null;
        // State changes happen while the owner's lock is held. The callbacks, the context cancel
        // and the consumer notification all run after the lock is released.
        synchronized (owner){
            removed = MultiplexProducer.Multiplexer.getConsumerContextPairs(owner).remove(pair);
            // If the pair was already removed, nothing is recomputed and the consumer is not
            // notified a second time.
            if(removed){
                if(MultiplexProducer.Multiplexer.getConsumerContextPairs(owner).isEmpty()){
                    contextToCancel = MultiplexProducer.Multiplexer.getSharedContext(owner);
                }else{
                    prefetchCallbacks = MultiplexProducer.Multiplexer.updatePrefetch(owner);
                    priorityCallbacks = MultiplexProducer.Multiplexer.updatePriority(owner);
                    intermediateResultsCallbacks = MultiplexProducer.Multiplexer.updateIntermediateResultsExpected(owner);
                    contextToCancel = null;
                }
            }else{
                contextToCancel = null;
            }
        }
        // The three lists stay null unless the pair was removed and other pairs remain.
        ProducerContext.callOnPrefetchChanged(prefetchCallbacks);
        ProducerContext.callOnPriorityChanged(priorityCallbacks);
        ProducerContext.callOnIntermediateResultsExpectedChanged(intermediateResultsCallbacks);
        if(contextToCancel != null){
            contextToCancel.cancel();
        }
        if(removed){
            ((Consumer) pair.first).onCancellation();
        }
    }

    @Override
    public void onPriorityChanged() {
        ProducerContext.callOnPriorityChanged(MultiplexProducer.Multiplexer.updatePriority(owner));
    }

    @Override
    public void onPrefetchChanged() {
        ProducerContext.callOnPrefetchChanged(MultiplexProducer.Multiplexer.updatePrefetch(owner));
    }
}
