package unnamed;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Day boundaries and the time of day.
 */
public class TimeUtils {

    public static Date now() {
        return new Date(DateUtils.currentTimeMillis());
    }

    /** True when both dates fall on the same calendar day here. */
    public static boolean isSameDay(Date a, Date b) {
        return DateUtils.format(a.getTime(), DateUtils.DAY_FORMAT).equals(DateUtils.format(b.getTime(), DateUtils.DAY_FORMAT));
    }

    /** The start (00:00) of today, in milliseconds. */
    public static long getStartTime() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateUtils.currentTimeMillis());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The date the server goes by; there is no other clock here than the device's. */
    public static Date getServerDate() {
        return now();
    }

    /** The time of day in the given pattern, as a number (e.g. 18.3 for 18:30 with "H.mm"). */
    public static Double getHourValue(String pattern) {
        return Double.valueOf(DateUtils.format(pattern));
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
