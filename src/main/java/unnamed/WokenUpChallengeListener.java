/*
 * Applies a loaded challenge to WokenUpChallengeActivity. On success it shows the award pool and
 * join count from the stats, then sets the activity's second state and updates its status. On
 * error it only shows the message as a toast.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.WokenUpChallengeActivity;

public class WokenUpChallengeListener extends DataCallback<ChallengeData> {
    public final WokenUpChallengeActivity activity;

    public WokenUpChallengeListener(WokenUpChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ChallengeData challenge) {
        // Both text views are filled before setSecondState and updateStatus run.
        activity.wokenUPTomorrowQualifiedAwardPoolTv.setText(String.valueOf(challenge.data.stats.awardPool));
        activity.wokenUpCurrentJoinCountTv.setText(String.valueOf(challenge.data.stats.joinCount));
        WokenUpChallengeActivity.setSecondState(activity, challenge);
        WokenUpChallengeActivity.updateStatus(activity);
    }

    @Override
    public void onError(int code, String msg) {
        // The error code is not used; only the message is shown.
        ToastUtil.show(msg);
    }
}
