/*
 * Passes the server's flag, together with the stored draw context, to
 * TurntableHelper.fetchAwardFromConfig. A missing event config or a server error instead ends in
 * listener.onAwardResult with a null award and a message.
 */
package unnamed;

/** The server's "won a prize before" flag for a draw; then picks the prize from the event's award table. */
public class AwardResultCallback extends DataCallback<Boolean> {
    final LotteryConfig config;
    final TurntableHelper.AwardCallback listener;
    final int coins, currentDay, drawTime;
    final String lotteryKey;

    public AwardResultCallback(LotteryConfig config, TurntableHelper.AwardCallback listener, int coins, int currentDay, int drawTime, String lotteryKey) {
        this.config = config;
        this.listener = listener;
        this.coins = coins;
        this.currentDay = currentDay;
        this.drawTime = drawTime;
        this.lotteryKey = lotteryKey;
    }

    @Override
    public void onSuccess(Boolean flagged) {
        // The config is checked only after the reply arrives, so a missing config still costs one
        // server round trip.
        if (config == null) {
            listener.onAwardResult(null, "加载活动配置失败, 请您退出页面重试");
            return;
        }
        // A null reply counts as not flagged; only Boolean.TRUE passes true.
        TurntableHelper.fetchAwardFromConfig(listener, coins, currentDay, drawTime, Boolean.TRUE.equals(flagged), config, lotteryKey);
    }

    @Override
    public void onError(int code, String msg) {
        listener.onAwardResult(null, msg);
    }
}
