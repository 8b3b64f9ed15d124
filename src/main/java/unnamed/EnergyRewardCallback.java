package unnamed;

import com.ixmerix.dati.money.billionaire.view.dialog.EnergyDialog;

/**
 * The energy dialog's video: once it has rewarded and closed, the listener gets the energy.
 */
public class EnergyRewardCallback extends PaidVideoListener {

    public final EnergyDialog dialog;

    public EnergyRewardCallback(EnergyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void onPaidAndClosed() {
        EnergyDialog.getListener(dialog).onReward();
    }
}
