package unnamed;

import com.ixmerix.dati.money.billionaire.activity.ScratchCardActivity;

/**
 * The win is doubled (or the double failed): says so and closes the screen.
 */
public class ScratchDoubleCallback extends DataCallback<TaskResult> {
    public final ScratchCardActivity activity;

    public ScratchDoubleCallback(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TaskResult result) {
        ToastUtils.show("翻倍成功, 再得" + result.data.coin + "金币");
        activity.finish();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(msg);
        activity.finish();
    }
}
