/*
 * Show callback for the scratch list's ad. Only closing has an effect; shown and clicked do
 * nothing.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.ScratchCardListActivity;

/**
 * A closed ad card leaves the list.
 */
public class ScratchAdShowListener implements AdManager.AdInstance.ShowListener {
    public final ScratchCardListActivity activity;

    public ScratchAdShowListener(ScratchCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        // Cleared before the refresh so the rebuilt list no longer holds the ad card.
        activity.pendingAd = null;
        activity.refreshCardList();
    }
}
