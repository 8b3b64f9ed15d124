package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ixmerix.dati.money.billionaire.fragment.MineFragment;

import java.util.List;

/**
 * The user's paid tasks: each friend who entered the user's invite code paid one
 * "invite_friend_task". A changed friend count is shown again (the new-friends badge).
 */
public class UserTasksCallback extends DataCallback<List<UserTasksCallback.Task>> {

    public static class Task {
        @SerializedName("task_key")
        public String taskKey;
        public int count;
    }

    public final MineFragment fragment;

    public UserTasksCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Task> tasks) {
        int friends = 0;
        for (Task task : tasks) {
            if ("invite_friend_task".equals(task.taskKey)) {
                friends = task.count;
            }
        }
        if (friends != MineFragment.accessFriendCount(fragment)) {
            MineFragment.accessSetFriendCount(fragment, friends);
            fragment.onFragmentResume();
        }
    }

    @Override
    public void onError(int code, String msg) {
        DatiLog.warn(msg);
    }
}
