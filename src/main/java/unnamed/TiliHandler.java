/*
 * Keeps energy under the key "tili" and the last refill time under "tili_time" through SpHelper;
 * each what-1 message schedules the next refill and restarts the one-second ticks, which stop by
 * themselves at zero.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.ixmerix.dati.money.billionaire.fragment.DatiFragment;

/**
 * The quiz tab's energy clock. What 1: one point of energy back, and the next countdown unless
 * full. What 2: a second of the countdown.
 */
public class TiliHandler extends Handler {

    public final DatiFragment fragment;

    public TiliHandler(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // A missing value counts as full energy, so nothing is added and no further refill
                // is scheduled.
                int tili = SpHelper.getInt("tili", DatiConstants.maxTili);
                if (tili < DatiConstants.maxTili) {
                    tili++;
                    SpHelper.putInt("tili", tili);
                    fragment.mTili.setText(tili + "/" + DatiConstants.maxTili);
                    if (tili == DatiConstants.maxTili) {
                        // At the cap the refill time is cleared to 0 and no new message 1 is sent,
                        // so refills stop.
                        SpHelper.putLong("tili_time", 0L);
                    } else {
                        // Converts minutes to milliseconds; for example, 5 minutes gives 300000
                        // ms.
                        long interval = DatiFragment.accessTiliRecoverMinutes(fragment) * 60 * 1000;
                        SpHelper.putLong("tili_time", System.currentTimeMillis());
                        sendEmptyMessageDelayed(1, interval);
                        fragment.mTiliTime.setText(DatiFragment.accessFormatMillis(fragment,
                                DatiFragment.accessSetTiliCountdownMillis(fragment, interval)));
                        // Drops any pending tick so that only one per-second chain runs after the
                        // countdown restarts.
                        removeMessages(2);
                        sendEmptyMessageDelayed(2, 1000);
                    }
                }
                break;
            case 2:
                // Stores the countdown one second lower; the label shows the value this call
                // returns, and ticking stops once that value is 0 or less.
                long left = DatiFragment.accessSetTiliCountdownMillis(fragment, DatiFragment.accessTiliCountdownMillis(fragment) - 1000);
                if (left > 0) {
                    fragment.mTiliTime.setText(DatiFragment.accessFormatMillis(fragment, left));
                    sendEmptyMessageDelayed(2, 1000);
                } else {
                    fragment.mTiliTime.setText("");
                }
                break;
        }
    }
}
