package unnamed;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity;

/**
 * The video the daily turntable shows before every 4th or 5th spin: the spin starts when it closes.
 */
public class DailyTurntableVideoCallback extends RewardVideoHelper.Callback {

    public final DailyTurntableActivity activity;

    public DailyTurntableVideoCallback(DailyTurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogDismiss() {
        DailyTurntableActivity.callStartSpin(activity);
    }
}
