package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's side of the server that is not about coins: the guest sign-in, the question sets,
 * the user's stored properties (e.g. "user_level") and the withdrawal request.
 */
public class LevelManager {

    public static final LevelManager instance = new LevelManager();

    /** The user the stored properties belong to. */
    public String userId;

    public static LevelManager getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** params: device_id and the start coins; the account reaches callback. */
    public void login(Context context, HashMap<String, Object> params, DataCallback<AccountInfo> callback) {
        RequestExecutor.post(ApiUrls.of(ApiEndpoints.registerUrl()), params, LoginResponse.class,
                new LoginCallback(this, callback, context, params));
    }

    /** count questions of set, in random order (QuestionData). */
    public <T> void loadQuestions(int set, int count, DataCallback<T> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("set", set);
        p.put("count", count);
        ApiClient.request(null, false, null, ApiUrls.questionsUrl(), p, false, null, null, callback);
    }

    /** The stored value of key (a String, null if none). */
    public void requestLevel(Context context, String key, DataCallback callback) {
        Map<String, Object> p = property(key);
        RequestExecutor.post(ApiUrls.of(ApiEndpoints.retrieveDataUrl()), p, ApiResponse.class, new ApiResponseCallback(this, callback));
    }

    public void reportProperty(Context context, String key, String value, DataCallback callback) {
        Map<String, Object> p = property(key);
        p.put("value", value);
        RequestExecutor.post(ApiUrls.of(ApiEndpoints.storeDataUrl()), p, ApiResponse.class, new ApiResponseCallback(this, callback));
    }

    /** Marks that the user did event: stores "1" under it. */
    public void trackEvent(Context context, String event, DataCallback callback) {
        reportProperty(context, event, "1", callback);
    }

    /** Asks to withdraw the amount of taskId (e.g. "no_limit_100": 100 yuan); data: the balance left. */
    public void withdraw(Activity activity, String taskId, String realName, String idCard, String phone, String title,
                         DataCallback callback) {
        Map<String, Object> p = ApiClient.params();
        p.put("task_id", taskId);
        p.put("real_name", realName);
        p.put("id_card", idCard);
        p.put("phone", phone);
        p.put("title", title);
        RequestExecutor.post(ApiUrls.of(ApiEndpoints.requestWithdrawUrl()), p, ApiResponse.class, new ApiResponseCallback(this, callback));
    }

    Map<String, Object> property(String key) {
        Map<String, Object> p = new HashMap<>();
        p.put("user_id", userId);
        p.put("key", key);
        return p;
    }
}
