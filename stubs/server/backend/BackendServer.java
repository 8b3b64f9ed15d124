/*
 * Stand-in for the app's server (the host of unnamed.ApiEndpoints): a small HTTP server for tests and
 * local runs on a free loopback port. It answers each path the app calls with JSON computed from
 * the request: an account per device, the coin balance (each reward adds to it, each double adds
 * the same amount again), the records of rewards and withdrawal requests, the friend list, the
 * early-rise challenge by day (sign-ups, check-ins, whether the day's sign-up award was paid),
 * the user's stored values, the task list with what each task has paid, question sets from
 * questions.json beside it, and the lucky-shop event (schedule, prizes, award table; exchanges
 * paid in coins, once per prize). GET /ads/config serves adunits.json beside it as it is. It also
 * stands in for the feedback SDK's service: the feedback page of an app key for a user and the
 * replies the user has not read. Replies are {code, msg, data}; code 0 is success.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    static final Gson GSON = new Gson();
    public static final int WITHDRAW_COINS_PER_YUAN = 10000;
    public static final int CHALLENGE_COINS_PER_ENTRANT = 1000;
    public static final int PRIZE_STOCK = 10;
    /** What the inviter earns for each friend who enters the invite code (task "invite_friend_task"). */
    public static final int INVITE_FRIEND_COINS = 3000;
    /** The tasks of the app's task list: id, task key, title, text, reward in coins. */
    static final String[][] TASK_LIST = {
            {"888", "dati_renwu_task", "答题任务", "累计答对题目领金币", "300"},
            {"889", "new_user_scratch_card_task", "新人刮卡福利", "刮一张刮刮卡领金币", "500"},
            {"890", "punch_all_card_task", "每日打卡", "完成全天打卡领大奖", "1000"},
            {"891", "woken_up_challenge_award", "早起挑战赛", "报名早起打卡瓜分金币", "1000"},
            {"892", "new_user_invite_task", "邀请好友", "好友填写邀请码得金币", "3000"},
    };

    static class Account {
        String user_id, device_id, token, phone, name, avatar, invite_code, invite_link, wechat_open_id, inviter;
        Map<String, String> wechat;
        int coin;
        double cash;
    }

    static class Reward {
        String id, user_id, task_key, title;
        int amount, type;
        LocalDate day;
        boolean doubled;
    }

    static class Withdrawal {
        String user_id;
        double amount;
        String time;
        int status = 1;
        String reason;
    }

    final File dir;
    final List<Map<String, Object>> questions;
    final Map<String, Account> byDevice = new HashMap<>();
    final Map<String, Account> byId = new HashMap<>();
    final List<Reward> rewards = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final Map<String, Map<String, String>> stored = new HashMap<>();
    final Map<LocalDate, Map<String, Boolean>> entrants = new HashMap<>();
    final Random random = new Random();
    /** The server's day goes by this clock; a test may set it. */
    public Clock clock = Clock.systemDefaultZone();
    HttpServer server;

    public BackendServer() throws IOException {
        this(new File("stubs/server/backend"));
    }

    /** dir holds questions.json and, if present, adunits.json. */
    public BackendServer(File dir) throws IOException {
        this.dir = dir;
        questions = GSON.fromJson(new String(Files.readAllBytes(new File(dir, "questions.json").toPath()), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String body;
        try {
            if (path.equals("/ads/config")) {
                File f = new File(dir, "adunits.json");
                body = f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
                status = body == null ? 404 : 200;
                body = body == null ? reply(404, "no ad config", null) : body;
            } else {
                JsonElement in = new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
                body = answer(path, in.isJsonObject() ? in.getAsJsonObject() : new JsonObject());
                if (body == null) {
                    status = 404;
                    body = reply(404, "no such path: " + path, null);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            body = reply(500, String.valueOf(e), null);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return GSON.toJson(m);
    }

    static String ok(Object data) {
        return reply(0, "ok", data);
    }

    static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject in, String key, int def) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    /** The reply for path, null for an unknown path. */
    String answer(String path, JsonObject in) {
        switch (path) {
            case "/app_login/api/v1/register": return register(in);
            case "/question/api/v1/get_questions": return questions(in);
            case "/app_login/api/v1/store_data": return store(in);
            case "/app_login/api/v1/retrieve_data": return retrieve(in);
            case "/activity/api/v1/get_acts": return acts();
            case "/activity/api/v1/get_prize_status": {
                Map<String, Object> d = new HashMap<>();
                d.put("remaining", PRIZE_STOCK);
                return ok(d);
            }
            case "/feedback/config": return feedbackPage(in);
            case "/feedback/unread":
                return ok(Collections.singletonMap("count", feedbackUnread.getOrDefault(str(in, "userId"), 0)));
            default:
        }
        Account acc = byId.get(str(in, "user_id"));
        boolean known = path.startsWith("/app_login/") || path.startsWith("/mission/") || path.startsWith("/invitation/")
                || path.startsWith("/withdraw/") || path.startsWith("/challenge/") || path.equals("/activity/api/v1/exchange");
        if (!known) {
            return null;
        }
        if (acc == null || !acc.token.equals(str(in, "token"))) {
            return reply(401, "请先登录", null);
        }
        switch (path) {
            case "/app_login/api/v1/user_info": return ok(acc);
            case "/app_login/api/v1/bind": return bind(acc, in);
            case "/app_login/api/v1/bind_check":
                return acc.wechat == null ? reply(-5, "请先绑定微信", null) : ok(acc);
            case "/mission/api/v1/submit": return submit(acc, in);
            case "/mission/api/v1/multiply": return multiply(acc, in);
            case "/mission/api/v1/query": return tasks(acc, in);
            case "/invitation/api/v1/bind_invitation_code": return bindInviter(acc, in);
            case "/invitation/api/v1/get_invitation_records": return friends(acc);
            case "/withdraw/api/v1/get_info": return withdrawals(acc);
            case "/withdraw/api/v1/request_withdraw": return withdraw(acc, in);
            case "/challenge/api/v1/get_status": return challenge(acc, num(in, "day", 0));
            case "/challenge/api/v1/request_apply": return signUp(acc, num(in, "day", 1));
            case "/challenge/api/v1/report_qualified": return checkIn(acc, num(in, "day", 0));
            case "/activity/api/v1/exchange": return exchange(acc, in);
            default: return null;
        }
    }

    String register(JsonObject in) {
        String device = str(in, "device_id");
        if (device == null) {
            return reply(-2, "缺少设备号", null);
        }
        Account acc = byDevice.get(device);
        if (acc == null) {
            acc = new Account();
            int n = 10001 + byDevice.size();
            acc.user_id = String.valueOf(n);
            acc.device_id = device;
            acc.token = UUID.randomUUID().toString();
            acc.name = "游客" + n;
            acc.invite_code = Integer.toString(n * 7919, 36).toUpperCase();
            acc.invite_link = baseUrl() + "/invite?code=" + acc.invite_code;
            setCoin(acc, Math.max(0, num(in, "coin", 0)));
            byDevice.put(device, acc);
            byId.put(acc.user_id, acc);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "ok");
        m.put("account", acc);
        return GSON.toJson(m);
    }

    static void setCoin(Account acc, int coin) {
        acc.coin = coin;
        acc.cash = coin / (double) WITHDRAW_COINS_PER_YUAN;
    }

    String pay(Account acc, String key, int amount, int type, String title) {
        Reward r = new Reward();
        r.id = "t" + (rewards.size() + 1);
        r.user_id = acc.user_id;
        r.task_key = key;
        r.amount = amount;
        r.type = type;
        r.title = title;
        r.day = LocalDate.now(clock);
        rewards.add(r);
        setCoin(acc, acc.coin + amount);
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("id", r.id);
        reward.put("amount", amount);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("task_id", r.id);
        d.put("task_key", key);
        d.put("amount", amount);
        d.put("type", type);
        d.put("coin", acc.coin);
        d.put("cash", acc.cash);
        d.put("reward", reward);
        return ok(d);
    }

    String submit(Account acc, JsonObject in) {
        int coin = num(in, "coin", 0);
        if (coin <= 0 || str(in, "task_key") == null) {
            return reply(-3, "金币数无效", null);
        }
        return pay(acc, str(in, "task_key"), coin, num(in, "type", 0), str(in, "title"));
    }

    String multiply(Account acc, JsonObject in) {
        String id = str(in, "task_id");
        for (Reward r : rewards) {
            if (r.id.equals(id) && r.user_id.equals(acc.user_id)) {
                if (r.doubled) {
                    return reply(-7, "已经翻倍过了", null);
                }
                r.doubled = true;
                return pay(acc, r.task_key, r.amount, num(in, "type", 2), str(in, "title"));
            }
        }
        return reply(-4, "任务不存在", null);
    }

    String tasks(Account acc, JsonObject in) {
        boolean today = in.has("today_only") && in.get("today_only").getAsBoolean();
        Map<String, Map<String, Object>> byKey = new LinkedHashMap<>();
        // The task list's tasks come first, each with its id, title, text and reward.
        for (String[] t : TASK_LIST) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(t[0]));
            m.put("task_key", t[1]);
            m.put("title", t[2]);
            m.put("desc", t[3]);
            m.put("reward", Integer.parseInt(t[4]));
            m.put("count", 0);
            m.put("coin", 0);
            byKey.put(t[1], m);
        }
        for (Reward r : rewards) {
            if (!r.user_id.equals(acc.user_id) || today && !r.day.equals(LocalDate.now(clock))) {
                continue;
            }
            Map<String, Object> t = byKey.computeIfAbsent(r.task_key, k -> new LinkedHashMap<>());
            t.put("task_key", r.task_key);
            t.put("count", ((Integer) t.getOrDefault("count", 0)) + 1);
            t.put("coin", ((Integer) t.getOrDefault("coin", 0)) + r.amount);
        }
        return ok(new ArrayList<>(byKey.values()));
    }

    /** open_id, or the code of a WeChat sign-in (whose WeChat user here is "o_" + code). */
    String bind(Account acc, JsonObject in) {
        String openId = str(in, "open_id") != null || str(in, "code") == null ? str(in, "open_id") : "o_" + str(in, "code");
        acc.wechat = new HashMap<>();
        acc.wechat.put("open_id", openId);
        acc.wechat.put("nickname", str(in, "nickname"));
        acc.wechat_open_id = openId;
        acc.name = str(in, "nickname") != null ? str(in, "nickname") : acc.name;
        acc.avatar = str(in, "avatar");
        return ok(acc);
    }

    String bindInviter(Account acc, JsonObject in) {
        String code = str(in, "invite_code");
        for (Account other : byId.values()) {
            if (other != acc && other.invite_code.equalsIgnoreCase(String.valueOf(code))) {
                if (acc.inviter != null) {
                    return reply(-7, "已经填写过邀请码", null);
                }
                acc.inviter = other.user_id;
                pay(other, "invite_friend_task", INVITE_FRIEND_COINS, 0, "邀请好友奖励");
                return ok(other.name);
            }
        }
        return reply(-2, "邀请码无效", null);
    }

    String friends(Account acc) {
        List<Map<String, Object>> list = new ArrayList<>();
        int total = 0;
        for (Account f : byId.values()) {
            if (acc.user_id.equals(f.inviter)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", f.user_id);
                m.put("name", f.name);
                list.add(m);
                total += f.coin;
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("count", list.size());
        d.put("coin_total", total);
        d.put("friends", list);
        return ok(d);
    }

    String withdrawals(Account acc) {
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal w : withdrawals) {
            if (w.user_id.equals(acc.user_id)) {
                list.add(0, w);
            }
        }
        return ok(list);
    }

    /** task_id "no_limit_N" asks for N yuan. */
    String withdraw(Account acc, JsonObject in) {
        Matcher m = Pattern.compile("(\\d+)$").matcher(String.valueOf(str(in, "task_id")));
        if (!m.find()) {
            return reply(-2, "提现档位无效", null);
        }
        int yuan = Integer.parseInt(m.group(1));
        if (acc.coin < yuan * WITHDRAW_COINS_PER_YUAN) {
            return reply(-3, "金币余额不足", null);
        }
        setCoin(acc, acc.coin - yuan * WITHDRAW_COINS_PER_YUAN);
        Withdrawal w = new Withdrawal();
        w.user_id = acc.user_id;
        w.amount = yuan;
        w.time = LocalDate.now(clock).toString();
        withdrawals.add(w);
        return ok(String.valueOf(acc.coin));
    }

    Map<String, Boolean> day(int offset) {
        return entrants.computeIfAbsent(LocalDate.now(clock).plusDays(offset), d -> new LinkedHashMap<>());
    }

    String challenge(Account acc, int offset) {
        Map<String, Boolean> day = day(offset);
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("signed_up", day.containsKey(acc.user_id));
        state.put("checked_in", Boolean.TRUE.equals(day.get(acc.user_id)));
        LocalDate date = LocalDate.now(clock).plusDays(offset);
        state.put("applied_award", rewards.stream().anyMatch(r -> r.user_id.equals(acc.user_id) && r.day.equals(date)
                && "woken_up_challenge_applied_award".equals(r.task_key)));
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("award_pool", day.size() * CHALLENGE_COINS_PER_ENTRANT);
        stats.put("join_count", day.size());
        stats.put("qualified_count", day.values().stream().filter(Boolean::booleanValue).count());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "ok");
        m.put("day", LocalDate.now(clock).plusDays(offset).toString());
        m.put("state", state);
        m.put("data", Collections.singletonMap("stats", stats));
        return GSON.toJson(m);
    }

    String signUp(Account acc, int offset) {
        if (day(offset).containsKey(acc.user_id)) {
            return reply(-7, "已经报名了", null);
        }
        day(offset).put(acc.user_id, false);
        return challenge(acc, offset);
    }

    String checkIn(Account acc, int offset) {
        Boolean checked = day(offset).get(acc.user_id);
        if (checked == null) {
            return reply(-6, "没有报名今天的挑战", null);
        }
        if (checked) {
            return reply(-7, "今天已经打卡了", null);
        }
        day(offset).put(acc.user_id, true);
        return challenge(acc, offset);
    }

    String store(JsonObject in) {
        Map<String, String> values = stored.computeIfAbsent(String.valueOf(str(in, "user_id")), k -> new HashMap<>());
        String key = str(in, "key");
        if (in.has("remove")) {
            return ok(values.remove(key));
        }
        String value = str(in, "value");
        if (in.has("add")) {
            String old = values.get(key);
            value = String.valueOf((old == null ? num(in, "default", 0) : Integer.parseInt(old)) + num(in, "add", 0));
        }
        values.put(key, value);
        return ok(value);
    }

    String retrieve(JsonObject in) {
        String value = stored.getOrDefault(String.valueOf(str(in, "user_id")), Collections.emptyMap()).get(str(in, "key"));
        return ok(value != null ? value : str(in, "default"));
    }

    /** count questions of the set, in random order. */
    String questions(JsonObject in) {
        int set = num(in, "set", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> q : questions) {
            if (((Number) q.get("set")).intValue() == set) {
                list.add(q);
            }
        }
        Collections.shuffle(list, random);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("set", set);
        d.put("questions", list.subList(0, Math.min(list.size(), num(in, "count", 20))));
        return ok(d);
    }

    /** The lucky-shop event: its first day (from today, by the server's clock) and length. */
    public int actStartDay = -1, actDays = 7;
    /** The feedback replies each user has not read, by user id; opening the feedback page reads them. */
    public final Map<String, Integer> feedbackUnread = new HashMap<>();

    /** The feedback page of the app key for the user: its address and parameters. */
    String feedbackPage(JsonObject in) {
        String appKey = str(in, "appKey"), user = str(in, "userId");
        if (appKey == null) {
            return reply(-2, "缺少appKey", null);
        }
        feedbackUnread.remove(user);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("url", baseUrl() + "/feedback/page?appkey=" + appKey);
        d.put("params", "uid=" + user + "&deviceId=" + str(in, "deviceId"));
        return ok(d);
    }

    /** The prize every draw of "lucky_1" gives. */
    public String drawPrize = "p0";
    final Map<String, Boolean> exchanged = new HashMap<>();

    /** The event "lucky_1": eight prizes p0..p7 (p0 is sent to an address), each draw group's cell gives drawPrize for sure. */
    String acts() {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDate start = LocalDate.now(clock).plusDays(actStartDay);
        String from = start.atStartOfDay().format(f), to = start.plusDays(actDays).atStartOfDay().format(f);
        Map<String, Object> schedule = new LinkedHashMap<>();
        schedule.put("actId", "lucky_1");
        schedule.put("startTime", from);
        schedule.put("endTime", to);
        List<Map<String, Object>> prizes = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", "i" + i);
            p.put("key", "p" + i);
            p.put("name", "奖品" + i);
            p.put("type", i == 0 ? 0 : 1);
            p.put("coin", 100);
            prizes.add(p);
        }
        Map<String, Object> cell = new LinkedHashMap<>();
        cell.put("primaryKey", drawPrize);
        cell.put("fallbackKey", "p1");
        cell.put("rate", 100);
        cell.put("uploadedRate", 100);
        Map<Integer, Object> groups = new LinkedHashMap<>(), days = new LinkedHashMap<>(), table = new LinkedHashMap<>();
        for (int g = 3; g <= 12; g += 3) groups.put(g, Collections.singletonList(cell));
        for (int d = 1; d <= actDays + 1; d++) days.put(d, groups);
        table.put(100000000, days);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("actId", "lucky_1");
        config.put("startTime", from);
        config.put("endTime", to);
        config.put("prizeStartTime", from);
        config.put("prizeEndTime", start.plusDays(actDays + 3).atStartOfDay().format(f));
        config.put("lotteryInterval", 600000);
        config.put("luckyKey", "p1");
        config.put("awardTable", table);
        config.put("prizes", prizes);
        Map<String, Object> exchange = new LinkedHashMap<>();
        exchange.put("id", "lucky_1");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("schedules", Collections.singletonList(schedule));
        d.put("configs", Collections.singletonMap("lucky_1", config));
        d.put("exchanges", Collections.singletonList(exchange));
        return ok(d);
    }

    /** A prize exchanged for its coins: -7 if this user exchanged it before, -3 without the coins. */
    String exchange(Account acc, JsonObject in) {
        String key = acc.user_id + "/" + str(in, "act_id") + "/" + str(in, "item_id");
        int coin = num(in, "coin", 0);
        if (exchanged.containsKey(key)) {
            return reply(-7, "已兑换过该奖品", null);
        }
        if (acc.coin < coin) {
            return reply(-3, "金币不足", null);
        }
        exchanged.put(key, true);
        setCoin(acc, acc.coin - coin);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coin", acc.coin);
        m.put("cash", acc.cash);
        return ok(m);
    }
}
