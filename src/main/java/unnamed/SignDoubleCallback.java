/*
 * Handles the reply to the sign-in double request: on success it saves the status, toasts the
 * granted coins from result.data.coin and refreshes the task screen; on failure it only toasts the
 * server's message.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.TaskFragment;

/**
 * The day's sign-in reward was doubled: status 2, so the strip shows it claimed.
 */
public class SignDoubleCallback extends DataCallback<TaskResult> {
    public final TaskFragment fragment;

    public SignDoubleCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TaskResult result) {
        SpHelper.putInt("sp_sign_in_status", 2);
        ToastUtil.show("签到翻倍成功，获得" + result.data.coin + "金币");
        // The status is saved and the toast shown regardless; only the screen refresh depends on
        // the coin view being set.
        if (fragment.coinCountTv != null) {
            fragment.refreshCoinCount();
            fragment.refreshSignInState();
        }
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
