package unnamed;

/** Keeps the server's count of the day's draws locally, then lets the draw go on (null) or passes the error. */
public class LotteryTimesCallback extends DataCallback<Integer> {
    final String lotteryKey, key;
    final int currentDay;
    final TurntableHelper.LotteryCheckCallback listener;

    public LotteryTimesCallback(String lotteryKey, int currentDay, String key, TurntableHelper.LotteryCheckCallback listener) {
        this.lotteryKey = lotteryKey;
        this.currentDay = currentDay;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Integer times) {
        SpHelper.putInt(key, times == null ? 0 : times);
        listener.onLotteryCheck(null);
    }

    @Override
    public void onError(int code, String msg) {
        listener.onLotteryCheck(msg == null ? "网络错误" : msg);
    }
}
