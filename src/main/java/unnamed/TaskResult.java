package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A paid task's reply, read for the coins paid (data.coin) and the id to double it by.
 */
public class TaskResult {
    public Data data;

    public static class Data {
        @SerializedName("amount")
        public int coin;
        @SerializedName("task_id")
        public String taskId;
    }
}
