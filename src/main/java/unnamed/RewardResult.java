package unnamed;

/**
 * A paid task's reply: the award the server recorded.
 */
public class RewardResult {
    public Data data;

    public static class Data {
        public Reward reward;
    }

    public static class Reward {
        public String id;
        public int amount;
    }
}
