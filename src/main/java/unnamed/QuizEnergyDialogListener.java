package unnamed;

import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.EnergyDialog;

/**
 * The quiz screens' energy dialog, as DatiEnergyListener is the tab's: the video gives 3 points,
 * shown in the screen's tili label.
 */
public class QuizEnergyDialogListener implements EnergyDialog.EnergyDialogListener {

    public final TextView tili;
    public final EnergyDialog dialog;

    public QuizEnergyDialogListener(DatiActivity activity, EnergyDialog dialog) {
        this(activity.mTili, dialog);
    }

    protected QuizEnergyDialogListener(TextView tili, EnergyDialog dialog) {
        this.tili = tili;
        this.dialog = dialog;
    }

    @Override
    public void onReward() {
        SpHelper.putInt("tili", SpHelper.getInt("tili", DatiConstants.maxTili) + 3);
        tili.setText(SpHelper.getInt("tili", DatiConstants.maxTili) + "/" + DatiConstants.maxTili);
        dialog.dismiss();
    }

    @Override
    public void close() {
    }
}
