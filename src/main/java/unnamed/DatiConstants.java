package unnamed;

/**
 * Quiz limits; the splash screen and the quiz tab set them from the remote config.
 */
public class DatiConstants {
    /** The most energy ("tili") a player holds. */
    public static int maxTili = 5;
    /** Coin-quiz rounds a day. */
    public static int coinDatiDayNum = 10;
}
