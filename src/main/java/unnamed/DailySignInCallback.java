package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.TaskFragment;

/**
 * The day's sign-in was paid. The streak goes on from the stored count, whose reward was paid
 * (after day 7 a new round starts). Today's reward may then be doubled once with the task id the
 * server gave.
 */
public class DailySignInCallback extends DataCallback<TaskResult> {
    public final TaskFragment fragment;
    public final int continueCount;

    public DailySignInCallback(TaskFragment fragment, int continueCount) {
        this.fragment = fragment;
        this.continueCount = continueCount;
    }

    @Override
    public void onSuccess(TaskResult result) {
        int days = continueCount < 7 ? continueCount + 1 : 1;
        SpHelper.putString("sp_sign_in_date", DateUtils.format(DateUtils.DAY_FORMAT));
        SpHelper.putInt("sp_sign_in_continue_days", days);
        SpHelper.putInt("sp_sign_in_status", 0);
        SpHelper.putString("sp_sign_in_double_task_id", result.data.taskId);
        if (fragment.coinCountTv == null) {
            return;
        }
        fragment.refreshCoinCount();
        fragment.refreshSignInState();
        fragment.showAwardCoinDialog(days - 1, result.data.coin);
        fragment.showBoxSixDialog(days);
    }

    @Override
    public void onError(int code, String msg) {
        // Nothing is stored, so the next refresh of the tab asks again.
        ToastUtil.show(msg);
    }
}
