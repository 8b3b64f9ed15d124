package unnamed;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinAnswerDialog;

import java.util.UUID;

/**
 * The wrong answer's dialog: the extra reward after its video, or straight on to the next question.
 */
public class CoinAnswerDialogListener implements CoinAnswerDialog.CoinAnswerListener {

    public final CoinDatiActivity activity;
    public final CoinAnswerDialog dialog;

    public CoinAnswerDialogListener(CoinDatiActivity activity, CoinAnswerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClaim(int coin) {
        dialog.dismiss();
        CoinDatiActivity.getHandler(activity).sendEmptyMessage(0);
    }

    @Override
    public void onVideo(int coin) {
        CoinDatiActivity.showRewardDialogFor(activity, coin, UUID.randomUUID().toString(), dialog);
    }
}
