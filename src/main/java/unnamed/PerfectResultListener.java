/*
 * Handles the two choices of the coin quiz's result dialog. Both dismiss the dialog first; again
 * then resets the questions of the handler's activity for another round, while close finishes that
 * activity.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinResultDialog;

/**
 * The round's result: another round, or leave the coin quiz.
 */
public class PerfectResultListener implements CoinResultDialog.OnResultListener {

    public final CoinDatiHandler handler;
    public final CoinResultDialog dialog;

    public PerfectResultListener(CoinDatiHandler handler, CoinResultDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onAgain() {
        dialog.dismiss();
        CoinDatiActivity.resetQuestionsFor(handler.activity);
    }

    @Override
    public void onClose() {
        dialog.dismiss();
        handler.activity.finish();
    }
}
