/*
 * The quiz home screen. onCreateView binds the views, then initViews does the one-time setup: it
 * reads remote config, refills the daily red-package quota, preloads ads and may open the
 * daily-award and welfare dialogs. Each resume, from onResume or onFragmentResume, does three
 * things: it recomputes energy ("tili") from the stored "tili_time" timestamp and reschedules the
 * handler countdown, refreshes level and experience, and redraws the coin and quota labels.
 * SpHelper keys hold the shared state. The static access methods let TiliHandler and the listener
 * classes reach private members. Pausing clears all pending handler messages.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.stat.StatConfig;
import com.walkfun.cloudmatch.CloudMatch;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinActDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.DailyAwardDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.EnergyDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AccountInfo;
import unnamed.Analytics;
import unnamed.ApiClient;
import unnamed.AdHelper;
import unnamed.AppChannel;
import unnamed.AppConfig;
import unnamed.AppVersionUtils;
import unnamed.CoinDialogListener;
import unnamed.DailyAwardListener;
import unnamed.DailyAwardTaskListener;
import unnamed.DatiConstants;
import unnamed.DatiEnergyListener;
import unnamed.DateUtils;
import unnamed.LevelManager;
import unnamed.SpHelper;
import unnamed.ToastUtil;
import unnamed.TiliHandler;
import unnamed.UserLevelCallback;
import unnamed.UserManager;
import unnamed.WelfareDialog;
import unnamed.WelfareListener;

/**
 * 答题
 */
public class DatiFragment extends _BaseFragment implements View.OnClickListener {
    /**
     * Message codes posted by refreshTiliCountdown: msgTick one second later, and msgTiliFull when
     * the whole remaining countdown has elapsed.
     */
    private final int msgTiliFull = 1;
    private final int msgTick = 2;
    /**
     * The view fields are assigned by DatiFragment_ViewBinding during ButterKnife.bind and reset
     * to null when onDestroyView unbinds.
     */
    public TextView mTiliTime;
    RelativeLayout mTiliLayout;
    public TextView mTili;
    ProgressBar mProgressbar;
    TextView mJingyan;
    TextView mLevel;
    ImageView mStart;
    public TextView mCoin;
    LinearLayout mRedPackageLayout;
    ImageView mRedPackageTip;
    public TextView mRedNumTv;

    Unbinder unbinder;
    /**
     * Recovery interval for one energy point, read in initViews from the cloud key
     * "time_huifu_tili" with default "5". Integer.parseInt throws if the configured value is not
     * numeric.
     */
    private int tiliRecoverMinutes;//分钟为单位
    /**
     * Remaining time until the next energy point. refreshTiliCountdown sets it, and outside code
     * can overwrite it through accessSetTiliCountdownMillis.
     */
    private long tiliCountdownMillis;//毫秒为单位
    /**
     * Created with the fragment instance. Its messages are cleared on both pause paths.
     */
    Handler handler = new TiliHandler(this);

    // 供回调和 Handler 访问
    public static void accessShowDailyAward(DatiFragment fragment) {
        fragment.showDailyAward();
    }

    public static int accessTiliRecoverMinutes(DatiFragment fragment) {
        return fragment.tiliRecoverMinutes;
    }

    public static Handler accessHandler(DatiFragment fragment) {
        return fragment.handler;
    }

    public static long accessTiliCountdownMillis(DatiFragment fragment) {
        return fragment.tiliCountdownMillis;
    }

    public static void accessRefreshLevel(DatiFragment fragment) {
        fragment.refreshLevel();
    }

    /**
     * Stores the value and returns it unchanged, so a caller can use the assignment as an
     * expression.
     */
    public static long accessSetTiliCountdownMillis(DatiFragment fragment, long millis) {
        fragment.tiliCountdownMillis = millis;
        return millis;
    }

    public static String accessFormatMillis(DatiFragment fragment, long millis) {
        return fragment.formatMillis(millis);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initViews runs, because initViews reads the bound fields
        // right away.
        View view = inflater.inflate(R.layout.fragment_dati_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * 初始化views
     */
    private void initViews() {
        tiliRecoverMinutes = Integer.parseInt(StatConfig.getCustomProperty("time_huifu_tili", "5"));
        // Writes the shared static quota (default 10) that the reset below and both resume paths
        // compare against.
        DatiConstants.coinDatiDayNum = Integer.parseInt(StatConfig.getCustomProperty("coin_dati_day_num", "10"));

        String chongDate = SpHelper.getString("coin_chong_date", "");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Refills the quota once per calendar day. When no date is stored, or the stored date is
        // not today's "yyyy-MM-dd", the count is reset to the full quota and today is recorded.
        // Later creations on the same day keep whatever count is left.
        if (TextUtils.isEmpty(chongDate) || !chongDate.equals(today)) {
            SpHelper.putInt("coin_chong_num", DatiConstants.coinDatiDayNum);
            SpHelper.putString("coin_chong_date", today);
        }

        int versionCode = AppVersionUtils.getVersionCode(getContext());
        // The key combines version code and channel: version 12 on channel "abc" reads
        // "version_open_12_abc". Any value other than "true" hides the red-package layout and
        // leaves the energy layout without a click listener.
        String versionOpen = CloudMatch.get().getCloudConfig("version_open_" + versionCode + "_" + AppChannel.channel, "true");
        if (!"true".equals(versionOpen)) {
            mRedPackageLayout.setVisibility(View.GONE);
        }
        mStart.setOnClickListener(this);
        if ("true".equals(versionOpen)) {
            mTiliLayout.setOnClickListener(this);
        }
        mRedPackageLayout.setOnClickListener(this);
        // Preloads the reward, banner and interstitial slots so they are ready when later screens
        // ask for them.
        AdHelper.loadAd(getContext(), AppConfig.adSlot.getRewardSlotId());
        AdHelper.loadAd(getContext(), AppConfig.adSlot.getBannerSlotId());
        AdHelper.loadAd(getContext(), AppConfig.adSlot.getInterstitialSlotId());

        Typeface mFont = Typeface.createFromAsset(getActivity().getAssets(), "coin.ttf");
        mCoin.setTypeface(mFont);

        String date = SpHelper.getString("app_open_date", "");
        String instantDateStr = DateUtils.format(DateUtils.DAY_FORMAT);
        // Shows the daily award only when an earlier open date is stored and it differs from
        // today. The very first launch stores nothing beforehand, so no dialog appears. Today is
        // then recorded, so later creations on the same day skip the dialog.
        if (!instantDateStr.equals(date) && !TextUtils.isEmpty(date)) {
            DailyAwardDialog dialog = new DailyAwardDialog(getContext());
            dialog.setListener(new DailyAwardListener(this, dialog));
            dialog.show();
        }
        SpHelper.putString("app_open_date", instantDateStr);
        // A stored value of 0, which is also the default when the key is absent, shows the welfare
        // dialog and marks it shown. Any other value sets "is_lingqu_newred" instead.
        if (SpHelper.getInt("SP_task_user_welfare", 0) == 0) {
            SpHelper.putBoolean("new_welfare_has_show", true);
            WelfareDialog dialog = new WelfareDialog(getContext());
            dialog.setListener(new WelfareListener(this));
            dialog.show();
        } else {
            SpHelper.putBoolean("is_lingqu_newred", true);
        }
    }

    /**
     * 每日登录免费领取金币
     */
    public void showDailyAward() {
        // Requests the "daily_ling_coin" reward with the fixed arguments 88 and 0.
        // DailyAwardTaskListener receives the outcome.
        ApiClient.requestReward(this, "daily_ling_coin", 88, 0, "每日奖励", new DailyAwardTaskListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start://开始答题
                Analytics.getInstance().onEvent("start_dati");
                // Starting requires that the level has already been fetched, meaning
                // "is_first_get_level" is false. Otherwise the login-failure toast is shown.
                boolean isFirstGetLevel = SpHelper.getBoolean("is_first_get_level", true);
                if (!isFirstGetLevel) {
                    int tili = SpHelper.getInt("tili", DatiConstants.maxTili);
                    // Energy defaults to the maximum when it was never stored. At zero, the energy
                    // dialog opens instead of the quiz.
                    if (tili > 0) {
                        startActivity(new Intent(getContext(), DatiActivity.class));
                    } else {
                        EnergyDialog energyDialog = new EnergyDialog(getContext());
                        energyDialog.show();
                        energyDialog.setListener(new DatiEnergyListener(this, energyDialog));
                    }
                } else {
                    ToastUtil.show("用户登录失败");
                }
                break;
            case R.id.tili_ll://答题精力
                // This case is only reachable when initViews registered the listener, which
                // happens only when the version switch was "true".
                Analytics.getInstance().onEvent("click_tili");
                EnergyDialog energyDialog = new EnergyDialog(getContext());
                energyDialog.show();
                energyDialog.setListener(new DatiEnergyListener(this, energyDialog));
                break;
            case R.id.red_package_layout:
                Analytics.getInstance().onEvent("home_red_package_click");
                CoinActDialog dialog = new CoinActDialog(getContext());
                dialog.show();
                // Not cancelable, so back and outside taps cannot dismiss the dialog. It must
                // close through its own controls.
                dialog.setCancelable(false);
                dialog.setListener(new CoinDialogListener(this, dialog));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field. Any handler message still running after this point would
        // find them null.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both the tick and full messages while the fragment is paused. On resume,
        // refreshTiliCountdown schedules them again from the stored timestamp.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown runs first because it may write a recovered "tili" value, which the next
        // line then displays, for example "3/5" when the maximum is 5.
        refreshTiliCountdown();
        mTili.setText(SpHelper.getInt("tili", DatiConstants.maxTili) + "/" + DatiConstants.maxTili);
        refreshLevel();
        int num = SpHelper.getInt("coin_chong_num", DatiConstants.coinDatiDayNum);
        // The red-package tip stays visible only while the remaining count equals the full daily
        // quota.
        if (num != DatiConstants.coinDatiDayNum) {
            mRedPackageTip.setVisibility(View.GONE);
        }
        mRedNumTv.setText(num + "/" + DatiConstants.coinDatiDayNum);
        AccountInfo info = UserManager.getAccount();
        // Coins are only redrawn when an account is available. Otherwise the label keeps its
        // previous text.
        if (info != null) {
            mCoin.setText(String.format(Locale.getDefault(), "%d", info.coin));
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFragmentResume() {
        // Does the same work as onResume. The two paths must be kept in step when either is
        // changed.
        super.onFragmentResume();
        refreshTiliCountdown();
        mTili.setText(SpHelper.getInt("tili", DatiConstants.maxTili) + "/" + DatiConstants.maxTili);
        refreshLevel();
        int num = SpHelper.getInt("coin_chong_num", DatiConstants.coinDatiDayNum);
        if (num != DatiConstants.coinDatiDayNum) {
            mRedPackageTip.setVisibility(View.GONE);
        }
        mRedNumTv.setText(num + "/" + DatiConstants.coinDatiDayNum);
        AccountInfo info = UserManager.getAccount();
        if (info != null) {
            mCoin.setText(String.format(Locale.getDefault(), "%d", info.coin));
        }
    }

    /**
     * 刷新等级
     */
    private void refreshLevel() {
        boolean isFirstGetLevel = SpHelper.getBoolean("is_first_get_level", true);
        // Before the first level fetch completes, the level is requested through LevelManager and
        // UserLevelCallback handles the result. After that, the stored values are drawn: level
        // (default 1), experience (default 0) and threshold (default 100).
        if (isFirstGetLevel) {
            LevelManager.getInstance().requestLevel(getContext(), "user_level", new UserLevelCallback(this));
        } else {
            mLevel.setText("Lv." + SpHelper.getInt("level", 1));
            mJingyan.setText(AppVersionUtils.formatFloat(SpHelper.getFloat("jingyan", 0F)) + "/" + AppVersionUtils.formatFloat(SpHelper.getFloat("jingyan_level", 100F)));
            // Progress is a whole percentage: experience 30 against threshold 120 gives 30*100/120
            // = 25.
            mProgressbar.setProgress((int) (SpHelper.getFloat("jingyan", 0F) * 100 / SpHelper.getFloat("jingyan_level", 100F)));
        }
    }

    /**
     * 开始倒计时
     */
    private void refreshTiliCountdown() {
        long tiliTime = SpHelper.getLong("tili_time", 0L);//上次精力计时时间戳
        int tili = SpHelper.getInt("tili", DatiConstants.maxTili);//精力

        // With no stored timestamp (0), nothing is scheduled and the time label is left as it is.
        if (tiliTime > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long between = (currentTimeMillis - tiliTime);
            // The interval is minutes*60*1000, which is 300000 ms for 5 minutes. If 120000 ms have
            // passed, the countdown is 180000 ms, shown as "03:00". An elapsed time exactly equal
            // to the interval falls into this branch and gives a countdown of 0.
            if (between <= tiliRecoverMinutes * 60 * 1000) {//还没到回复精力时间
                tiliCountdownMillis = tiliRecoverMinutes * 60 * 1000 - between;
                mTiliTime.setText(formatMillis(tiliCountdownMillis));
                // Clearing old messages first keeps repeated resumes from stacking duplicate
                // ticks.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(msgTick, 1000);
                handler.sendEmptyMessageDelayed(msgTiliFull, tiliCountdownMillis);
            } else {//已到回复精力时间，更新精力值，和上次计时时间。
                // Each full interval adds one point. With 5 minutes and 700000 ms elapsed,
                // moreTili is 2.
                int moreTili = (int) (between / (tiliRecoverMinutes * 60 * 1000));
                if (tili + moreTili >= DatiConstants.maxTili) {
                    // Reaching the maximum clamps energy to it and schedules no countdown. The
                    // timestamp is not advanced in this case.
                    SpHelper.putInt("tili", DatiConstants.maxTili);
                } else {
                    SpHelper.putInt("tili", tili + moreTili);
                    // The timestamp advances by whole intervals only, so the partial interval
                    // carries over. In the example, the next point is due in 300000 - 100000 =
                    // 200000 ms, shown as "03:20".
                    SpHelper.putLong("tili_time", tiliTime + moreTili * tiliRecoverMinutes * 60 * 1000);
                    tiliCountdownMillis = tiliRecoverMinutes * 60 * 1000 - (between % (tiliRecoverMinutes * 60 * 1000));
                    mTiliTime.setText(formatMillis(tiliCountdownMillis));
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(msgTick, 1000);
                    handler.sendEmptyMessageDelayed(msgTiliFull, tiliCountdownMillis);
                }
            }
        }
    }

    /**
     * 格式化时间为 分钟"：" 秒
     *
     * @param millis 毫秒
     */
    private String formatMillis(long millis) {
        // Truncates to whole seconds and zero-pads minutes and seconds below 10. Minutes are not
        // capped, so 3725000 ms gives "62:05".
        long seconds = millis / 1000;
        int min = (int) (seconds / 60);
        int sec = (int) (seconds % 60);
        if (min < 10) {
            if (sec < 10) {
                return "0" + min + ":0" + sec;
            } else {
                return "0" + min + ":" + sec;
            }
        } else {
            if (sec < 10) {
                return min + ":0" + sec;
            } else {
                return min + ":" + sec;
            }
        }
    }
}
