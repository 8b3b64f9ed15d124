package unnamed;

import com.tornerel.ads.core.api.listener.AdError;

/**
 * Adapter and mediator events, keyed by line item id.
 */
public interface AdEventListener {
    void onAdLoaded(String lineItemId);

    void onAdFailedToLoad(String lineItemId, AdError error);

    void onAdShown(String lineItemId);

    void onAdClicked(String lineItemId);

    void onAdClosed(String lineItemId);
}
