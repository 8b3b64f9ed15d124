package unnamed;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * The ad between questions: a shown one is replaced by a new load.
 */
public class CoinAdListener implements AdListener {

    public final DatiActivity activity;

    public CoinAdListener(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        AdHelper.loadAd(activity, AppConfig.adUnit.getNextQuestionAdId(), this);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }
}
