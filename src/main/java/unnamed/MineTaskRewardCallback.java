package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.MineFragment;

/**
 * A task reward of the 我的 tab was paid: tell the user and show the new balance.
 */
public class MineTaskRewardCallback extends DataCallback<TaskResult> {

    public final MineFragment fragment;

    public MineTaskRewardCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TaskResult result) {
        ToastUtil.show("恭喜获得" + result.data.coin + "金币");
        MineFragment.accessRefreshUserInfo(fragment);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
