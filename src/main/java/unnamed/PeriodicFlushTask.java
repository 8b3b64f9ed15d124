/*
 * Runs one flush pass over a StatsBuffer while holding the buffer's monitor. If something is
 * pending, it prepares and updates the buffer, and when shouldFlush agrees it flushes and resets
 * the pending count to zero.
 */
package unnamed;

import java.util.concurrent.Callable;

public class PeriodicFlushTask implements Callable<Void> {
  public final StatsBuffer buffer;

  public PeriodicFlushTask(StatsBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public Void call() throws Exception {
    synchronized (buffer) {
      // When nothing is pending there is nothing to do; the method returns null in every case.
      if (StatsBuffer.getPending(buffer) == null) {
        return null;
      }
      StatsBuffer.prepare(buffer);
      StatsBuffer.update(buffer);
      if (StatsBuffer.shouldFlush(buffer)) {
        StatsBuffer.flush(buffer);
        StatsBuffer.setPendingCount(buffer, 0);
      }
      return null;
    }
  }
}
