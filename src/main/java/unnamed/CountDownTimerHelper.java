package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * The timed red packet's clock: a red packet comes due every PERIOD_MILLIS from the start of its
 * period, which is kept in SpHelper so the countdown goes on across restarts. It ticks once a
 * second from construction, and stops when the callback's view is gone.
 */
public class CountDownTimerHelper {
    /** Hears the ticks; onTick returns false once its view is gone. */
    public interface Listener {
        boolean onTick(long millisLeft);

        void onFinish();
    }

    public static final long PERIOD_MILLIS = 10 * 60 * 1000L;
    public static final String KEY_PERIOD_START = "sp_timed_redpacket_start";

    public final Listener callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CountDownTimerHelper(Listener callback) {
        this.callback = callback;
        tick();
    }

    public final void tick() {
        long now = DateUtils.currentTimeMillis();
        long start = SpHelper.getLong(KEY_PERIOD_START, 0);
        if (start == 0) {
            start = now;
            SpHelper.putLong(KEY_PERIOD_START, now);
        }
        long left = start + PERIOD_MILLIS - now;
        if (!callback.onTick(Math.max(left, 0))) {
            return;
        }
        if (left <= 0) {
            // The next period starts now, so the packet is claimed once.
            SpHelper.putLong(KEY_PERIOD_START, now);
            callback.onFinish();
        }
        handler.postDelayed(this::tick, 1000);
    }

    /** mm:ss, e.g. 65000 ms is "01:05". */
    public static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
