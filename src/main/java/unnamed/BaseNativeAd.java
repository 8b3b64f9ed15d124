package unnamed;

import android.content.Context;

import com.tornerel.ads.core.api.model.ILineItem;

/**
 * Base of the interstitial, rewarded video and feed-list adapters.
 */
public abstract class BaseNativeAd extends AdAdapter {
    public BaseNativeAd(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }
}
