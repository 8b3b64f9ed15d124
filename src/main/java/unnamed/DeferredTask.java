/*
 * Runnable that sends its stored report through Reporter.instance and swallows any Throwable from
 * the send.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final String payload;

    public DeferredTask(final String report) {
        this.payload = report;
    }


    @Override
    public void run() {
        try {
            Reporter.instance.report(payload);
        } catch (Throwable sending) {
            // failures are ignored
        }
    }
}
