package unnamed;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;

/**
 * The coin quiz's interstitial: a shown one is replaced by a new load.
 */
public class CoinDatiAdListener implements AdListener {

    public final CoinDatiActivity activity;

    public CoinDatiAdListener(CoinDatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        AdHelper.loadAd(activity, AppConfig.adUnit.getInterstitialUnitId(), this);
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
