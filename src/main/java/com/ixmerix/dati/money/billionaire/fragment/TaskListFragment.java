/*
 * Builds the task tab's rows from the server's task list and turns a tap into an action chosen by
 * the task key. The action is either claiming coins, showing a reward video first, or opening
 * another activity by class name. Progress on the staged answer task and on the card welfare is
 * kept in shared preferences and read each time rows are drawn or tapped. Server results come back
 * through TasksCallback, which replaces the list and redraws. ClaimCallback advances the answer
 * stage when needed, redraws, refreshes the parent tab and shows the award.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.DataCallback;
import unnamed.ScratchCardWelfareCallback;
import unnamed.SpHelper;
import unnamed.TaskResult;
import unnamed.TaskRewardAdListener;
import unnamed.ToastUtil;

/**
 * The task list of the 任务 tab: the tasks the server lists, each with its reward and one button,
 * which by the task's key claims the coins or opens the task's screen.
 */
public class TaskListFragment extends _BaseFragment {
    /**
     * Key of the staged answer task. Its progress compares dati_correct_num against ANSWER_STAGES
     * at index dati_renwu_finish_num.
     */
    public static final String ANSWER_TASK = "dati_renwu_task";
    public static final String CARD_WELFARE_TASK = "new_user_scratch_card_task";
    /** Correct answers the answer task asks for at each stage (dati_renwu_finish_num). */
    public static final int[] ANSWER_STAGES = {10, 100, 1000, 5000, 10000};
    /**
     * Package prefix that open joins with a simple class name.
     */
    static final String ACTIVITY = "com.ixmerix.dati.money.billionaire.activity.";

    /** A listed task; count is how often it has been paid, title is null for a task not listed. */
    public static class Task {
        /**
         * claimTaskReward matches this against the id it is given to pick the title sent with the
         * reward request.
         */
        public int id;
        @SerializedName("task_key")
        public String key;
        public String title;
        public String desc;
        public int reward;
        /**
         * cardWelfareState sums this for the two scratch tasks, and any positive total makes the
         * welfare claimable.
         */
        public int count;
    }

    public LinearLayout listLayout;
    public List<Task> tasks = new ArrayList<>();
    /**
     * Reward of the answer task, set while its row is drawn and read through getRewardCoin.
     */
    public int rewardCoin;
    /**
     * Created with the fragment and used for every load and show of the task video, and handed out
     * by getAdListener.
     */
    public final TaskRewardAdListener adListener = new TaskRewardAdListener(this);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_task_list_layout, container, false);
        listLayout = view.findViewById(R.id.task_list_ll);
        // Rows are drawn from whatever tasks holds now, which is an empty list before the first
        // server reply.
        showTasks();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets showTasks skip drawing when a server reply arrives after the view is gone.
        listLayout = null;
    }

    public void reloadTasks() {
        // The result arrives in TasksCallback, which swaps in the new list and redraws.
        ApiClient.loadTasks(this, false, false, null, new TasksCallback(this));
    }

    public final void showTasks() {
        // Server callbacks can arrive before onCreateView or after onDestroyView, and drawing is
        // skipped in both cases.
        if (listLayout == null) {
            return;
        }
        listLayout.removeAllViews();
        for (final Task task : tasks) {
            // A null title marks a task that is not listed. It stays in tasks for counts and
            // lookups but gets no row.
            if (task.title == null) {
                continue;
            }
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_task_layout, listLayout, false);
            ((TextView) row.findViewById(R.id.task_title_tv)).setText(task.title);
            ((TextView) row.findViewById(R.id.task_desc_tv)).setText(task.desc);
            ((TextView) row.findViewById(R.id.task_reward_tv)).setText("+" + task.reward + "金币");
            TextView action = row.findViewById(R.id.task_action_tv);
            action.setOnClickListener(v -> onTaskClick(task));
            // A task key must be non-null, because a String switch on null throws
            // NullPointerException. Unknown keys hide the button.
            switch (task.key) {
                case ANSWER_TASK:
                    rewardCoin = task.reward;
                    // The stage counts finished answer claims. Example: stage 1 with 37 correct
                    // shows a target of 100 and progress 37/100, with the go-answer button. At 100
                    // correct it becomes the claim button.
                    int stage = SpHelper.getInt("dati_renwu_finish_num", 0);
                    // Past the last of the five stages, the task is done and shows the finished
                    // label.
                    if (stage >= ANSWER_STAGES.length) {
                        action.setText("已完成");
                        break;
                    }
                    int correct = SpHelper.getInt("dati_correct_num", 0);
                    ((TextView) row.findViewById(R.id.task_desc_tv)).setText("累计答对" + ANSWER_STAGES[stage] + "题 ("
                            + Math.min(correct, ANSWER_STAGES[stage]) + "/" + ANSWER_STAGES[stage] + ")");
                    action.setText(correct >= ANSWER_STAGES[stage] ? "领取" : "去答题");
                    if (correct >= ANSWER_STAGES[stage]) {
                        // The claim's video is loaded once the task can be claimed.
                        AdHelper.loadAd(getContext(), AppConfig.adUnit.getTaskVideoId(), adListener);
                    }
                    break;
                case CARD_WELFARE_TASK:
                    int card = cardWelfareState();
                    action.setText(card == 2 ? "已领取" : card == 1 ? "领取" : "去刮卡");
                    break;
                case "punch_all_card_task":
                    action.setText("去打卡");
                    break;
                case "woken_up_challenge_award":
                    action.setText("去挑战");
                    break;
                case "new_user_invite_task":
                    action.setText("去邀请");
                    break;
                default:
                    action.setVisibility(View.GONE);
                    break;
            }
            row.setTag(task.key);
            listLayout.addView(row);
        }
    }

    /** 0: no card scratched yet, 1: the welfare can be claimed, 2: claimed (sp_task_user_card). */
    public final int cardWelfareState() {
        // The stored flag wins: once it reads 2, the welfare shows as claimed whatever the task
        // counts are.
        if (SpHelper.getInt("sp_task_user_card", 0) == 2) {
            return 2;
        }
        // Example: scratch_card_task with count 0 and scratch_big_prize_card_task with count 2 sum
        // to 2, so the state is 1.
        return countOf("scratch_card_task") + countOf("scratch_big_prize_card_task") > 0 ? 1 : 0;
    }

    public final int countOf(String key) {
        for (Task task : tasks) {
            // The first task with the key wins, and a key missing from the list counts as 0.
            if (task.key.equals(key)) {
                return task.count;
            }
        }
        return 0;
    }

    public final void onTaskClick(Task task) {
        switch (task.key) {
            case ANSWER_TASK:
                int stage = SpHelper.getInt("dati_renwu_finish_num", 0);
                // Tapping a finished answer task does nothing.
                if (stage >= ANSWER_STAGES.length) {
                    break;
                }
                // With too few correct answers yet, the tap goes to answering questions instead of
                // claiming.
                if (SpHelper.getInt("dati_correct_num", 0) < ANSWER_STAGES[stage]) {
                    open("DatiActivity");
                } else if (!AdHelper.showAd(getActivity(), AppConfig.adUnit.getTaskVideoId(), adListener)) {
                    // The claim follows the video (TaskRewardAdListener).
                    ToastUtil.show("视频正在加载中, 请稍等");
                    // When the video is not ready, a new load starts so that a later tap can show
                    // it.
                    AdHelper.loadAd(getContext(), AppConfig.adUnit.getTaskVideoId(), adListener);
                }
                break;
            case CARD_WELFARE_TASK:
                int card = cardWelfareState();
                if (card == 1) {
                    // Only a claimable welfare calls the server, and a claimed one (state 2)
                    // ignores the tap. The result comes back through ScratchCardWelfareCallback.
                    ApiClient.requestReward(this, CARD_WELFARE_TASK, task.reward, 0, task.title, new ScratchCardWelfareCallback(this));
                } else if (card == 0) {
                    open("ScratchCardListActivity");
                }
                break;
            case "punch_all_card_task":
                open("PunchActivity");
                break;
            case "woken_up_challenge_award":
                open("WokenUpChallengeActivity");
                break;
            case "new_user_invite_task":
                open("FriendListActivity");
                break;
            default:
                break;
        }
    }

    /** Opens an activity of the app by its class name. */
    public final void open(String activity) {
        // The class name is resolved in the app's own package; an unknown name makes startActivity
        // throw ActivityNotFoundException.
        startActivity(new Intent().setClassName(getContext(), ACTIVITY + activity));
    }

    /** After a payment: the rows, and the whole tab (coins, list) while its view is there. */
    public final void refreshTab() {
        showTasks();
        // The parent is refreshed only when it is one of the tab bases and still has a view, so a
        // reply after that tab's view is gone does not touch it.
        if (getParentFragment() instanceof _BaseFragment && getParentFragment().getView() != null) {
            ((_BaseFragment) getParentFragment()).refreshAll();
        }
    }

    /** Pays the coins of the listed task id; an answer-task claim moves it to its next stage. */
    public static void claimTaskReward(TaskListFragment fragment, int id, String key, int coin) {
        String title = "任务奖励";
        // There is no break, so the last listed task with that id supplies the title. If none
        // matches, the generic task-award title stays.
        for (Task task : fragment.tasks) {
            if (task.id == id && task.title != null) {
                title = task.title;
            }
        }
        // The key is passed to the callback so that only an answer-task claim advances its stage.
        ApiClient.requestReward(fragment, key, coin, 0, title, new ClaimCallback(fragment, key));
    }

    /** Doubles the award paid under taskId. */
    public static void doubleTaskReward(TaskListFragment fragment, String key, String taskId) {
        // A null key leaves the answer stage unchanged on success.
        ApiClient.doubleCoin(fragment, key, taskId, 2, "任务奖励翻倍", new ClaimCallback(fragment, null));
    }

    public static int getRewardCoin(TaskListFragment fragment) {
        return fragment.rewardCoin;
    }

    public static RewardedVideoAdListener getAdListener(TaskListFragment fragment) {
        return fragment.adListener;
    }

    public static void refreshUserCard(TaskListFragment fragment) {
        fragment.refreshTab();
    }

    public static class TasksCallback extends DataCallback<List<Task>> {
        public final TaskListFragment fragment;

        public TasksCallback(TaskListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(List<Task> data) {
            // Replaces the whole list, so every count and title comes from the latest reply.
            fragment.tasks = data;
            fragment.showTasks();
        }

        @Override
        public void onError(int code, String msg) {
            // The server's error message is shown as a toast, and the list stays as it was.
            ToastUtil.show(msg);
        }
    }

    /** A task's coins were paid (key null: a double): the award is shown and the list refreshed. */
    public static class ClaimCallback extends DataCallback<TaskResult> {
        public final TaskListFragment fragment;
        public final String key;

        public ClaimCallback(TaskListFragment fragment, String key) {
            this.fragment = fragment;
            this.key = key;
        }

        @Override
        public void onSuccess(TaskResult result) {
            if (ANSWER_TASK.equals(key)) {
                // The stage moves on before the redraw below, so the row shows the next target.
                // Example: stage 0 becomes 1, and the row then asks for 100 answers.
                SpHelper.putInt("dati_renwu_finish_num", SpHelper.getInt("dati_renwu_finish_num", 0) + 1);
            }
            fragment.refreshTab();
            AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
            // The paid coin count fills the %d in the message.
            dialog.setCoinText("恭喜获得+%d金币", result.data.coin);
            dialog.setButton("好的", (d, which) -> d.dismiss());
            dialog.show(fragment.getActivity());
        }

        @Override
        public void onError(int code, String msg) {
            ToastUtil.show(msg);
        }
    }
}
