package unnamed;

import com.tornerel.ads.core.api.ad.CLConfig;
import com.tornerel.ads.core.api.requestfilter.LineItemFilter;

/**
 * Cache-level mode: no header bidding, and as many line items requested at once as ads are to be
 * cached.
 */
public class CLMediator<T extends AdAdapter> extends AdMediator<T> {
    public final CLConfig clConfig;

    public CLMediator(AdUnit adUnit, LineItemFilter lineItemFilter, CLConfig clConfig, AdLoader<T> adLoader) {
        super(adUnit, lineItemFilter, adLoader);
        this.clConfig = clConfig;
        requestLimit = Math.max(requestLimit, clConfig.getCacheCount());
    }
}
