package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.DatiFragment;

/**
 * The daily award's video: once it has rewarded and closed, the dialog goes and the award is
 * claimed.
 */
public class DailyAwardAdCallback extends PaidVideoListener {

    public final DailyAwardListener listener;

    public DailyAwardAdCallback(DailyAwardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPaidAndClosed() {
        listener.dialog.dismiss();
        DatiFragment.accessShowDailyAward(listener.fragment);
    }
}
