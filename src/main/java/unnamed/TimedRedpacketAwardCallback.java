/*
 * Handles the reply to a request that doubles a timed red packet. On success it toasts the coins
 * granted and refreshes the fragment's coin count; on error it toasts the message.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.TaskFragment;

/**
 * A timed red packet was doubled.
 */
public class TimedRedpacketAwardCallback extends DataCallback<TaskResult> {
    public final TaskFragment fragment;

    public TimedRedpacketAwardCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TaskResult result) {
        ToastUtil.show("红包翻倍成功，获得" + result.data.coin + "金币");
        // A null coinCountTv means the fragment's views are gone, so the refresh is skipped.
        if (fragment.coinCountTv != null) {
            fragment.refreshCoinCount();
        }
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
