/*
 * Handles the paid invite reward: refreshes the tab, then shows an award dialog with the coins
 * earned and a video button that requests the doubled reward; an error becomes a toast.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.MineFragment;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * The invite reward was paid: show the tab again (new balance, no invite entry) and the award,
 * whose video doubles it.
 */
public class InviteTaskCallback extends DataCallback<TaskResult> {

    public final MineFragment fragment;

    public InviteTaskCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final TaskResult result) {
        // Called before the dialog is built, so the tab reloads while the award is shown.
        fragment.onFragmentResume();
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getActivity());
        // The coin count is passed with a space on each side, e.g. 50 is passed as " 50 ".
        dialog.setCoinText("恭喜获得%s金币", " " + result.data.coin + " ");
        dialog.setSubtitle("填写邀请码奖励");
        dialog.setVideoButton(AppConfig.instance.getRewardVideoAdId(), "金币翻倍");
        dialog.setBadge("x2", true);
        dialog.setOnButtonClickListener(new AwardCoinDarkDialog.AwardCoinListener() {
            @Override
            public void onConfirm(AwardCoinDarkDialog d) {
                d.dismiss();
                // The result's taskId is reused for the doubling request under the new-user invite
                // task name.
                MineFragment.accessRequestTaskReward(fragment, "new_user_invite_task", result.data.taskId, "输入邀请码奖励翻倍");
            }
        });
        dialog.show(fragment.getActivity());
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
