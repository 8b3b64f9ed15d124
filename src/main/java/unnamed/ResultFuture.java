/*
 * Each setter maps to one complete call: a value, an exception, or cancellation with neither.
 */
package unnamed;

/**
 * A future completed from outside.
 */
public class ResultFuture extends ChainedFuture {
    public void set(Object value) {
        complete(value, null, false);
    }

    public void setException(Throwable exception) {
        complete(null, exception, false);
    }

    public void setCancelled() {
        complete(null, null, true);
    }
}
