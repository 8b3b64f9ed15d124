package unnamed;

import java.util.Date;
import java.util.List;
import java.util.Map;

/** An event's draw rules as the server serves them: its times, the interval of the cooling draws and the award table. */
public class LotteryConfig {
    public String startTime;
    public String endTime;
    public String prizeStartTime;
    public String prizeEndTime;
    public boolean enabled = true;
    public int lotteryInterval = 600000;
    public String luckyKey;
    /** coin tier -> day of the event -> draw group (3, 6, 9, 12) -> cells. */
    public Map<Integer, Map<Integer, Map<Integer, List<AwardItem>>>> awardTable;

    static Date parse(String s) {
        try {
            return s == null ? null : ActSchedule.DATE_FORMAT.parse(s);
        } catch (Exception e) {
            return null;
        }
    }

    /** Day 1, 2... of the event at `now`; -1 outside it. */
    public int getDayIndex(Date now) {
        Date start = getStartTime(), end = getEndTime();
        if (start == null || end == null || now.before(start) || now.after(end)) {
            return -1;
        }
        return (int) ((now.getTime() - start.getTime()) / 86400000L) + 1;
    }

    public Date getStartTime() { return parse(startTime); }

    public Date getEndTime() { return parse(endTime); }

    public Date getPrizeStartTime() { return parse(prizeStartTime); }

    public Date getPrizeEndTime() { return parse(prizeEndTime); }

    public boolean isEnabled() { return enabled; }

    public int getLotteryInterval() { return lotteryInterval; }
}
