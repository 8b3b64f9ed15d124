/*
 * Fans the callbacks of one shared request out to every registered consumer. It keeps the shared
 * context's prefetch, intermediate-results and priority settings derived from the consumers' own
 * contexts. The static update methods recompute a setting under the owner's lock and return
 * whatever the context's setter returns, for the caller to invoke afterwards; they return null
 * once the shared context has been cleared. A final result, a failure or a cancellation empties
 * the consumer set and clears the shared context, so later updates do nothing.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Lets several consumers share one pipeline request.
 */
public class MultiplexProducer {

    /**
     * The consumers of one shared request and the context of that request. The shared context is
     * prefetch only while every consumer's context is, expects intermediate results while any of
     * them does, and takes the highest priority among them.
     */
    public static class Multiplexer {
        /**
         * A copy-on-write set holds each pair once, and iterating it never throws while another
         * thread adds or removes pairs.
         */
        public final Set<Pair<Consumer, ProducerContext>> consumerContextPairs = new CopyOnWriteArraySet<>();
        public ProducerContext sharedContext;

        public static Set<Pair<Consumer, ProducerContext>> getConsumerContextPairs(Multiplexer owner) {
            return owner.consumerContextPairs;
        }

        public static ProducerContext getSharedContext(Multiplexer owner) {
            return owner.sharedContext;
        }

        public static List<ContextCallbacks> updatePrefetch(Multiplexer owner) {
            synchronized (owner) {
                if (owner.sharedContext == null) {
                    return null;
                }
                // Starts at true and ANDs each pair's flag, so one non-prefetch consumer turns
                // prefetch off, and an empty set leaves it true.
                boolean prefetch = true;
                for (Pair<Consumer, ProducerContext> pair : owner.consumerContextPairs) {
                    prefetch &= pair.second.prefetch;
                }
                return owner.sharedContext.setPrefetch(prefetch);
            }
        }

        public static List<ContextCallbacks> updateIntermediateResultsExpected(Multiplexer owner) {
            synchronized (owner) {
                if (owner.sharedContext == null) {
                    return null;
                }
                // Starts at false and ORs each pair's flag, so an empty set gives false.
                boolean expected = false;
                for (Pair<Consumer, ProducerContext> pair : owner.consumerContextPairs) {
                    expected |= pair.second.intermediateResultsExpected;
                }
                return owner.sharedContext.setIntermediateResultsExpected(expected);
            }
        }

        public static List<ContextCallbacks> updatePriority(Multiplexer owner) {
            synchronized (owner) {
                if (owner.sharedContext == null) {
                    return null;
                }
                // Lower ordinal counts as higher priority here: a pair only replaces the running
                // value when its ordinal is below it, and with no pairs LOW is set.
                Priority highest = Priority.LOW;
                for (Pair<Consumer, ProducerContext> pair : owner.consumerContextPairs) {
                    if (pair.second.priority.ordinal() < highest.ordinal()) {
                        highest = pair.second.priority;
                    }
                }
                return owner.sharedContext.setPriority(highest);
            }
        }

        /**
         * Passes a result to every consumer; after the last result the consumers are let go.
         */
        public void onNextResult(Object result, boolean isLast) {
            // takePairs snapshots the pairs under the lock, and the consumers are called after it
            // is released; when isLast is false the pairs stay registered for later results.
            for (Pair<Consumer, ProducerContext> pair : takePairs(this, isLast)) {
                pair.first.onNewResult(result, isLast);
            }
        }

        public static void onFailure(Multiplexer owner, Throwable error) {
            for (Pair<Consumer, ProducerContext> pair : takePairs(owner, true)) {
                pair.first.onFailure(error);
            }
        }

        public static void onCancellation(Multiplexer owner) {
            for (Pair<Consumer, ProducerContext> pair : takePairs(owner, true)) {
                pair.first.onCancellation();
            }
        }

        public static void onProgressUpdate(Multiplexer owner, float progress) {
            // Progress is not a final event, so the pairs and the shared context are kept.
            for (Pair<Consumer, ProducerContext> pair : takePairs(owner, false)) {
                pair.first.onProgressUpdate(progress);
            }
        }

        private static List<Pair<Consumer, ProducerContext>> takePairs(Multiplexer owner, boolean finished) {
            synchronized (owner) {
                // The snapshot is copied before any clearing, so a finishing event still reaches
                // every consumer that was registered at that moment.
                List<Pair<Consumer, ProducerContext>> pairs = new ArrayList<>(owner.consumerContextPairs);
                if (finished) {
                    owner.consumerContextPairs.clear();
                    // Clearing the shared context makes every later update method return null.
                    owner.sharedContext = null;
                }
                return pairs;
            }
        }
    }
}
