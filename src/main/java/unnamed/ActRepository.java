package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lucky-shop events as the server serves them (activity/api/v1/get_acts): their schedules,
 * each event's config (art, prizes and draw rules, read as the class asked for) and the exchange
 * pages. getInstance() starts the load; until it lands the lists are empty.
 */
public class ActRepository {

    static ActRepository instance;
    List<ActSchedule> schedules = new ArrayList<>();
    Map<String, JsonElement> configs = new HashMap<>();
    List<ActExchangeConfig.Entry> exchanges = new ArrayList<>();

    public static synchronized ActRepository getInstance() {
        if (instance == null) {
            instance = new ActRepository();
            instance.refresh(null);
        }
        return instance;
    }

    /** Loads the events again; callback (may be null) hears when they are in. */
    public void refresh(final DataCallback<JsonObject> callback) {
        ApiClient.request(null, false, null, ApiUrls.of("https://api.quiz.example/activity/api/v1/get_acts"),
                ApiClient.params(), false, null, null, new DataCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data) {
                        schedules = RequestExecutor.GSON.fromJson(data.get("schedules"), new TypeToken<List<ActSchedule>>() { }.getType());
                        configs = RequestExecutor.GSON.fromJson(data.get("configs"), new TypeToken<Map<String, JsonElement>>() { }.getType());
                        exchanges = RequestExecutor.GSON.fromJson(data.get("exchanges"), new TypeToken<List<ActExchangeConfig.Entry>>() { }.getType());
                        if (callback != null) callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) callback.onError(code, msg);
                    }
                });
    }

    public List<ActSchedule> getSchedules() {
        return schedules;
    }

    public List<ActExchangeConfig.Entry> getExchanges() {
        return exchanges;
    }

    /** The config of event actId read as cls, null if there is none. */
    public <T> T getConfig(String actId, Class<T> cls) {
        JsonElement e = actId == null ? null : configs.get(actId);
        return e == null ? null : RequestExecutor.GSON.fromJson(e, cls);
    }

    /** The prize of event actId whose key is awardKey. */
    public ExchangeItem getExchangeItem(String awardKey, String actId) {
        ActRemoteConfig config = getConfig(actId, ActRemoteConfig.class);
        if (config != null && config.prizes != null) {
            for (ExchangeItem item : config.prizes) {
                if (item.key != null && item.key.equals(awardKey)) return item;
            }
        }
        return null;
    }

    /** Exchanges the prize for its coins (code -7: exchanged before); the reply is the whole envelope. */
    public void exchange(ApiClient.ApiListener host, String actId, ExchangeItem item, DataCallback<CoinResponse> callback) {
        Map<String, Object> p = ApiClient.params();
        p.put("act_id", actId);
        p.put("item_id", item.id);
        p.put("coin", item.coin);
        ApiClient.request(host, false, null, ApiUrls.of("https://api.quiz.example/activity/api/v1/exchange"), p, true, null, null, callback);
    }
}
