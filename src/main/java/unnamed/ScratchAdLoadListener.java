package unnamed;

import com.ixmerix.dati.money.billionaire.activity.ScratchCardListActivity;
import com.tornerel.ads.core.api.listener.AdError;

/**
 * Once the list's native ad has loaded, it is put among the cards.
 */
public class ScratchAdLoadListener implements AdManager.AdInstance.LoadListener {
    public final ScratchCardListActivity activity;

    public ScratchAdLoadListener(ScratchCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.pendingAd = activity.rewardAd;
        activity.refreshCardList();
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
    }
}
