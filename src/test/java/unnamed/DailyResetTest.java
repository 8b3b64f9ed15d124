package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** The day boundaries the daily resets go by. */
public class DailyResetTest {

    @Test
    public void calendarDayEndsAtMidnight() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertFalse(TimeUtils.isSameDay(f.parse("2024-03-01 23:59:59"), f.parse("2024-03-02 00:00:00")));
        assertTrue(DateUtil.isSameDay(f.parse("2024-03-02 00:00:00"), f.parse("2024-03-02 23:59:59")));

        // Today's start is the first moment of today's date, the one DateUtils formats as today.
        long start = TimeUtils.getStartTime();
        Date now = TimeUtils.now();
        assertTrue(TimeUtils.isSameDay(new Date(start), now));
        assertFalse(TimeUtils.isSameDay(new Date(start - 1), now));
        assertEquals(DateUtils.format(DateUtils.DAY_FORMAT), DateUtils.format(start, DateUtils.DAY_FORMAT));
    }

    @Test
    public void dailyCountsComeBackTwentyFourHoursAfterTheirRefresh() {
        long now = System.currentTimeMillis();
        long day = 24 * 60 * 60 * 1000L;
        assertTrue("never refreshed", FloatCoinConfig.isNewDay(0));
        assertFalse(FloatCoinConfig.isNewDay(now - day + 60_000));
        assertTrue(FloatCoinConfig.isNewDay(now - day));
        // The refresh time shown is the stored one a day later: same hour and minute.
        Date next = FloatCoinConfig.getRefreshDate(now - 60 * 60 * 1000L);
        assertEquals(DateUtils.format(now - 60 * 60 * 1000L, "HH:mm"), DateUtils.format(next.getTime(), "HH:mm"));
        assertFalse(TimeUtils.isSameDay(new Date(now - 60 * 60 * 1000L), next));
    }
}
