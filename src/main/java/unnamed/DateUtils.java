package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats and the clock.
 */
public class DateUtils {

    public static final String DAY_FORMAT = "yyyy-MM-dd";
    /** Hour and minute as a decimal-looking "H.mm", e.g. 18.30. */
    public static final String HOUR_MINUTE = "H.mm";
    public static final String FORMAT_HOUR = "H";
    public static final String DT_YMD_HM = "yyyy-MM-dd HH:mm";

    /** Now in the given pattern, e.g. today's date with DAY_FORMAT. */
    public static String format(String pattern) {
        return format(currentTimeMillis(), pattern);
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }
}
