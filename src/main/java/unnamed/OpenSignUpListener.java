package unnamed;

import com.ixmerix.dati.money.billionaire.activity.WokenUpChallengeActivity;

/**
 * Checked in: claims the entrant's share of today's pool, with the time of the check-in.
 */
public class OpenSignUpListener extends DataCallback<ChallengeData> {
    public final WokenUpChallengeActivity activity;

    public OpenSignUpListener(WokenUpChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ChallengeData today) {
        ChallengeData.Stats stats = today.data.stats;
        activity.showOpenAward(DateUtils.format("HH:mm"), stats.awardPool / stats.joinCount);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
