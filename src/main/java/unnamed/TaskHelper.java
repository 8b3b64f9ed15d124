package unnamed;

/**
 * Pays a screen's task coins on the server, and doubles a paid task by its id.
 */
public class TaskHelper {

    public static <T> void submitTask(ApiClient.ApiListener host, String taskKey, int coins, int type, String title, DataCallback<T> callback) {
        ApiClient.requestReward(host, taskKey, coins, type, title, callback);
    }

    public static <T> void submitDoubleTask(ApiClient.ApiListener host, String taskKey, String taskId, int type, String title, DataCallback<T> callback) {
        ApiClient.doubleCoin(host, taskKey, taskId, type, title, callback);
    }
}
