package unnamed;

/** The server's count of the day's draws: kept locally when it is past the local one; then the message (null: fine). */
public class LotteryStatusCallback extends DataCallback<Integer> {
    final int currentDay, times;
    final ExchangeItem item;
    final String prayKey, key, lotteryKey;
    final TurntableHelper.MessageCallback callback;

    public LotteryStatusCallback(int currentDay, int times, ExchangeItem item, String prayKey, String key, String lotteryKey, TurntableHelper.MessageCallback callback) {
        this.currentDay = currentDay;
        this.times = times;
        this.item = item;
        this.prayKey = prayKey;
        this.key = key;
        this.lotteryKey = lotteryKey;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Integer count) {
        if (count != null && (times == 13 || count > times)) {
            SpHelper.putInt(key, count);
        }
        if (callback != null) callback.onMessage(null);
    }

    @Override
    public void onError(int code, String msg) {
        if (callback != null) callback.onMessage(msg);
    }
}
