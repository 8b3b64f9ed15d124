package unnamed;

import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * Header bidding took too long: the waterfall starts without the outstanding bids.
 */
public class TimeoutTask implements Runnable {
    public final AdMediator mediator;

    public TimeoutTask(AdMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void run() {
        LogUtil.d(mediator.logTag, "HeaderBidding TimeOut, Start Normal Waterfall");
        if (AdMediator.MediatorHandler.isHandlerPaused(mediator.handler)) {
            AdMediator.MediatorHandler.startHandler(mediator.handler);
        }
    }
}
