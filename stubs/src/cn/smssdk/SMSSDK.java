// Stand-in for MobSMS (cn.smssdk, an SMS sign-in service not served by any registry): no SMS is
// sent; a 4-digit code is kept per number in `sent` (what the phone would receive), and both
// calls answer the registered handlers later on the main thread: event 2 for a code sent,
// event 3 for a code checked; result RESULT_COMPLETE (-1) or RESULT_ERROR (0, data a Throwable).
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    /** The last code sent to each "country phone". */
    public static final Map<String, String> sent = new HashMap<>();
    static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    static final Random random = new Random();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        sent.put(country + " " + phone, String.format("%04d", random.nextInt(10000)));
        answer(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String expected = sent.get(country + " " + phone);
        if (expected != null && expected.equals(code)) {
            sent.remove(country + " " + phone);
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, phone);
        } else {
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("验证码错误"));
        }
    }

    static void answer(int event, int result, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler h : handlers) {
                h.afterEvent(event, result, data);
            }
        });
    }
}
