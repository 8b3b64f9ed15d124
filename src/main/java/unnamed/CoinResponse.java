package unnamed;

/**
 * A paid task's reply with the new balance: data.coin and data.cash, and the award.
 */
public class CoinResponse {
    public Data data;

    public static class Data {
        public int coin;
        public double cash;
        public RewardResult.Reward reward;
    }
}
