/*
 * Forwards the upgrade dialog's two reward choices to DatiActivity. Collecting and doubling each
 * call the matching static helper with the coin amount, the fixed tag "upgrade_task_new" and the
 * dialog.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.UpgradeDialog;

public class UpgradeDialogListener implements UpgradeDialog.UpgradeRewardListener{
    public final DatiActivity activity;
    public final UpgradeDialog dialog;
    public UpgradeDialogListener(DatiActivity activity, UpgradeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCoinsCollected(int coins) {
        // This listener never dismisses the dialog; it only passes it on.
        DatiActivity.collectCoins(activity, coins, "upgrade_task_new", dialog);
    }

    @Override
    public void onCoinsDoubled(int coins) {
        DatiActivity.doubleCoins(activity, coins, "upgrade_task_new", dialog);
    }
}
