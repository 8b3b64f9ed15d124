package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Smallest version for the coin records (issue 4); issue 3 writes the real one.
 */
public class DateUtils {

    public static final String DAY_FORMAT = "yyyy-MM-dd";

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
