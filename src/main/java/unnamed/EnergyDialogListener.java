package unnamed;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.EnergyDialog;

/**
 * The coin quiz's energy dialog: its video adds 3 to the stored tili.
 */
public class EnergyDialogListener implements EnergyDialog.EnergyDialogListener {
    public final CoinDatiActivity activity;
    public final EnergyDialog dialog;

    public EnergyDialogListener(CoinDatiActivity activity, EnergyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onReward() {
        SpHelper.putInt("tili", SpHelper.getInt("tili", DatiConstants.maxTili) + 3);
        activity.mTili.setText(SpHelper.getInt("tili", DatiConstants.maxTili) + "/" + DatiConstants.maxTili);
        dialog.dismiss();
    }

    @Override
    public void close() {
    }
}
