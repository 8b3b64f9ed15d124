package unnamed;

import java.util.Arrays;
import java.util.Date;

/**
 * Coin and count settings of the daily activities (floating coins, sign-in, turntable, idiom game,
 * invites), and their 24-hour refresh.
 */
public class FloatCoinConfig {

    /** Time from a refresh until the counts come back. */
    static final long REFRESH_MILLIS = 24 * 60 * 60 * 1000L;

    /** Floating coins a day. */
    public static int getFloatCoinCount() {
        return 10;
    }

    /** Time between two rounds of floating coins, in milliseconds. */
    public static int getFloatCoinInterval() {
        return 10 * 60 * 1000;
    }

    /** Coins of the n-th floating coin of the day. */
    public static int getFloatCoinAmount(int index) {
        return 10 + 5 * (index % 4);
    }

    /**
     * Coins for each day of a sign-in streak; the eighth is the day after a full week, which
     * starts a new round (the tab reads index 7 then).
     */
    public static int[] getSignInRewards() {
        return new int[]{100, 200, 300, 400, 500, 600, 1000, 100};
    }

    /** Turntable spins a day. */
    public static int getAllTimes() {
        return 10;
    }

    /** Coins of this spin, or 0 when it gives a box or an ad instead. */
    public static int getPendingCoins() {
        return RandomUtil.randomItem(Arrays.asList(0, 20, 50, 88));
    }

    public static int getBoxAwardCoin() {
        return 100;
    }

    /** Idiom-game rounds a day. */
    public static int getDailyLimit() {
        return 30;
    }

    public static int getInviteCoin() {
        return 3000;
    }

    /** The invite coins in yuan (10000 coins make 1 yuan). */
    public static float getInviteMoney() {
        return getInviteCoin() / 10000f;
    }

    public static int getPunchReward() {
        return 50;
    }

    /** 0: coins. */
    public static int getPunchRewardType() {
        return 0;
    }

    /** When the counts refreshed at lastRefresh come back. */
    public static Date getRefreshDate(long lastRefresh) {
        return new Date(lastRefresh + REFRESH_MILLIS);
    }

    /** True once the counts refreshed at lastRefresh are due again (always for 0: never refreshed). */
    public static boolean isNewDay(long lastRefresh) {
        return lastRefresh == 0 || DateUtils.currentTimeMillis() >= getRefreshDate(lastRefresh).getTime();
    }
}
