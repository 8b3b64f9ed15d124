package unnamed;

import com.ixmerix.dati.money.billionaire.activity.WokenUpChallengeActivity;

/**
 * Today's challenge: its pool, who checked in and who failed, and the sign-up award of today's
 * entry; then the status once tomorrow's state is there too.
 */
public class FirstStateListener extends DataCallback<ChallengeData> {
    public final WokenUpChallengeActivity activity;

    public FirstStateListener(WokenUpChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ChallengeData today) {
        ChallengeData.Stats stats = today.data.stats;
        activity.wokenUpAwardTv.setText(String.valueOf(stats.awardPool));
        activity.wokenUpSuccessCountTv.setText(String.valueOf(stats.qualifiedCount));
        // Whoever has not checked in by 08:00 has failed.
        boolean over = TimeUtils.getHourValue(DateUtils.FORMAT_HOUR) >= 8;
        activity.wokenUpFailCountTv.setText(String.valueOf(over ? stats.joinCount - stats.qualifiedCount : 0));
        if (today.state.signedUp && !today.state.appliedAward) {
            activity.wokenUpReceiveTv.setText("领取");
            activity.wokenUpReceiveTv.setOnClickListener(v -> activity.receiveApplyAward());
        } else {
            activity.wokenUpReceiveTv.setText(today.state.signedUp ? "已领取" : "未报名");
            activity.wokenUpReceiveTv.setOnClickListener(null);
        }
        activity.firstState = today;
        activity.updateStatus();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
