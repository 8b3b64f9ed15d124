// Stand-in for the TMS SDK (its coin-task manager, renamed into unnamed), which no registry serves.
// An account (id and login key) is needed; each asked type has one open task, and a submitted open
// task is done. Calls return 0 on success.
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public class CoinManager {
    public static final int ERR_NO_ACCOUNT = -2;

    /** The user's coin balance (the app's own, held by UserManager). */
    public static int getCoins() {
        return UserManager.getCoinCount();
    }

    public int getTasks(CoinRequestInfo info, ArrayList<Integer> taskTypes, CoinTaskOutput output, ArrayList<CoinTaskGroup> groups) {
        if (TextUtils.isEmpty(info.accountId) || TextUtils.isEmpty(info.loginKey)) {
            return ERR_NO_ACCOUNT;
        }
        for (Integer type : taskTypes) {
            CoinTask task = new CoinTask();
            task.mTaskType = type;
            task.mTaskStatus = 1;
            CoinTaskGroup group = new CoinTaskGroup();
            group.mTasks.add(task);
            groups.add(group);
        }
        return 0;
    }

    public int submitBatchTask(CoinRequestInfo info, ArrayList<CoinTask> tasks, CoinTaskOutput output, ArrayList<CoinTaskResult> results) {
        if (TextUtils.isEmpty(info.accountId) || TextUtils.isEmpty(info.loginKey)) {
            return ERR_NO_ACCOUNT;
        }
        for (CoinTask task : tasks) {
            if (task.mTaskStatus == 1) {
                task.mTaskStatus = 2;
                CoinTaskResult result = new CoinTaskResult();
                result.mTask = task;
                results.add(result);
            }
        }
        return 0;
    }
}
