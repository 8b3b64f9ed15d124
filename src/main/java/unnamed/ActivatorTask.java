/*
 * Polls once an hour, and only after the header config reports a nonzero register state. It sends
 * the header to the init config's active URI and checks the response against that same header.
 * When the check passes, the worker sets finished and check returns true.
 */
package unnamed;

import org.json.JSONObject;

public class ActivatorTask extends BaseWorker {

	@Override
	public long[] getIntervals() {
		return RetryIntervals.activator;
	}

    public ActivatorTask(WorkerEngine controller) {
        super(controller);
    }

	@Override
	public long getIntervalMs() {
		// 3600000 ms is one hour.
		return 3600000L;
	}

	@Override
	public String getName() {
		return "activator";
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public boolean check() {
		
		final HeaderConfig cfg = engine.headerConfig;
		// A register state of zero skips the request entirely and returns false.
		boolean cond = cfg.getRegisterState() != 0;
        if (cond) {
			InitConfig params = engine.getInitConfig();
			final JSONObject filters = cfg.getHeader();
			if (null != filters) {
				cond = ResponseChecker.check(NetworkClient.request(engine.context,
						cfg.getHeader(), new StringBuilder(params.getActiveUri()), true),
						filters);
			} else {
				LogUtils.error("U SHALL NOT PASS!", null);
				cond = false;
			}
		}
        if (cond) {
            finished = true;
        }
		return cond;
	}

}
