/*
 * When the rewarded video closes, compares the stored correct-answer count with the threshold for
 * the current task stage. Stages 0 to 4 need 10, 100, 1000, 5000 and 10000. Meeting the threshold
 * claims the reward through the fragment; otherwise a toast asks the user to finish the task
 * first. Once a reward is granted, the next task video is loaded with the fragment's listener.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.ixmerix.dati.money.billionaire.fragment.TaskListFragment;

public class TaskRewardAdListener extends SimpleRewardedVideoAdListener {
    public final TaskListFragment fragment;

    public TaskRewardAdListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        int correctNum = SpHelper.getInt("dati_correct_num", 0);
        
        int taskFinishNum = SpHelper.getInt("dati_renwu_finish_num", 0);
        boolean isFinishTask = false;
        // For example, stage 2 with 1500 correct answers finishes. A stage outside 0 to 4 never
        // finishes and always shows the toast.
        if(taskFinishNum == 0){
            if(correctNum >=10){
                isFinishTask = true;
            }
        }else if(taskFinishNum == 1){
            if(correctNum >=100){
                isFinishTask = true;
            }
        }else if(taskFinishNum == 2){
            if(correctNum >=1000){
                isFinishTask = true;
            }
        }else if(taskFinishNum == 3){
            if(correctNum >=5000){
                isFinishTask = true;
            }
        }else if(taskFinishNum == 4){
            if(correctNum >=10000){
                isFinishTask = true;
            }
        }
        if(isFinishTask){
            // Passes 888 and the task key along with the coin amount read from the fragment.
            TaskListFragment.claimTaskReward(fragment,888,"dati_renwu_task",TaskListFragment.getRewardCoin(fragment));
        } else{
            ToastUtil.show("请先达成任务再领取");
        }
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        super.onRewarded(rewardItem);
        AdHelper.loadAd(fragment.getContext() ,AppConfig.adUnit.getTaskVideoId(), TaskListFragment.getAdListener(fragment));
    }
}
