/*
 * Combines the AdQueue contract with BlockingQueue under one type.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

public interface ExtendedQueue extends AdQueue, BlockingQueue {
}
