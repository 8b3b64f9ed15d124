package unnamed;

import com.ixmerix.dati.money.billionaire.activity.PunchActivity;

/**
 * A card of the list punched (or made up, which counts against today's make-ups): the list and
 * progress show it, then the award dialog.
 */
public class PunchCardCallback extends DataCallback<TaskResult> {
    public final PunchActivity activity;
    public final boolean makeUp;

    public PunchCardCallback(PunchActivity activity, boolean makeUp) {
        this.activity = activity;
        this.makeUp = makeUp;
    }

    @Override
    public void onSuccess(TaskResult result) {
        if (makeUp) {
            SpUtils.putInt("sp_punch_make_up_times", SpUtils.getInt("sp_punch_make_up_times", 0) + 1);
        }
        activity.punchCards.clear();
        activity.punchCards.addAll(PunchManager.getPunchCards(activity));
        activity.punchAdapter.notifyDataSetChanged();
        PunchActivity.updateProgressFor(activity);
        PunchActivity.showAwardDialogFor(activity, result);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(msg);
    }
}
