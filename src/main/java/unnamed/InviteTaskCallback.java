package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.MineFragment;

/**
 * The invite reward was paid: tell the user and show the tab again (new balance, no invite entry).
 */
public class InviteTaskCallback extends DataCallback<TaskResult> {

    public final MineFragment fragment;

    public InviteTaskCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TaskResult result) {
        ToastUtil.show("恭喜获得" + result.data.coin + "金币");
        fragment.onFragmentResume();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
