package unnamed;

/** The keys of the lucky-shop event's stored values (locally and in the server's key-value store). */
public class LotteryKeys {

    /** Draws made on day `day` of event `lotteryKey`. */
    public static String drawTimesKey(int day, String lotteryKey) {
        return "lottery_draw_times_" + lotteryKey + "_" + day;
    }

    /** How often prize `awardKey` was won in event `lotteryKey`. */
    public static String awardTimesKey(String awardKey, String lotteryKey) {
        return "lottery_award_times_" + lotteryKey + "_" + awardKey;
    }

    public static String riskKey(String awardKey, String lotteryKey) {
        return "lottery_risk_" + lotteryKey + "_" + awardKey;
    }

    public static String awardRecordKey(String awardKey, String lotteryKey) {
        return awardKey == null || lotteryKey == null ? null : "lottery_award_record_" + lotteryKey + "_" + awardKey;
    }

    public static String rewardVideoKey(String lotteryKey) {
        return AdSlots.getRewardSlotId();
    }

    /** Extra draws earned (by a task) and not used yet, today. */
    public static String chanceKey(String lotteryKey) {
        return "lottery_chance_" + lotteryKey + "_" + TurntableHelper.getCurLotteryDayIndex(lotteryKey);
    }
}
