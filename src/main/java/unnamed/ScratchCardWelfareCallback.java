/*
 * Handles the response to the scratch-card welfare claim. On success it sets the card state to 2
 * in preferences, refreshes the task list's card view, shows a coin award dialog with ad slots and
 * a double-reward button, and logs an analytics event.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.TaskListFragment;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * 领取刮刮卡加钱回调
 */
public class ScratchCardWelfareCallback extends DataCallback<WelfareResult> {
    public final TaskListFragment fragment;

    public ScratchCardWelfareCallback(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(WelfareResult data) {
        // set state
        SpHelper.putInt("sp_task_user_card", 2);
        TaskListFragment.refreshUserCard(fragment);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setAdId(AppConfig.AdSlot.getNativeAdId());
        dialog.setExtraAdId(AppConfig.AdSlot.getBannerAdId());
        dialog.setVideoButton(AppConfig.AdSlot.getVideoAdId(), "点击翻倍");
        dialog.setBadge("x2", true);
        // The listener gets this callback and the result data for the double-reward flow.
        dialog.setOnButtonClickListener(new DoubleRewardClickListener(this, data));
        // The %d is filled with data.reward.coin, e.g. 50 shows the message with +50.
        dialog.setCoinText("恭喜获得+%d金币", data.reward.coin);
        dialog.show(fragment.getActivity());
        Analytics.getInstance().onEvent("new_scratch_card_welfare");
    }

    @Override
    public void onError(int code, String msg) {
        // Codes -7 and -8 set the same card state as success before the message is toasted like
        // any other error.
        if (code == -7 || code == -8) {
            SpHelper.putInt("sp_task_user_card", 2);
            TaskListFragment.refreshUserCard(fragment);
        }
        ToastUtil.show(msg);
    }
}
