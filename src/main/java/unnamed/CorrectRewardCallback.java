package unnamed;

import android.app.Dialog;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;

/**
 * A right answer's coins are paid: as the extra reward, the next question follows.
 */
public class CorrectRewardCallback extends ExtraRewardCallback {

    public CorrectRewardCallback(CoinDatiActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
