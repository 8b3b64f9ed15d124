/*
 * Holds reward settings deserialized by Gson, one nested config type per reward feature, with each
 * field bound to its JSON key by @SerializedName. Keys missing from the JSON leave fields at Java
 * defaults: 0 for ints, and null for lists, strings and nested sections.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardConfig {

    /**
     * 打卡激励
     */
    @SerializedName("punch")
    public PunchConfig punch;

    public static class PunchConfig {
        /**
         * double is a Java keyword, so the JSON key is bound to doubleReward and kept as a String
         * rather than a number.
         */
        @SerializedName("double")
        public String doubleReward;
        /**
         * coin_for_reach is a single amount, while coin and coin_for_patch are lists of amounts.
         */
        @SerializedName("coin_for_reach")
        public int coinForReach;
        @SerializedName("coin")
        public List<Integer> coinList;
        @SerializedName("coin_for_patch")
        public List<Integer> coinForPatchList;
    }

    /**
     * 浮窗小激励
     */
    @SerializedName("float_coin_small")
    public FloatCoinSmallConfig floatCoinSmall;

    /**
     * refresh_time is an int here and in WatchVideoConfig, but a list of strings in IdiomConfig
     * and WheelConfig, so the same key has a different JSON shape per section.
     */
    public static class FloatCoinSmallConfig {
        @SerializedName("daily_count")
        public int dailyCount;
        @SerializedName("refresh_time")
        public int refreshTime;
        @SerializedName("coin")
        public List<Integer> coinList;
        @SerializedName("coin_for_large")
        public List<Integer> coinForLargeList;
        @SerializedName("coin_for_large_count")
        public int coinForLargeCount;
    }

    /**
     * 签到领金币
     */
    @SerializedName("sign_in")
    public SignInConfig signIn;

    /**
     * coin_for_7_day maps to a list whose length is not checked here.
     */
    public static class SignInConfig {
        @SerializedName("coin_for_7_day")
        public List<Integer> coinFor7DayList;
        @SerializedName("double")
        public String doubleReward;
    }

    /**
     * 新用户奖励
     */
    @SerializedName("new_comer")
    public NewComerConfig newComer;

    /**
     * This type, BindWechatConfig, OpenNotifyConfig and the guide configs each read a single coin
     * key from their own JSON section.
     */
    public static class NewComerConfig {
        @SerializedName("coin")
        public int coin;
    }

    /**
     * 绑定微信领取奖励
     */
    @SerializedName("bind_wechat")
    public BindWechatConfig bindWechat;

    public static class BindWechatConfig {
        @SerializedName("coin")
        public int coin;
    }

    /**
     * 开启通知领取奖励
     */
    @SerializedName("open_notify")
    public OpenNotifyConfig openNotify;

    public static class OpenNotifyConfig {
        @SerializedName("coin")
        public int coin;
    }

    /**
     * 幸运卡引导领取奖励
     */
    @SerializedName("guide_lucky_card")
    public GuideLuckyCardConfig guideLuckyCard;

    public static class GuideLuckyCardConfig {
        @SerializedName("coin")
        public int coin;
    }

    /**
     * 成语引导领取奖励
     */
    @SerializedName("guide_idiom")
    public GuideIdiomConfig guideIdiom;

    public static class GuideIdiomConfig {
        @SerializedName("coin")
        public int coin;
    }

    /**
     * 幸运大转盘引导领取奖励
     */
    @SerializedName("guide_lucky_wheel")
        public GuideLuckyWheelConfig guideLuckyWheel;

    public static class GuideLuckyWheelConfig {
        @SerializedName("coin")
        public int coin;
    }

    /**
     * 抽奖引导领取奖励
     */
    @SerializedName("guide_lottery")
    public GuideLotteryConfig guideLottery;

    public static class GuideLotteryConfig {
        @SerializedName("coin")
        public int coin;
    }

    /**
     * 看视频领取奖励
     */
    @SerializedName("watch_video")
    public WatchVideoConfig watchVideo;

    /**
     * Unlike FloatCoinSmallConfig and IdiomConfig, coin_for_large is a single int here, not a
     * list.
     */
    public static class WatchVideoConfig {
        @SerializedName("coin")
        public int coin;
        @SerializedName("coin_for_large")
        public int coinForLarge;
        @SerializedName("coin_for_large_count")
        public int coinForLargeCount;
        @SerializedName("refresh_time")
        public int refreshTime;
    }

    /**
     * 分享领取奖励
     */
    @SerializedName("share")
    public ShareConfig share;

    public static class ShareConfig {
        @SerializedName("coin")
        public int coin;
        @SerializedName("daily_count")
        public int dailyCount;
    }

    /**
     * 好友邀请奖励
     */
    @SerializedName("invite")
    public InviteConfig invite;

    public static class InviteConfig {
        @SerializedName("coin_for_parent")
        public List<Integer> coinForParentList;
        @SerializedName("coin_for_child")
        public List<Integer> coinForChildList;
    }

    /**
     * 定时领取奖励
     */
    @SerializedName("timed_box")
    public TimedBoxConfig timedBox;

    /**
     * times and coin are separate lists, and nothing here ties their lengths or order together.
     */
    public static class TimedBoxConfig {
        @SerializedName("times")
        public List<String> times;
        @SerializedName("coin")
        public List<Integer> coinList;
    }

    /**
     * 成语
     */
    @SerializedName("idiom")
    public IdiomConfig idiom;

    /**
     * Both double and double_for_redpack stay Strings, and refresh_time is a list of strings in
     * this section.
     */
    public static class IdiomConfig {
        @SerializedName("double")
        public String doubleReward;
        @SerializedName("count")
        public int count;
        @SerializedName("coin")
        public List<Integer> coinList;
        @SerializedName("coin_for_large")
        public List<Integer> coinForLargeList;
        @SerializedName("coin_for_large_count")
        public int coinForLargeCount;
        @SerializedName("refresh_time")
        public List<String> refreshTimes;
        @SerializedName("double_for_redpack")
        public String doubleForRedpack;
        @SerializedName("coin_for_redpack")
        public List<Integer> coinForRedpackList;
    }

    /**
     * 幸运大转盘
     */
    @SerializedName("wheel")
    public WheelConfig wheel;

    /**
     * Repeats IdiomConfig's double, count, coin, refresh_time and redpack keys, but has coin_rate
     * instead of the large-coin keys.
     */
    public static class WheelConfig {
        @SerializedName("double")
        public String doubleReward;
        @SerializedName("count")
        public int count;
        @SerializedName("coin")
        public List<Integer> coinList;
        @SerializedName("coin_rate")
        public int coinRate;
        @SerializedName("refresh_time")
        public List<String> refreshTimes;
        @SerializedName("double_for_redpack")
        public String doubleForRedpack;
        @SerializedName("coin_for_redpack")
        public List<Integer> coinForRedpackList;
    }

    /**
     * 卡片
     */
    @SerializedName("card")
    public CardConfig card;

    /**
     * card and card_2 are two JSON sections with the same CardConfig shape, each deserialized on
     * its own.
     */
    @SerializedName("card_2")
    public CardConfig card2;

    /**
     * large_period is the only int here, and there is no coin_for_large_count key.
     */
    public static class CardConfig {
        @SerializedName("large_period")
        public int largePeriod;
        @SerializedName("coin")
        public List<Integer> coinList;
        @SerializedName("double")
        public String doubleReward;
        @SerializedName("coin_for_large")
        public List<Integer> coinForLargeList;
    }
}
