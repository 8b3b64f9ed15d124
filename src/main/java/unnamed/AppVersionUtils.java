package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * The app version and the quiz's level, experience and coin figures.
 */
public class AppVersionUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** At most two decimals, none when whole: 12.5 gives "12.5", 100.0 gives "100". */
    public static String formatFloat(float value) {
        return new DecimalFormat("0.##").format(value);
    }

    /** Exact decimal sum, so 0.1 steps do not drift. */
    public static double add(int a, float b) {
        return new BigDecimal(a).add(new BigDecimal(Float.toString(b))).doubleValue();
    }

    /** Experience a level needs: 100 at level 1, 20 more for each level above. */
    public static float getLevelExp(int level) {
        return 100 + 20 * (level - 1);
    }

    public static boolean isOptionalAdEnabled() {
        return true;
    }

    public static boolean shouldPreloadRewardVideo() {
        return true;
    }

    /** Coins shown for a correct answer. */
    public static int getRewardCoin() {
        return RandomUtil.pick(10, 99);
    }

    public static int randomAnswerCoins() {
        return RandomUtil.pick(50, 99);
    }

    public static int randomUpgradeCoins() {
        return RandomUtil.pick(100, 300);
    }
}
