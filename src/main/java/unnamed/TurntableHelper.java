/*
 * Runs a turntable lottery activity. It reads the activity's LotteryConfig from ActRepository,
 * keeps per-day draw counts and per-item award counts in SpHelper under LotteryKeys keys, and
 * syncs them with ServerKvStore. A draw goes through getAwardOfLottery, then
 * lotteryTimesSyncCheck, then the daily limit, then a server flag query handled by
 * AwardResultCallback. The award itself is chosen in doGetAwardFromConfig: it picks a coin tier,
 * login day and draw bucket from the nested award table, selects an item by a per-user offset,
 * rolls its rate, and passes the result through checkRiskControl. Results come back through
 * AwardCallback as either an item with a null message or a null item with a message.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixmerix.dati.money.billionaire.App;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转盘抽奖功能类
 */
public final class TurntableHelper {

    private static final String TAG = "TurntableHelper";

    /**
     * 累加次数
     */
    public static void recordLotteryDraw(String lotteryKey, String prayKey) {
        incrementLotteryTimes(lotteryKey, prayKey);
    }

    /**
     * 获取当前最新的活动天数
     *
     * @param lotteryKey 抽奖key
     * @return 是 第X天 的 X。-1表示活动未开启
     */
    public static int getCurLotteryDayIndex(String lotteryKey) {
        LotteryConfig lotteryConfig = ActRepository.getInstance()
                .getConfig(lotteryKey, LotteryConfig.class);
        if (lotteryConfig == null) {
            Log.d("=devtrace=", "(" + TAG + ".getCurLotteryDayIndex): 活动=" + lotteryKey + " 第X天=-1");
            return -1;
        }

        // A missing config is the only case mapped to -1 here; any value getDayIndex returns for
        // the current time is passed on unchanged.
        int curDay = lotteryConfig.getDayIndex(TimeUtils.now());
        Log.d("=devtrace=", "(" + TAG + ".getCurLotteryDayIndex): 活动=" + lotteryKey + " 第X天=" + curDay);
        return curDay;
    }

    /**
     * 获取已记录的次数
     *
     * @return 次数，没有记录时为0
     */
    public static int getLotteryTimes(String lotteryKey, String prayKey) {
        // The count stored under awardTimesKey of the two keys; checkRiskControl passes an award
        // key as the first one.
        return SpHelper.getInt(LotteryKeys.awardTimesKey(lotteryKey, prayKey), 0);
    }

    /**
     * 获取活动开始时间
     *
     * @param lotteryKey 抽奖key
     */
    public static Date getActivityStartTime(String lotteryKey) {
        LotteryConfig lotteryConfig = ActRepository.getInstance()
                .getConfig(lotteryKey, LotteryConfig.class);
        if (lotteryConfig == null) {
            return null;
        }
        return lotteryConfig.getStartTime();
    }

    /**
     * 获取活动结束时间
     *
     * @param lotteryKey 抽奖key
     */
    public static Date getActivityEndTime(String lotteryKey) {
        LotteryConfig lotteryConfig = ActRepository.getInstance()
                .getConfig(lotteryKey, LotteryConfig.class);
        if (lotteryConfig == null) {
            return null;
        }
        return lotteryConfig.getEndTime();
    }

    /**
     * 获取活动奖励开始时间
     *
     * @param lotteryKey 抽奖key
     */
    public static Date getPrizeStartTime(String lotteryKey) {
        LotteryConfig lotteryConfig = ActRepository.getInstance()
                .getConfig(lotteryKey, LotteryConfig.class);
        if (lotteryConfig == null) {
            return null;
        }
        return lotteryConfig.getPrizeStartTime();
    }

    /**
     * 获取活动奖励结束时间
     *
     * @param lotteryKey 抽奖key
     */
    public static Date getPrizeEndTime(String lotteryKey) {
        LotteryConfig lotteryConfig = ActRepository.getInstance()
                .getConfig(lotteryKey, LotteryConfig.class);
        if (lotteryConfig == null) {
            return null;
        }
        return lotteryConfig.getPrizeEndTime();
    }

    /**
     * 活动是否开启
     *
     * @param lotteryKey 抽奖key
     * @return true - 开启，false - 未开启
     */
    public static boolean isActivityEnabled(String lotteryKey) {
        LotteryConfig lotteryConfig = ActRepository.getInstance()
                .getConfig(lotteryKey, LotteryConfig.class);
        if (lotteryConfig == null) {
            return false;
        }

        return lotteryConfig.isEnabled();
    }

    /**
     * 同步领取奖励记录
     */
    public static void syncAwardRecord(ExchangeItem awardItem, String lotteryKey, int currentDay) {
        uploadAwardRecord(awardItem, lotteryKey, currentDay);
    }

    /**
     * 获取当前天数抽奖的次数
     *
     * @param lotteryKey 抽奖key
     * @return 抽奖次数
     */
    public static int getDrawTimesToday(String lotteryKey) {
        // Builds the key from the current day index, so with no config the key uses day -1.
        return SpHelper.getInt(LotteryKeys.drawTimesKey(getCurLotteryDayIndex(lotteryKey), lotteryKey), 0);
    }

    /**
     * @param listener          获取奖励监听
     * @param coins             用于选取金币档位
     * @param totalLoginDays    天数
     * @param currentDrawTime   抽奖次数（1~12）
     * @param shouldUploadAward 是否使用上传后的概率
     * @param lotteryConfig     活动配置
     * @param lotteryKey        抽奖key
     */
    public static void fetchAwardFromConfig(AwardCallback listener, int coins,
            int totalLoginDays, int currentDrawTime, boolean shouldUploadAward,
            LotteryConfig lotteryConfig, String lotteryKey) {
        doGetAwardFromConfig(listener, coins, totalLoginDays, currentDrawTime,
                shouldUploadAward, lotteryConfig, lotteryKey);
    }

    /**
     * 两次抽奖的时间间隔
     * 【单位:毫秒】默认是十分钟
     *
     * @param lotteryKey 抽奖key
     * @return 抽奖的间隔
     */
    public static int getLotteryIntervalMs(String lotteryKey) {
        LotteryConfig lotteryConfig = ActRepository.getInstance()
                .getConfig(lotteryKey, LotteryConfig.class);
        if (lotteryConfig == null) {
            // 600000 ms is the ten-minute default used when no config exists.
            return 600000;
        }
        return lotteryConfig.getLotteryInterval();
    }

    public interface MessageCallback {
        void onMessage(String message);
    }

    public interface AwardCallback {
        void onAwardResult(ExchangeItem result, String message);
    }

    interface RiskControlCallback {
        void onRiskResult(String lotteryKey, String awardKey);
    }

    interface LotteryCheckCallback {
        void onLotteryCheck(String message);
    }

    /**
     * 本地没有当天的抽奖次数时先向服务端同步，回调的字符串不为空时表示出错
     */
    public static void lotteryTimesSyncCheck(int currentDay, String lotteryKey,
            LotteryCheckCallback listener) {
        String key = LotteryKeys.drawTimesKey(currentDay, lotteryKey);
        // -1 marks an absent count: any stored value, even 0, is taken as already synced, and the
        // callback gets null (no error) without a server call.
        int times = SpHelper.getInt(key, -1);
        if (times != -1) {
            Log.d("=devtrace=",
                    "(" + TAG + ".lotteryTimesSyncCheck):"
                            + " 获取活动(" + lotteryKey + ")第" + currentDay + "天已抽奖的次数=" + times);
            listener.onLotteryCheck(null);
            return;
        }

        // Otherwise the server count for today's key is queried, and LotteryTimesCallback gets the
        // same key and listener so it can answer the check.
        ServerKvStore.getInstance().queryCount(App.getAppContext(),
                key, 1,
                new LotteryTimesCallback(lotteryKey, currentDay, key, listener));
    }

    public static void incrementLotteryTimes(String lotteryKey, String prayKey) {
        // Example: a stored 2 becomes 3, and an absent key becomes 1.
        int nextStatus = SpHelper
                .getInt(LotteryKeys.awardTimesKey(lotteryKey, prayKey), 0) + 1;
        SpHelper.putInt(LotteryKeys.awardTimesKey(lotteryKey, prayKey), nextStatus);
    }

    /**
     * 抽取奖品
     *
     * @param context    上下文
     * @param lotteryKey 活动key
     * @param listener   监听
     */
    public static void getAwardOfLottery(Context context, String lotteryKey, AwardCallback listener) {
        // A null listener returns silently, since there is nothing to report to.
        if (listener == null) {
            Log.d("=devtrace=", "TurntableHelper.getAwardOfLottery: "
                    + "params error: listener == null");
            return;
        }

        int currentDay = getCurLotteryDayIndex(lotteryKey);
        if (currentDay == -1) {
            listener.onAwardResult(null, "活动暂未开启");
            return;
        }

        // The rest runs only after the sync check answers; a non-empty message aborts the draw
        // with that message.
        lotteryTimesSyncCheck(currentDay, lotteryKey, message -> {
            if (!TextUtils.isEmpty(message)) {
                listener.onAwardResult(null, message);
                return;
            }

            // The default here is 0, not the -1 used above, so an absent count reads as no draws
            // yet and the -1 test only catches an explicitly stored -1.
            int currentDrawTime = SpHelper.getInt(LotteryKeys.drawTimesKey(currentDay, lotteryKey), 0);
            if (currentDrawTime == -1) {
                listener.onAwardResult(null,
                        "参数错误: day == -1 || times == -1");
                return;
            }

            // With the limit at 12, a count of 12 stops here; a count of 11 goes on as draw 12.
            if (currentDrawTime >= getMaxTimesPerDay()) {
                listener.onAwardResult(null, "很抱歉,您今天已无抽奖次数");
                return;
            }

            int coins = UserManager.getCoinCount();
            LotteryConfig lotteryConfig = ActRepository.getInstance()
                    .getConfig(lotteryKey, LotteryConfig.class);
            // Passes count + 1 as the 1-based draw number, along with today's index, the current
            // coins and the config read just above.
            ServerKvStore.getInstance().queryFlag(context, "com_act_user_win_a_prize",
                    new AwardResultCallback(lotteryConfig, listener, coins, currentDay,
                            (currentDrawTime + 1), lotteryKey));
        });
    }

    public static void queryLotteryStatus(String lotteryKey, String prayKey, MessageCallback messageCallback) {
        // Both the day index and the draw-count key below are built from prayKey, while the
        // exchange item is looked up by both keys.
        int currentDay = getCurLotteryDayIndex(prayKey);
        if (currentDay == -1) {
            if (messageCallback != null) {
                messageCallback.onMessage("活动暂未开启");
            }
            return;
        }

        ExchangeItem exchangeItem = ActRepository.getInstance()
                .getExchangeItem(lotteryKey, prayKey);
        if (exchangeItem == null) {
            if (messageCallback != null) {
                messageCallback.onMessage("参数错误");
            }
            return;
        }

        String key = LotteryKeys.drawTimesKey(currentDay, prayKey);
        // Defaults to 13, above the daily limit of 12, when no count is stored.
        int times = SpHelper.getInt(key, 13);
        ServerKvStore.getInstance().updateCount(App.getAppContext(), key, 0, 0,
                new LotteryStatusCallback(currentDay, times, exchangeItem,
                        prayKey, key, lotteryKey, messageCallback));
    }

    public static void doGetAwardFromConfig(AwardCallback listener, int coins,
            int totalLoginDays, int currentDrawTime, boolean shouldUploadAward,
            LotteryConfig lotteryConfig, String lotteryKey) {
        // The table nests coin tier, then login day, then draw bucket (3, 6, 9 or 12), then a list
        // of AwardItem.
        Map<Integer, Map<Integer, Map<Integer, List<AwardItem>>>> itemMap
                = lotteryConfig.awardTable;
        if (itemMap == null || itemMap.isEmpty()) {
            listener.onAwardResult(null, "加载活动配置失败, 请您退出页面重试");
            return;
        }

        //取出金币档位
        int realDay = -1;
        // Picks the smallest tier key above coins. The first key visited is always taken, and
        // later keys replace it only when they are above coins and closer. Example: keys 1000,
        // 5000, 20000 in that order with coins 3000 take 1000, then 5000, and keep 5000. With no
        // key above coins, the first key in the map's iteration order stays.
        for (Integer day : lotteryConfig.awardTable.keySet()) {
            int curDistance = day - coins;
            int lastDistance = realDay - coins;

            if (curDistance > 0 && (lastDistance > curDistance || lastDistance < 0) || realDay == -1) {
                realDay = day;
            }
        }

        if (realDay == -1) {
            listener.onAwardResult(null, "活动配置无效或已失效");
            return;
        }

        //取出天数
        Map<Integer, Map<Integer, List<AwardItem>>> totalLoginDaysMaps = lotteryConfig.awardTable
                .get(realDay);
        if (totalLoginDaysMaps == null) {
            listener.onAwardResult(null, "活动配置无效或已失效");
            return;
        }

        Map<Integer, List<AwardItem>> drawTimeMaps = totalLoginDaysMaps.get(totalLoginDays);
        if (drawTimeMaps == null) {
            listener.onAwardResult(null, "活动配置无效或已失效");
            return;
        }

        //最后取出对应的档次，只能取到这里的奖励
        int saveKey = 0;
        // Splits draws 1–12 into four buckets of three and turns the draw into a 0–2 index inside
        // its bucket. Example: draw 8 uses bucket 9, index 1. Draws above 12 keep key 0 and the
        // raw number.
        if (currentDrawTime <= 3) {
            currentDrawTime -= 1;
            saveKey = 3;
        } else if (currentDrawTime <= 6) {
            currentDrawTime -= 4;
            saveKey = 6;
        } else if (currentDrawTime <= 9) {
            currentDrawTime -= 7;
            saveKey = 9;
        } else if (currentDrawTime <= 12) {
            currentDrawTime -= 10;
            saveKey = 12;
        }

        List<AwardItem> awardItemList = drawTimeMaps.get(saveKey);
        if (awardItemList == null) {
            listener.onAwardResult(null, "活动配置无效或已失效");
            return;
        }

        AwardItem finalAwardKey = null;
        //按用户取固定的偏移
        int startLoginDay = Math.abs(java.util.Objects.hashCode(UserManager.getInstance().userId));

        // The offset keeps each user on a fixed rotation through the list. Example: offset 7 and
        // draw 2 (index 1) in a 5-item list give (1 + 7) % 5 = 3. An empty list, or a negative
        // index from Math.abs of Integer.MIN_VALUE or from a sum that overflows, throws here; the
        // exception is caught and leaves null.
        try {
            int targetIdx = currentDrawTime + startLoginDay;
            finalAwardKey = awardItemList.get(targetIdx % awardItemList.size());
        } catch (Exception e) {
            Log.d("=devtrace=", "(" + TAG
                    + ".doGetAwardFromConfig): error=" + e.getLocalizedMessage());
        }

        if (finalAwardKey == null) {
            listener.onAwardResult(null, "活动配置无效或已失效");
            return;
        }

        String robotAwardKey;
        //命中概率时取主奖品，否则取备选奖品
        if (finalAwardKey.rate >= 100 && finalAwardKey.uploadedRate >= 100) {
            robotAwardKey = finalAwardKey.primaryKey;
        } else if (shouldUploadAward && RandomHelper.randomChance(finalAwardKey.uploadedRate)) {
            robotAwardKey = finalAwardKey.primaryKey;
        } else if (!shouldUploadAward && RandomHelper.randomChance(finalAwardKey.rate)) {
            robotAwardKey = finalAwardKey.primaryKey;
        } else {
            robotAwardKey = finalAwardKey.fallbackKey;
        }

        if (TextUtils.isEmpty(robotAwardKey)) {
            listener.onAwardResult(null, "活动配置无效或已失效");
            return;
        }

        // The chosen award key is passed as checkRiskControl's lotteryKey and the activity key as
        // its prayKey. An empty second argument in the reply means no block, and the item is
        // looked up by award key and activity key; a non-empty one is sent as the error message.
        checkRiskControl(robotAwardKey, lotteryConfig.luckyKey, lotteryKey,
                (lotteryKey1, awardKey) -> {
                    if (TextUtils.isEmpty(awardKey)) {
                        ExchangeItem exchangeItem = ActRepository.getInstance()
                                .getExchangeItem(lotteryKey1, lotteryKey);
                        listener.onAwardResult(exchangeItem, null);
                    } else {
                        listener.onAwardResult(null, awardKey);
                    }
                });
    }

    public static void checkRiskControl(String lotteryKey, String luckyKey, String prayKey,
            RiskControlCallback listener) {
        int lotteryTimes = getLotteryTimes(lotteryKey, prayKey);
        // The server check applies only once this item has been awarded 9 or more times in the
        // activity; below that the award key passes with a null message.
        if (lotteryTimes < 9) {
            Log.d("=devtrace=",
                    "(" + TAG + ".riskControlInterceptor): "
                            +
                            lotteryKey + "不作风险控制");
            listener.onRiskResult(lotteryKey, null);
            return;
        }

        String key = LotteryKeys.riskKey(lotteryKey, prayKey);
        // Otherwise the server value under riskKey is read, and LuckyPrizeCallback gets the award
        // key, the lucky key and the listener to decide.
        ServerKvStore.getInstance().queryValue(App.getAppContext(),
                key, new LuckyPrizeCallback(lotteryKey, listener, luckyKey));
    }

    public static void uploadAwardRecord(ExchangeItem awardItem, String lotteryKey, int currentDay) {
        int awardStatus = getLotteryTimes(awardItem.key, lotteryKey);
        // When this item's award count is exactly 10, its stored risk value is removed on the
        // server before the record is uploaded.
        if (awardStatus == 10) {
            String key = LotteryKeys.riskKey(awardItem.key, lotteryKey);
            ServerKvStore.getInstance()
                    .removeValue(App.getAppContext(),
                            key, null);
        }

        String filedKey = LotteryKeys.awardRecordKey(awardItem.key, lotteryKey);

        // An empty record key skips the upload.
        if (TextUtils.isEmpty(filedKey)) {
            return;
        }
        // currentDay is passed as both numbers to updateCount, and AwardRecordCallback gets the
        // item and the day.
        ServerKvStore.getInstance().updateCount(App.getAppContext(), filedKey, currentDay, currentDay,
                new AwardRecordCallback(awardItem, currentDay));
    }

    /**
     * Simulates login days 1–5 times draws 1–12, which is 60 draws without uploaded rates, and
     * counts how often each item key results. Draws the config gives no prize for are not counted,
     * and without a config the map stays empty.
     */
    public static Map<String, Integer> getAwardCountMap(int coins, String lotteryKey) {
        Map<String, Integer> map = new HashMap<>();
        LotteryConfig config = ActRepository.getInstance().getConfig(lotteryKey, LotteryConfig.class);
        if (config == null) {
            return map;
        }
        // i is the login day and j the draw number; the same coins and the current user's offset
        // apply to all 60 draws.
        for (int i = 1; i < 6; i++) {
            for (int j = 1; j < 13; j++) {
                ExchangeItem item = testDoGetAwardFromConfig(coins, i, j, false,
                        config, lotteryKey);
                if (item == null) {
                    continue;
                }
                Integer value = map.get(item.key);
                if (value == null) {
                    value = 0;
                }
                map.put(item.key, value + 1);
            }
        }
        return map;
    }

    /**
     * Same selection as doGetAwardFromConfig, but it returns the item, or null on any failure,
     * instead of calling back, and it skips the risk check. It keeps the draw number unchanged for
     * logging and takes the primary key whenever rate alone is 100 or more.
     */
    public static ExchangeItem testDoGetAwardFromConfig(int coins,
            int totalLoginDays, int currentDrawTime, boolean shouldUploadAward,
            LotteryConfig lotteryConfig, String lotteryKey) {
        Map<Integer, Map<Integer, Map<Integer, List<AwardItem>>>> itemMap
                = lotteryConfig.awardTable;
        if (itemMap == null || itemMap.isEmpty()) {
            return null;
        }

        //取出金币档位
        int realDay = -1;
        for (Integer day : lotteryConfig.awardTable.keySet()) {
            int curDistance = day - coins;
            int lastDistance = realDay - coins;

            if (curDistance > 0 && (lastDistance > curDistance || lastDistance < 0) || realDay == -1) {
                realDay = day;
            }
        }

        if (realDay == -1) {
            return null;
        }

        //取出天数
        Map<Integer, Map<Integer, List<AwardItem>>> totalLoginDaysMaps = lotteryConfig.awardTable
                .get(realDay);
        if (totalLoginDaysMaps == null) {
            return null;
        }

        Map<Integer, List<AwardItem>> drawTimeMaps = totalLoginDaysMaps.get(totalLoginDays);
        if (drawTimeMaps == null) {
            return null;
        }

        //最后取出对应的档次，只能取到这里的奖励
        int saveKey = 0;
        int drawIndex;
        if (currentDrawTime <= 3) {
            drawIndex = currentDrawTime - 1;
            saveKey = 3;
        } else if (currentDrawTime <= 6) {
            drawIndex = currentDrawTime - 4;
            saveKey = 6;
        } else if (currentDrawTime <= 9) {
            drawIndex = currentDrawTime - 7;
            saveKey = 9;
        } else if (currentDrawTime <= 12) {
            drawIndex = currentDrawTime - 10;
            saveKey = 12;
        } else {
            drawIndex = currentDrawTime;
        }

        List<AwardItem> awardList = drawTimeMaps.get(saveKey);
        if (awardList == null) {
            return null;
        }

        AwardItem finalAwardKey = null;
        //按用户取固定的偏移
        int startLoginDay = Math.abs(java.util.Objects.hashCode(UserManager.getInstance().userId));
        try {
            int targetIdx = drawIndex + startLoginDay;
            finalAwardKey = awardList.get(targetIdx % awardList.size());
        } catch (Exception e) {
            Log.d("=devtrace=", "(" + TAG
                    + ".doGetAwardFromConfig): error=" + e.getLocalizedMessage());
        }

        if (finalAwardKey == null) {
            return null;
        }

        String robotAwardKey;
        //命中概率时取主奖品，否则取备选奖品
        if (finalAwardKey.rate >= 100) {
            robotAwardKey = finalAwardKey.primaryKey;
        } else if (shouldUploadAward && RandomHelper.randomChance(finalAwardKey.uploadedRate)) {
            robotAwardKey = finalAwardKey.primaryKey;
        } else if (!shouldUploadAward && RandomHelper.randomChance(finalAwardKey.rate)) {
            robotAwardKey = finalAwardKey.primaryKey;
        } else {
            robotAwardKey = finalAwardKey.fallbackKey;
        }

        if (TextUtils.isEmpty(robotAwardKey)) {
            return null;
        }

        Log.d("=devtrace=",
                "(" + TAG
                        + ".testDoGetAwardFromConfig): 测试抽奖结果,"
                        + "金币档位=" + realDay + " 天数=" + totalLoginDays + " 次数=" + currentDrawTime
                        + " 抽中奖品=" + robotAwardKey);

        // Looked up by award key and activity key, the same order the live draw uses after its
        // risk check.
        return ActRepository.getInstance().getExchangeItem(robotAwardKey,
                lotteryKey);
    }

    public static int getMaxTimesPerDay() {
        // The daily draw limit that getAwardOfLottery checks against.
        return 12;
    }

    /**
     * Whether an extra draw earned today (TurntableGetLotteryCountDialog's task) is left; a true
     * answer uses it up, since the draw follows at once.
     */
    public static boolean hasLotteryChance(String lotteryKey) {
        String key = LotteryKeys.chanceKey(lotteryKey);
        int chances = SpHelper.getInt(key, 0);
        if (chances <= 0) {
            return false;
        }
        // Uses up the chance before the draw happens; for example, a stored 1 becomes 0 and the
        // next call returns false.
        SpHelper.putInt(key, chances - 1);
        return true;
    }

}
