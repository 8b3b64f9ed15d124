package unnamed;

import android.util.Log;

/** The server's reply to an award record of the lucky shop (TurntableHelper.uploadAwardRecord): logged only. */
public class AwardRecordCallback extends DataCallback<Integer> {
    final ExchangeItem item;
    final int day;

    public AwardRecordCallback(ExchangeItem item, int day) {
        this.item = item;
        this.day = day;
    }

    @Override
    public void onSuccess(Integer data) {
        Log.d("=devtrace=", "award record " + item.key + " day " + day + " = " + data);
    }

    @Override
    public void onError(int code, String msg) {
        Log.d("=devtrace=", "award record " + item.key + " failed: " + msg);
    }
}
