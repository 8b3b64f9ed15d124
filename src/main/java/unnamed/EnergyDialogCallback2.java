package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.EnergyDialog;

/**
 * The quiz screen's energy dialog, as DatiEnergyListener is the tab's: the video gives 3 points.
 */
public class EnergyDialogCallback2 implements EnergyDialog.EnergyDialogListener {

    public final DatiActivity activity;
    public final EnergyDialog dialog;

    public EnergyDialogCallback2(DatiActivity activity, EnergyDialog dialog) {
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
