/*
 * Keeps the coin records as one JSON list in SpHelper under SP_KEY. recordCoin reads the records
 * of the last KEEP_DAYS, puts the new one in front and writes the list back. getCoinSum adds up
 * one day's coins from the same list, and getLimit returns the fixed cap.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily coin limit, and the coin records of the last 7 days (kept on the device, newest
 * first) that the coin-record screen lists.
 */
public class DailyLimitManager {

    public static final int DAILY_COIN_LIMIT = 50000;
    public static final String SP_KEY = "sp_coin_records";
    public static final long DAY_MILLIS = 86400000L;
    public static final int KEEP_DAYS = 7;

    /**
     * Created on the first getInstance call; the method is synchronized so two threads can't each
     * create one.
     */
    public static DailyLimitManager instance;

    public static synchronized DailyLimitManager getInstance() {
        if (instance == null) {
            instance = new DailyLimitManager();
        }
        return instance;
    }

    public static class CoinRecord {
        public int coin;
        public String remark;
        public String title;
        public long time;
        /** The day in DateUtils.DAY_FORMAT. */
        public String day;
    }

    public int getLimit() {
        return DAILY_COIN_LIMIT;
    }

    public void recordCoin(int coin, String remark, String title) {
        CoinRecord record = new CoinRecord();
        record.coin = coin;
        record.remark = remark;
        record.title = title;
        record.time = System.currentTimeMillis();
        record.day = DateUtils.format(DateUtils.DAY_FORMAT);
        // Reading through getRecords filters by age first, so each write also drops records older
        // than KEEP_DAYS from storage.
        List<CoinRecord> records = getRecords(KEEP_DAYS);
        records.add(0, record);
        SpHelper.putString(SP_KEY, RequestExecutor.GSON.toJson(records));
    }

    public List<CoinRecord> getRecords(int days) {
        List<CoinRecord> all = RequestExecutor.GSON.fromJson(SpHelper.getString(SP_KEY, "[]"),
                new TypeToken<List<CoinRecord>>() { }.getType());
        List<CoinRecord> records = new ArrayList<>();
        // DAY_MILLIS is a long, so the product is computed as a long; with 7 days the cut-off is
        // 604800000 ms before now.
        long since = System.currentTimeMillis() - days * DAY_MILLIS;
        for (CoinRecord record : all) {
            if (record.time >= since) {
                records.add(record);
            }
        }
        return records;
    }

    /** The coins recorded on day (DateUtils.DAY_FORMAT); incomeOnly leaves out spending. */
    public int getCoinSum(String day, boolean incomeOnly) {
        int sum = 0;
        for (CoinRecord record : getRecords(KEEP_DAYS)) {
            // With incomeOnly, records of 0 or fewer coins are skipped, so a day with +100 and -30
            // sums to 100 instead of 70.
            if (record.day.equals(day) && (!incomeOnly || record.coin > 0)) {
                sum += record.coin;
            }
        }
        return sum;
    }
}
