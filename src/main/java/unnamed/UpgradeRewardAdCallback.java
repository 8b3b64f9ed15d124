package unnamed;

import com.ixmerix.dati.money.billionaire.view.dialog.UpgradeDialog;

/**
 * The level-up dialog's double video: once it has rewarded and closed, the coins are claimed twice.
 */
public class UpgradeRewardAdCallback extends PaidVideoListener {

    public final UpgradeDialog dialog;

    public UpgradeRewardAdCallback(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void onPaidAndClosed() {
        UpgradeDialog.getCallback(dialog).onCoinsDoubled(UpgradeDialog.getCoinAmount(dialog));
    }
}
