/*
 * Callbacks for header bidding, keyed by line item name: one carries the bid response, the other
 * the failure as an AdError.
 */
package unnamed;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.HeaderBiddingResponse;

public interface HeaderBiddingListener {

    void onBidResponse(String lineItemName, HeaderBiddingResponse headerBiddingResponse);

    void onBidFailed(String lineItemName, AdError error);

}
