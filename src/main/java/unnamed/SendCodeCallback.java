/*
 * Handles the SMS SDK's reply on the withdraw check screen. Only result is read; event and data
 * are ignored.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.ixmerix.dati.money.billionaire.activity.WithDrawCheckActivity;

/**
 * The SMS code request's result: sent → the send button waits 60 s before it may ask again;
 * otherwise a toast.
 */
public class SendCodeCallback implements WithDrawCheckActivity.PhoneCodeCallback {

    public final WithDrawCheckActivity activity;
    public final View view;

    public SendCodeCallback(WithDrawCheckActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPhoneCodeResult(int event, int result, Object data) {
        // Any result other than RESULT_COMPLETE counts as a failure and leaves the button enabled,
        // so the user can try again at once.
        if (result != SMSSDK.RESULT_COMPLETE) {
            ToastUtil.show("验证码发送失败, 请稍后再试");
            return;
        }
        ToastUtil.show("验证码已发送");
        // Disabled first so no new code can be asked for during the countdown. The view must be a
        // TextView for the casts below.
        view.setEnabled(false);
        // 60000 ms in 1000 ms ticks. The label shows whole seconds left, e.g. 42500 ms left shows
        // "42s". onFinish restores the label and enables the button again.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                ((TextView) view).setText(left / 1000 + "s");
            }

            @Override
            public void onFinish() {
                ((TextView) view).setText("获取验证码");
                view.setEnabled(true);
            }
        }.start();
    }
}
