package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A paid task's reply, read for the coins paid.
 */
public class AwardResult {
    public Data data;

    public static class Data {
        public int amount;
        @SerializedName("task_id")
        public String taskId;
    }
}
