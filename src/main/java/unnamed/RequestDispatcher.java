package unnamed;

/**
 * Hands a queued request on to a producer.
 */
public interface RequestDispatcher {
    void deliver(Producer<?> producer, RequestInfo request);

    /**
     * Delivers queued requests through its dispatcher.
     */
    class Callback {
        public final RequestDispatcher dispatcher;

        public Callback(RequestDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
