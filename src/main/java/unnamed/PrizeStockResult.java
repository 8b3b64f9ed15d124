package unnamed;

/**
 * How many of a prize the server still has.
 */
public class PrizeStockResult {
    public int remaining;
}
