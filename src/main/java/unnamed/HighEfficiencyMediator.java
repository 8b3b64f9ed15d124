package unnamed;

import com.tornerel.ads.core.api.requestfilter.LineItemFilter;

/**
 * High-efficiency mode: every line item is requested at once.
 */
public class HighEfficiencyMediator<T extends AdAdapter> extends AdMediator<T> {
    public HighEfficiencyMediator(AdUnit adUnit, LineItemFilter lineItemFilter, AdLoader<T> adLoader) {
        super(adUnit, lineItemFilter, adLoader);
        requestLimit = Math.max(requestLimit, getLineItemCount());
    }
}
