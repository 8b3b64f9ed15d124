package unnamed;

import android.os.CountDownTimer;

import com.ixmerix.dati.money.billionaire.view.dialog.TimedRedpacketDialog;

/**
 * The red-packet dialog's countdown in its time_tv.
 */
public class TimedRedpacketCountDownTimer extends CountDownTimer {
    public final TimedRedpacketDialog dialog;

    public TimedRedpacketCountDownTimer(TimedRedpacketDialog dialog, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        dialog.timeTv.setText(CountDownTimerHelper.format(millisUntilFinished));
    }

    /**
     * The dialog's dismiss also calls this, after unbinding (timeTv is null then). Only a countdown
     * that ran out closes the dialog: the tab's red packet is due.
     */
    @Override
    public void onFinish() {
        if (dialog.timeTv != null) {
            dialog.countDownTimer = null;
            dialog.dismiss();
        }
    }
}
