/*
 * Once a draw has been earned, asks the turntable activity through its static triggerLottery
 * helper to start the draw.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActivity;

/** A draw earned in TurntableGetLotteryCountDialog: the draw starts. */
public class LotteryCountCallback {
    public final TurntableActivity activity;

    public LotteryCountCallback(TurntableActivity activity) {
        this.activity = activity;
    }

    public void onLotteryCount() {
        TurntableActivity.triggerLottery(activity);
    }
}
