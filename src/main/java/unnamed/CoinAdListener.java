package unnamed;

import android.app.Activity;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * The ad between questions: a shown one is replaced by a new load.
 */
public class CoinAdListener implements AdListener {

    public final Activity activity;

    public CoinAdListener(DatiActivity activity) {
        this((Activity) activity);
    }

    protected CoinAdListener(Activity activity) {
        this.activity = activity;
    }

    /** The slot loaded again once the shown ad has closed. */
    protected String unitId() {
        return AppConfig.adUnit.getNextQuestionAdId();
    }

    @Override
    public void onAdClosed() {
        AdHelper.loadAd(activity, unitId(), this);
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
