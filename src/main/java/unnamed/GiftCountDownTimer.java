package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.GiftFLAdDialog;

/**
 * The gift dialog's countdown: the seconds left in its time text, then the close button, which
 * dismisses the dialog. It stops once the dialog is gone.
 */
public class GiftCountDownTimer extends CountDownTimer {

    public final GiftFLAdDialog dialog;

    public GiftCountDownTimer(GiftFLAdDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!dialog.isShowing()) {
            cancel();
            return;
        }
        dialog.countDownTimeTv.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        if (!dialog.isShowing()) {
            return;
        }
        dialog.countDownTimeTv.setVisibility(View.GONE);
        dialog.countDownCloseBtn.setVisibility(View.VISIBLE);
        dialog.countDownCloseBtn.setOnClickListener(v -> dialog.dismiss());
    }
}
