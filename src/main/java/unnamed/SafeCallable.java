/*
 * Runs the wrapped Callable only when the current session state differs from the saved one, and
 * reports the configured key and value first. The delegate's result and exceptions are dropped,
 * and call returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SafeCallable implements Callable {

	public final Callable delegate;

    public SafeCallable(Callable delegate) {
        this.delegate = delegate;
    }

	@Override
	public Object call() {
        if (!SessionState.current().equals(FeedbackHelper.savedState())) {
			StateReporter.report(ReportConfig.getKey(), ReportConfig.getValue());
			try {
				if (delegate != null) {
					delegate.call();
				}
			} catch (Exception ignore) { }
		}
		return null;
	}
}
