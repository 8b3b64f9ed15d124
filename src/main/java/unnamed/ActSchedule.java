package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** When an event runs (times in DATE_FORMAT). */
public class ActSchedule {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public String actId;
    public String startTime;
    public String endTime;
}
