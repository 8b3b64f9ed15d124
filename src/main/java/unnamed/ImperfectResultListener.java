package unnamed;

import com.ixmerix.dati.money.billionaire.view.dialog.CoinResultDialog;

/**
 * The result of a round with misses: the same choices as a perfect one.
 */
public class ImperfectResultListener extends PerfectResultListener {

    public ImperfectResultListener(CoinDatiHandler handler, CoinResultDialog dialog) {
        super(handler, dialog);
    }
}
