package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's server calls (endpoints of ApiEndpoints on ApiUrls' base URL). Every reply reaches the
 * callback on the main thread; the host shows a loading dialog meanwhile where the call asks for
 * one, and a host that is finishing gets no callback.
 */
public final class ApiClient {

    public interface ApiListener {
        void onLoadingStart(String msg);

        void onLoadingEnd();

        boolean isHostFinishing();
    }

    /**
     * Pays coins for a task. Type 0 awards them; type 2 pays the given amount once more (a
     * double). The reply is the whole envelope: data {task_id, amount, coin, cash, reward}.
     */
    public static <T> void requestReward(ApiListener host, String taskKey, int coins, int type, String title, DataCallback<T> callback) {
        Map<String, Object> p = params();
        p.put("task_key", taskKey);
        p.put("coin", coins);
        p.put("type", type);
        p.put("title", title);
        request(host, true, null, ApiUrls.of(ApiEndpoints.submitMissionUrl()), p, true, taskKey, title, callback);
    }

    /** Doubles the award the server recorded under taskId: its amount is paid once more. */
    public static <T> void doubleCoin(ApiListener host, String taskKey, String taskId, int type, String title, DataCallback<T> callback) {
        Map<String, Object> p = params();
        p.put("task_key", taskKey);
        p.put("task_id", taskId);
        p.put("type", type);
        p.put("title", title);
        request(host, true, null, ApiUrls.of(ApiEndpoints.multiplyUrl()), p, true, taskKey, title, callback);
    }

    /**
     * Guest sign-in of this device: the server makes or finds its account, starting it with
     * coins. The account reaches the callback.
     */
    public static void signInGuest(ApiListener host, int coins, long startTime, boolean inLimit, DataCallback<AccountInfo> callback) {
        Context context = host instanceof Context ? (Context) host : null;
        HashMap<String, Object> p = new HashMap<>();
        p.put("device_id", deviceId(context));
        p.put("coin", coins);
        p.put("start_time", startTime);
        p.put("in_limit", inLimit);
        host.onLoadingStart(null);
        LevelManager.getInstance().login(context, p, new Hosted<>(host, true, callback));
    }

    /** The signed-in account as the server has it (data: the account). */
    public static <T> void fetchUserInfo(ApiListener host, boolean showLoading, DataCallback<T> callback) {
        request(host, showLoading, null, ApiUrls.of(ApiEndpoints.userInfoUrl()), params(), false, null, null, callback);
    }

    /** The user's paid tasks (data: [{task_key, count, coin}]), today's only if todayOnly. */
    public static <T> void loadTasks(ApiListener host, boolean showLoading, boolean todayOnly, String msg, DataCallback<T> callback) {
        Map<String, Object> p = params();
        p.put("today_only", todayOnly);
        request(host, showLoading, msg, ApiUrls.of(ApiEndpoints.queryMissionUrl()), p, false, null, null, callback);
    }

    /** The friends this user invited (data: FriendList). */
    public static <T> void fetchFriendList(ApiListener host, boolean showLoading, String msg, DataCallback<T> callback) {
        request(host, showLoading, msg, ApiUrls.of(ApiEndpoints.invitationRecordsUrl()), params(), false, null, null, callback);
    }

    /** Whether the account may withdraw (WeChat bound); an error code and message if not. */
    public static <T> void checkWithdrawCondition(ApiListener host, boolean showLoading, String msg, DataCallback<T> callback) {
        request(host, showLoading, msg, ApiUrls.of(ApiEndpoints.bindCheckUrl()), params(), false, null, null, callback);
    }

    /** data: the withdrawal requests, newest first (ArrayList of WithdrawRecord). */
    public static <T> void loadWithdrawRecords(ApiListener host, DataCallback<T> callback) {
        request(host, false, null, ApiUrls.of(ApiEndpoints.withdrawInfoUrl()), params(), false, null, null, callback);
    }

    /** Today's early-rise challenge (ChallengeData). */
    public static <T> void loadFirstState(ApiListener host, DataCallback<T> callback) {
        challenge(host, false, ApiEndpoints.getStatusUrl(), 0, null, callback);
    }

    /** Tomorrow's early-rise challenge (ChallengeData). */
    public static <T> void loadChallengeData(ApiListener host, DataCallback<T> callback) {
        challenge(host, false, ApiEndpoints.getStatusUrl(), 1, null, callback);
    }

    /** Checks in to today's challenge (one must have signed up for it yesterday). */
    public static <T> void openSignUp(ApiListener host, String title, DataCallback<T> callback) {
        challenge(host, true, ApiEndpoints.reportQualifiedUrl(), 0, title, callback);
    }

    /** Signs up for tomorrow's challenge. */
    public static <T> void signUp(ApiListener host, String title, DataCallback<T> callback) {
        challenge(host, true, ApiEndpoints.requestApplyUrl(), 1, title, callback);
    }

    static <T> void challenge(ApiListener host, boolean loading, String url, int day, String title, DataCallback<T> callback) {
        Map<String, Object> p = params();
        p.put("day", day);
        p.put("title", title);
        request(host, loading, null, ApiUrls.of(url), p, true, null, null, callback);
    }

    /** The account's user id and token, which every call but the sign-in carries. */
    static Map<String, Object> params() {
        Map<String, Object> p = new HashMap<>();
        AccountInfo account = UserManager.getAccount();
        p.put("user_id", account == null ? null : account.userId);
        p.put("token", account == null ? null : account.token);
        return p;
    }

    static String deviceId(Context context) {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "unknown" : id;
    }

    /**
     * whole: the callback gets the whole reply, else its "data". taskKey: a paid task, whose
     * reply sets the balance and is kept in the coin records.
     */
    static <T> void request(ApiListener host, boolean loading, String msg, String url, Map<String, Object> params,
                            boolean whole, String taskKey, String title, DataCallback<T> callback) {
        if (loading && host != null) {
            host.onLoadingStart(msg);
        }
        RequestExecutor.post(url, params, JsonObject.class,
                new Reply<>(dataType(callback), whole, taskKey, title, new Hosted<>(host, loading, callback)));
    }

    /** The T of the callback's DataCallback<T> (through generic superclasses); Object where it has none. */
    static Type dataType(DataCallback<?> callback) {
        Map<TypeVariable<?>, Type> vars = new HashMap<>();
        for (Class<?> c = callback == null ? Object.class : callback.getClass(); c != Object.class; c = c.getSuperclass()) {
            if (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
                continue;
            }
            ParameterizedType t = (ParameterizedType) c.getGenericSuperclass();
            TypeVariable<?>[] names = c.getSuperclass().getTypeParameters();
            for (int i = 0; i < names.length; i++) {
                Type arg = t.getActualTypeArguments()[i];
                vars.put(names[i], vars.containsKey(arg) ? vars.get(arg) : arg);
            }
            if (c.getSuperclass() == DataCallback.class) {
                Type arg = vars.get(names[0]);
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
        }
        return Object.class;
    }

    /** Ends the host's loading and passes the outcome on unless the host is finishing. */
    static final class Hosted<T> extends DataCallback<T> {
        final ApiListener host;
        final boolean loading;
        final DataCallback<T> callback;

        Hosted(ApiListener host, boolean loading, DataCallback<T> callback) {
            this.host = host;
            this.loading = loading;
            this.callback = callback;
        }

        boolean open() {
            if (loading && host != null) {
                host.onLoadingEnd();
            }
            return callback != null && (host == null || !host.isHostFinishing());
        }

        @Override
        public void onSuccess(T data) {
            if (open()) callback.onSuccess(data);
        }

        @Override
        public void onError(int code, String msg) {
            if (open()) callback.onError(code, msg);
        }
    }

    /** Reads the reply envelope {code, msg, data}: code 0 is success. */
    static final class Reply<T> extends RequestExecutor.Callback<JsonObject> {
        final Type type;
        final boolean whole;
        final String taskKey;
        final String title;
        final DataCallback<T> callback;

        Reply(Type type, boolean whole, String taskKey, String title, DataCallback<T> callback) {
            this.type = type;
            this.whole = whole;
            this.taskKey = taskKey;
            this.title = title;
            this.callback = callback;
        }

        @Override
        public void onError(Exception e) {
            callback.onError(-1, e.getLocalizedMessage());
        }

        @Override
        public void onResult(boolean success, JsonObject reply) {
            int code = reply != null && reply.has("code") ? reply.get("code").getAsInt() : -1;
            if (!success || code != 0) {
                JsonElement msg = reply == null ? null : reply.get("msg");
                callback.onError(code == 0 ? -1 : code, msg == null || msg.isJsonNull() ? "服务器错误" : msg.getAsString());
                return;
            }
            T data;
            try {
                data = RequestExecutor.GSON.fromJson(whole ? reply : reply.get("data"), type);
            } catch (Exception e) {
                callback.onError(-1, e.getLocalizedMessage());
                return;
            }
            JsonElement paid = reply.get("data");
            if (taskKey != null && paid != null && paid.isJsonObject()) {
                JsonObject d = paid.getAsJsonObject();
                UserManager.updateBalance(d.get("coin").getAsInt(), d.get("cash").getAsDouble());
                DailyLimitManager.getInstance().recordCoin(d.get("amount").getAsInt(), taskKey, title);
            }
            callback.onSuccess(data);
        }
    }
}
