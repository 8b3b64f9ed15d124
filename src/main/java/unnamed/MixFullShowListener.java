/*
 * When the full-screen mixed ad activity reports that it closed, reports that close to
 * AdController for the stored line item.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.mixfull.MixFullAdActivity;
import com.tornerel.ads.core.api.model.ILineItem;

/**
 * The full-screen banner was closed: reported past AdController's native/banner filter.
 */
public class MixFullShowListener implements MixFullAdActivity.ShowListener {
    public final AdShowRunnable owner;
    public final ILineItem lineItem;

    public MixFullShowListener(AdShowRunnable owner, ILineItem lineItem) {
        this.owner = owner;
        this.lineItem = lineItem;
    }

    @Override
    public void onClosed() {
        // Passes the owning runnable's manager and the value unwrapped by getLineItem(), not the
        // ILineItem wrapper itself.
        AdController.notifySuperAdClosedAlt(owner.manager, lineItem.getLineItem());
    }
}
