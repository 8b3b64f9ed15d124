/*
 * Passes the end of a wheel spin to the daily turntable activity, whose spin-result step runs as
 * soon as the wheel reports that its rotation has stopped.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableWheelSurfView;

/**
 * When the wheel stops, the daily turntable takes the spin's result.
 */
public class DailyTurntableRotateListener implements DailyTurntableWheelSurfView.RotateListener {

    public final DailyTurntableActivity activity;

    public DailyTurntableRotateListener(DailyTurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRotateEnd(int slot) {
        // The slot the wheel stopped on is not passed to the activity.
        DailyTurntableActivity.callOnSpinResult(activity);
    }
}
