package unnamed;

import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * A video listener the quiz screen keeps; no event of it needs handling.
 */
public class TipAdListener extends SimpleRewardedVideoAdListener {

    public final DatiActivity activity;

    public TipAdListener(DatiActivity activity) {
        this.activity = activity;
    }
}
