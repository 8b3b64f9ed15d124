package unnamed;

/**
 * Awards of the scratch cards and the daily punch card. level is 1 when the hidden award is
 * unlocked, else 0.
 */
public class AwardConfig {

    /** A big prize once enough of today's cards are revealed: 5 when unlocked, else 10. */
    public static boolean isBigPrize(int level, int revealedCards) {
        return revealedCards >= (level == 1 ? 5 : 10);
    }

    public static int getBigPrizeAward(int level) {
        return level == 1 ? 5000 : 2000;
    }

    public static int getNormalAward(int level) {
        return level == 1 ? RandomUtil.pick(200, 500) : RandomUtil.pick(100, 300);
    }

    public static int getPunchFinalAward() {
        return 1000;
    }

    public static boolean isPunchDoubleEnabled() {
        return true;
    }

    public static boolean isScratchDoubleEnabled() {
        return true;
    }
}
