/*
 * Counts down on the challenge screen's status label, showing the time left as hours, minutes and
 * seconds before a start phrase, and calls initView when the timer finishes. The caller sets the
 * duration and the tick interval.
 */
package unnamed;

import android.os.CountDownTimer;

import com.ixmerix.dati.money.billionaire.activity.WokenUpChallengeActivity;

import java.util.Locale;

/**
 * The time left until 05:00 on the status button; at 05:00 the screen reloads.
 */
public class WokenUpCountDownTimer extends CountDownTimer {
    public final WokenUpChallengeActivity activity;

    public WokenUpCountDownTimer(WokenUpChallengeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3,725,400 ms is 3725 s, shown as 01:02:05. Hours are not wrapped, so 100 hours
        // or more shows three digits.
        long seconds = millisUntilFinished / 1000;
        activity.wokenUpStatusTv.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d后开始",
                seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        activity.initView();
    }
}
