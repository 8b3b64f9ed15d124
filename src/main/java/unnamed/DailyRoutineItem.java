/*
 * Defines twenty daily check-in slots, each with a display label, an index equal to its
 * declaration position, and a start/end window written as "HH.mm" strings. Static helpers look a
 * slot up by index: get and getPunchText scan values() linearly, while getTaskKey maps the index
 * through its own switch. Adding or reordering a slot therefore means updating both the constant
 * list and that switch. Reward amount and type come from FloatCoinConfig.
 */
package unnamed;

/**
 * 每日作息打卡打卡任务
 */
public enum DailyRoutineItem {
    /**
     * Windows are contiguous: each slot ends where the next begins, e.g. 06.30–07.00 then
     * 07.00–07.30, and each lasts either half an hour or one hour.
     */
    GET_UP_EARLY("早起", 0, "06.30", "07.00"),
    WASHING("洗漱", 1, "07.00", "07.30"),
    BREAKFAST("早餐", 2, "07.30", "08.00"),
    WATCH_THE_NEWS("看新闻", 3, "08.00", "09.00"),
    EYE_PROTECTION("护眼", 4, "09.00", "10.00"),
    DRINK("喝水", 5, "10.00", "11.00"),
    LUNCH("午餐", 6, "11.00", "12.00"),
    NOON_BREAK("午休", 7, "12.00", "13.00"),
    STRETCH("拉伸", 8, "13.00", "14.00"),
    /**
     * This slot shares its label with DRINK, as the two stretch and two wash slots share theirs;
     * only index and time window tell them apart.
     */
    NOON_DRINK("喝水", 9, "14.00", "15.00"),
    READING("看书", 10, "15.00", "16.00"),
    NOON_TEA("下午茶", 11, "16.00", "16.30"),
    INTERNET("上网", 12, "16.30", "17.00"),
    THINK("冥想", 13, "17.00", "18.00"),
    DINNER("晚餐", 14, "18.00", "19.00"),
    WALKING("散步", 15, "19.00", "20.00"),
    WATCH_TV("看电视", 16, "20.00", "21.00"),
    NIGHT_STRETCH("拉伸", 17, "21.00", "21.30"),
    NIGHT_WASHING("洗漱", 18, "21.30", "22.00"),
    SLEEPING("睡觉", 19, "22.00", "23.00");

    /**
     * These fields are public and not final, so they can be reassigned at runtime; the getters
     * below read the same values.
     */
    public String label;
    public int index;
    public String startTime;
    public String endTime;

    DailyRoutineItem(String label, int index, String startTime, String endTime) {
        this.label = label;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public static int count() {
        return values().length;
    }

    /**
     * Returns null when no slot has the index, e.g. get(20) or get(-1), so callers must check the
     * result.
     */
    public static DailyRoutineItem get(int index) {
        for (DailyRoutineItem routine : values()) {
            if (routine.index == index) {
                return routine;
            }
        }
        return null;
    }

    public String getLabel() {
        return label;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getIndex() {
        return index;
    }

    /**
     * 每日作息奖励
     */
    public static int getRoutineReward(int index) {
        // The amount comes from FloatCoinConfig alone, so every index gets the same value.
        return FloatCoinConfig.getPunchReward();
    }

    /**
     * 打卡文案
     */
    public static String getPunchText(int index) {
        // Same scan as get, but an unmatched index yields the fallback text instead of null; index
        // 0 gives the early-rise label followed by the check-in suffix.
        for (DailyRoutineItem routine : values()) {
            if (routine.index == index) {
                return routine.getLabel() + "打卡";
            }
        }
        return "未知打卡";
    }

    /**
     * 每日作息奖励类型
     */
    public static int getRoutineRewardType(int index) {
        return FloatCoinConfig.getPunchRewardType();
    }

    public static String getTaskKey(int index) {
        // Keys are fixed per index, not derived from constant names; index 20 has a key though no
        // slot carries that index, and any other unmatched index falls through to null.
        switch (index) {
            case 0:
                return "get_up_early_punch_task";
            case 1:
                return "morning_wash_punch_task";
            case 2:
                return "eat_breakfast_punch_task";
            case 3:
                return "read_news_punch_task";
            case 4:
                return "eye_rest_punch_task";
            case 5:
                return "noon_drink_punch_task";
            case 6:
                return "eat_lunch_punch_task";
            case 7:
                return "afternoon_nap_punch_task";
            case 8:
                return "noon_stretch_punch_task";
            case 9:
                return "afternoon_drink_punch_task";
            case 10:
                return "read_book_punch_task";
            case 11:
                return "afternoon_tea_punch_task";
            case 12:
                return "internet_punch_task";
            case 13:
                return "deep_think_punch_task";
            case 14:
                return "eat_dinner_punch_task";
            case 15:
                return "take_walk_punch_task";
            case 16:
                return "watch_tv_punch_task";
            case 17:
                return "night_stretch_punch_task";
            case 18:
                return "night_wash_punch_task";
            case 19:
                return "night_sleep_punch_task";
            case 20:
                return "dati_upgrade_task_new";
            default:
                break;
        }
        return null;
    }
}
