/*
 * Handles the energy dialog's reward by adding 3 to the stored "tili" count, showing it as
 * current/max on the fragment, then dismissing the dialog; close does nothing.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.DatiFragment;
import com.ixmerix.dati.money.billionaire.view.dialog.EnergyDialog;

public class DatiEnergyListener implements EnergyDialog.EnergyDialogListener {
    public final EnergyDialog dialog;
    public final DatiFragment fragment;

    public DatiEnergyListener(DatiFragment fragment, EnergyDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onReward() {
        // When nothing is stored, the count starts from DatiConstants.maxTili and is not clamped
        // afterwards, so if the maximum were 10 a reward would store 13.
        SpHelper.putInt("tili", SpHelper.getInt("tili", DatiConstants.maxTili) + 3);
        fragment.mTili.setText(SpHelper.getInt("tili", DatiConstants.maxTili) + "/" + DatiConstants.maxTili);

        dialog.dismiss();
    }

    @Override
    public void close() {

    }
}
