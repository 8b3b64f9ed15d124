package unnamed;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;

/**
 * The coin quiz's interstitial: a shown one is replaced by a new load.
 */
public class CoinDatiAdListener extends CoinAdListener {

    public CoinDatiAdListener(CoinDatiActivity activity) {
        super(activity);
    }

    @Override
    protected String unitId() {
        return AppConfig.adUnit.getInterstitialUnitId();
    }
}
