package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A paid task's reply, read as reward.coin: the coins paid.
 */
public class WelfareResult {
    @SerializedName("data")
    public Reward reward;

    public static class Reward {
        @SerializedName("amount")
        public int coin;
        @SerializedName("task_id")
        public String taskId;
    }
}
