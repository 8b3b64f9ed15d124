package unnamed;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.EnergyDialog;

/**
 * The coin quiz's energy dialog: its video adds 3 to the stored tili, as the quiz screen's does.
 */
public class EnergyDialogListener extends QuizEnergyDialogListener {
    public EnergyDialogListener(CoinDatiActivity activity, EnergyDialog dialog) {
        super(activity.mTili, dialog);
    }
}
