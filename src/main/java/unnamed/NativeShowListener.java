/*
 * When the full-screen ad activity reports that it closed, forwards the close to AdController
 * together with the owning runnable's manager and the line item's value.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.mixfull.MixFullAdActivity;
import com.tornerel.ads.core.api.model.ILineItem;

/**
 * The full-screen native ad was closed: reported past AdController's native/banner filter.
 */
public class NativeShowListener implements MixFullAdActivity.ShowListener {
    public final AdShowRunnable owner;
    public final ILineItem lineItem;

    public NativeShowListener(AdShowRunnable owner, ILineItem lineItem) {
        this.owner = owner;
        this.lineItem = lineItem;
    }

    @Override
    public void onClosed() {
        // The manager is read from the owner when the close happens, not when the listener is
        // built.
        AdController.notifySuperAdClosed(owner.manager, lineItem.getLineItem());
    }
}
