/*
 * Runs the earn-coins screen: coin balance with its cash value, a seven-day sign-in strip,
 * banners, a timed red packet and an embedded TaskListFragment. Setup order matters: onCreateView
 * binds views, replaces any earlier child and loads signRewards. onViewCreated then fills the
 * reward texts, creates the countdown helper and draws the sign-in state. Sign-in progress lives
 * in SpHelper keys (continue days, status, double task id, date, red packet count) that several
 * methods read and write. refreshAll resets the per-day keys on a new day and asks the server for
 * the sign-in reward, with replies arriving through callback objects built with this fragment.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.MainActivity;
import com.ixmerix.dati.money.billionaire.activity.ScratchCardListActivity;
import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity;
import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.BoxSixDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.TimedRedpacketDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import unnamed.SignInRetryCallback;
import unnamed.FloatCoinConfig;
import unnamed.AwardCoinDismissCallback;
import unnamed.UserManager;
import unnamed.SignDoubleCallback;
import unnamed.SignDoubleAdCallback;
import unnamed.AppConfig;
import unnamed.Analytics;
import unnamed.RewardVideoHelper;
import unnamed.DensityUtils;
import unnamed.DateUtils;
import unnamed.CountDownTimerHelper;
import unnamed.SpanTextFormatter;
import unnamed.SpHelper;
import unnamed.ToastUtil;
import unnamed.CountDownCallback;
import unnamed.ApiClient;
import unnamed.TimedRedpacketCallback;
import unnamed.TimedRedpacketAwardCallback;
import unnamed.DailySignInCallback;

public class TaskFragment extends _BaseFragment {
  /**
   * Set by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding twice throws.
   */
  public Unbinder unbinder;
  /**
   * Child added under the tag "TaskFragment"; refreshTaskList forwards to it only while it is a
   * TaskListFragment.
   */
  public Fragment childFragment;
  public TextView countDownTv;

  public TextView coinCountTv;
  public TextView cashTv;
  public TextView tomorrowCoinTv;
  public TextView signInDayCountTv;
  /**
   * These parallel arrays are indexed by day: index i is day i+1, and refreshSignInState addresses
   * every array with the same index.
   */
  public ImageView[] signCoinList;
  public ConstraintLayout[] signClList;
  public LottieAnimationView[] lottieViewList;
  public TextView[] signTvList;
  public TextView[] signAwardTvList;
  public TextView[] signDoubleTvList;
  /**
   * Null until today's cell becomes doublable; kept so the doubled branch can cancel the bounce.
   */
  public TranslateAnimation signShakeAnimation = null;
  public CountDownTimerHelper countDownHelper;
  /**
   * Remaining countdown time; viewClick hands the dialog one second less than this.
   */
  public long countDownMillis;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.frag_task_layout, container, false);
    unbinder = ButterKnife.bind(this, layout);
    // A child already registered under the tag is removed first, so only the new TaskListFragment
    // ends up in the container.
    childFragment = this.getChildFragmentManager().findFragmentByTag("TaskFragment");
    if (childFragment != null) {
      getChildFragmentManager().beginTransaction().remove(childFragment).commitAllowingStateLoss();
    }
    childFragment = new TaskListFragment();
    // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost of
    // it being missing from that saved state.
    getChildFragmentManager().beginTransaction().replace(R.id.task_container_rl, childFragment, "TaskFragment").commitAllowingStateLoss();
    // Must run here: onViewCreated calls refreshSignRewardTexts, which reads signRewards, and that
    // would fail on a null array.
    initDayRewards();
    return layout;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshCoinCount();
  }

  @SuppressLint("SetTextI18n")
  public final void refreshCoinCount() {
    int coinCount = UserManager.getCoinCount();
    coinCountTv.setText(String.valueOf(coinCount));
    DecimalFormat format = new DecimalFormat("0.00");
    // Cash is coins divided by 10000 with two decimals, e.g. 25000 coins shows "2.50".
    cashTv.setText("(可提现" + format.format(coinCount / 10000f) + "元)");
  }

  public final void refreshSignInState() {
    final int continueCount = SpHelper.getInt("sp_sign_in_continue_days", 0);
    refreshSignDayText(continueCount);
    // With 0 days, or more than 7, only the day text changes. Otherwise, e.g. continueCount 3
    // gives index 2: cells 0 and 1 are marked claimed and cell 2 is styled by today's status.
    if (continueCount == 0 || continueCount > 7) {
      return;
    }
    int index = continueCount - 1;
    for (int i = 0; i < index; i++) {
      if (signClList[i].getAnimation() != null) {
        signClList[i].getAnimation().cancel();
      }
      signClList[i].clearAnimation();
      signClList[i].setVisibility(View.GONE);
      signCoinList[i].setImageResource(R.drawable.task_signed_coin_ic);
      signAwardTvList[i].setVisibility(View.VISIBLE);
      signAwardTvList[i].setTextColor(Color.parseColor("#FFFFCCA4"));
      signTvList[i].setText("已领");
    }
    // status 0: today's reward can still be doubled, 2: already doubled
    int status = SpHelper.getInt("sp_sign_in_status", 1);
    // Status 1, the default, matches neither branch, so today's cell keeps whatever it showed
    // before.
    if (status == 0) {
      signClList[index].setVisibility(View.VISIBLE);
      // Moves the cell up by 6 dp and back, repeating without end, 600 ms each way.
      signShakeAnimation = new TranslateAnimation(0, 0, 0, -1 * DensityUtils.dp2px(getContext(), 6.0f));
      signShakeAnimation.setRepeatCount(Animation.INFINITE);
      signShakeAnimation.setRepeatMode(Animation.REVERSE);
      signShakeAnimation.setDuration(600);
      signClList[index].startAnimation(signShakeAnimation);
      signTvList[index].setText("可翻倍");
      lottieViewList[index].setVisibility(View.VISIBLE);
      lottieViewList[index].setAnimation("lottie/sign.json");
      lottieViewList[index].setImageAssetsFolder("lottie/sign/");
      lottieViewList[index].setRepeatCount(LottieDrawable.INFINITE);
      lottieViewList[index].playAnimation();
      // INVISIBLE rather than GONE keeps the coin icon's space while the Lottie animation plays in
      // its place.
      signCoinList[index].setVisibility(View.INVISIBLE);
      signAwardTvList[index].setVisibility(View.GONE);
    } else if (status == 2) {
      // Stays null if the doublable branch never ran in this fragment instance, hence the check.
      if (signShakeAnimation != null) {
        signShakeAnimation.cancel();
      }
      signClList[index].setVisibility(View.GONE);
      lottieViewList[index].cancelAnimation();
      lottieViewList[index].setVisibility(View.GONE);
      signTvList[index].setText("已领");
      signCoinList[index].setVisibility(View.VISIBLE);
      signCoinList[index].setImageResource(R.drawable.task_signed_coin_ic);
      signAwardTvList[index].setVisibility(View.VISIBLE);
      signAwardTvList[index].setTextColor(Color.parseColor("#FFFFCCA4"));
    }
  }

  public final void refreshTaskList() {
    if (childFragment instanceof TaskListFragment) {
      ((TaskListFragment) childFragment).reloadTasks();
    }
  }

  public final void reportRedpacketTimes() {
    int times = SpHelper.getInt("sp_award_red_packet_times", 0);
    // Only the counts 1, 3, 5, 7 and 10 send an analytics event; other counts send nothing.
    if (times == 1 || times == 3 || times == 5 || times == 7 || times == 10) {
      Map<String, String> ext = new HashMap<>();
      ext.put("times", String.valueOf(times));
      Analytics.getInstance().onEvent("timed_redpacket_number ", ext);
    }
  }


  public final void requestSignDoubleTask() {
    // The task id comes from the value saved under sp_sign_in_double_task_id and is empty if none
    // was saved.
    ApiClient.doubleCoin(this, "daily_sign_in_task", SpHelper.getString("sp_sign_in_double_task_id", ""),
        2, "签到翻倍", new SignDoubleCallback(this));
  }

  public final void showSignDoubleVideo() {
    SignDoubleAdCallback callback = new SignDoubleAdCallback(this);
    RewardVideoHelper.trackRequest("签到翻倍");
    boolean showResult = RewardVideoHelper.show(AppConfig.instance.getRewardVideoAdId(), getActivity(), callback);
    // When no video can be shown the user gets a loading toast; the preload below runs in both
    // cases.
    if (showResult) {
      RewardVideoHelper.trackShow("签到翻倍");
    } else {
      ToastUtil.show("视频正在加载中, 请稍等");
    }
    RewardVideoHelper.preload(AppConfig.instance.getRewardVideoAdId(), getActivity());
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This order depends on onCreateView having set signRewards; the countdown helper exists
    // before the sign-in state is drawn.
    refreshSignRewardTexts();
    initCountDownTimer();
    refreshSignInState();
  }

  @Override
  public void refreshAll() {
    super.refreshAll();
    refreshCoinCount();
    resetSignInIfNewDay();
    refreshTaskList();
  }

  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.count_down_iv:
        Analytics.getInstance().onEvent("timed_redpacket_click");
        new TimedRedpacketDialog(
            getContext(),
            countDownMillis - 1000
        ).show();
        break;
      case R.id.one_lottie_view:
      case R.id.two_lottie_view:
      case R.id.three_lottie_view:
      case R.id.four_lottie_view:
      case R.id.five_lottie_view:
      case R.id.six_lottie_view:
      case R.id.seven_lottie_view:
        // Once today is doubled (status 2), a tap only shows a toast. Otherwise the video is
        // offered only if a double task id was saved, so with an empty id a tap does nothing.
        if (SpHelper.getInt("sp_sign_in_status", 1) == 2) {
          ToastUtil.show("今日签到已翻倍，明天再来吧~");
          return;
        }
        if (!TextUtils.isEmpty(SpHelper.getString("sp_sign_in_double_task_id", ""))) {
          showSignDoubleVideo();
        }
        break;
      case R.id.idiom_banner_iv:
        GuessIdiomActivity.start(getContext(), "赚钱页面成语banner", MainActivity.class.getCanonicalName());
        break;
      case R.id.lottery_banner_iv:
        TurntableActivity.launchNearestAct(getActivity(), "赚钱页面成语banner", MainActivity.class.getCanonicalName());
        break;
      case R.id.scratch_banner_iv:
        ScratchCardListActivity.launch(getActivity(), MainActivity.class.getCanonicalName(), "home_card_scratch");
        break;
      default:
        break;
    }
  }

  public final void resetSignInIfNewDay() {
    String signDate = SpHelper.getString("sp_sign_in_date", "");
    // Runs only when the saved sign-in date differs from today's formatted date. The per-day keys
    // are reset before the server replies: double task id cleared, status back to 1, red packet
    // count 0.
    if (signDate.equals(DateUtils.format(DateUtils.DAY_FORMAT))) {
      return;
    }
    SpHelper.putString("sp_sign_in_double_task_id", "");
    SpHelper.putInt("sp_sign_in_status", 1);
    SpHelper.putInt("sp_award_red_packet_times", 0);

    int continueCount = SpHelper.getInt("sp_sign_in_continue_days", 0);
    // The reward is signRewards[continueCount], e.g. 6 days done requests signRewards[6] through
    // the plain request. Counts below 6 use the retry variant, which also gets the amount.
    if (continueCount >= 6) {
      requestSignInReward(continueCount, signRewards[continueCount]);
    } else {
      requestSignInRewardRetry(continueCount, signRewards[continueCount]);
    }
  }

  /**
   * Per-day sign-in amounts from FloatCoinConfig, where index i is day i+1.
   */
  public int[] signRewards;

  public final void initDayRewards() {
    RewardVideoHelper.preload(AppConfig.instance.getRewardVideoAdId(), getActivity());
    signRewards = FloatCoinConfig.getSignInRewards();
  }

  public final void initCountDownTimer() {
    countDownHelper = new CountDownTimerHelper(new CountDownCallback(this));
  }

  @SuppressLint("SetTextI18n")
  public final void refreshSignRewardTexts() {
    // With fewer than 7 amounts the texts stay unchanged. The loop is bounded by signAwardTvList,
    // so it relies on that array not being longer than signRewards.
    if (signRewards.length < 7) {
      return;
    }
    for (int i = 0; i < signAwardTvList.length; i++) {
      signAwardTvList[i].setText(String.valueOf(signRewards[i]));
      signDoubleTvList[i].setText("加" + signRewards[i] + "金币");
    }
  }

  public final void refreshSignDayText(int continueCount) {
    signInDayCountTv.setText(SpanTextFormatter.highlightScaled("已连续签到 " + continueCount + " 天",
        Color.parseColor("#FF8057"), 1.4f, null, new String[]{String.valueOf(continueCount)}));
    int showCoinCount;
    // After 7 days the cycle restarts at signRewards[0]. With 0 days index 1 is shown. Otherwise
    // index continueCount is used, e.g. 3 days shows signRewards[3].
    if (continueCount == 7) {
      showCoinCount = signRewards[0];
    } else if (continueCount == 0) {
      showCoinCount = signRewards[1];
    } else {
      showCoinCount = signRewards[continueCount];
    }
    tomorrowCoinTv.setText(SpanTextFormatter.highlight("明日签到可得 " + showCoinCount + " 金币",
        Color.parseColor("#FF8057"), String.valueOf(showCoinCount)));
  }

  public final void requestSignInReward(int continueCount, int rewardCount) {
    // continueCount goes to the callback so the reply handler knows which day was rewarded.
    ApiClient.requestReward(this, "daily_sign_in_task", rewardCount, 0, "签到",
        new DailySignInCallback(this, continueCount));
  }

  public final void awardTimedRedpacket(int rewardMoney) {
    // The counter is raised before reporting, so the reported number includes this award, e.g. the
    // third award reports 3.
    SpHelper.putInt("sp_award_red_packet_times", SpHelper.getInt("sp_award_red_packet_times", 0) + 1);
    reportRedpacketTimes();
    ApiClient.requestReward(this, "timed_redpacket_award_task", rewardMoney, 0, "定时红包",
        new TimedRedpacketCallback(this, rewardMoney));
  }

  public final void showBoxSixDialog(int continueCount) {
    // Only a completed seven-day streak opens the box dialog, which shows the seventh day's
    // amount, signRewards[6].
    if (continueCount != 7) {
      return;
    }
    BoxSixDialog dialog = new BoxSixDialog(getActivity());
    dialog.setCoinCount(signRewards[6]);
    dialog.setNativeAdId(AppConfig.instance.getDialogNativeAdId());
    dialog.show();
  }

  public final void showAwardCoinDialog(final int continueCount, int rewardCount) {
    final AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(getContext());
    dialog.setAdId(AppConfig.instance.getAwardDialogAdId());
    // The day shown is continueCount + 1, and both values are padded with spaces, e.g.
    // continueCount 2 and reward 50 give " 3 " and " 50 ".
    dialog.setCoinText("已签到%1$s天，恭喜获得%2$s金币", " " + (continueCount + 1) + " ", " " + rewardCount + " ");
    dialog.setSubtitle("连续签到，金币送不停");
    dialog.setVideoButton(AppConfig.instance.getRewardVideoAdId(), "金币翻倍");
    dialog.setBadge("x2", true);
    dialog.setOnButtonClickListener(new AwardCoinDismissCallback(this));
    dialog.setExtraAdId(AppConfig.instance.getDialogNativeAdId());
    dialog.show(getActivity());
  }

  public final void requestTimedRedpacketAward(String taskId) {
    ApiClient.doubleCoin(this, "timed_redpacket_award_task", taskId, 2, "定时红包翻倍",
        new TimedRedpacketAwardCallback(this));
  }

  public final void requestSignInRewardRetry(int continueCount, int rewardCount) {
    // Sends the same request as requestSignInReward; only the reply handler differs, and it also
    // receives the reward amount.
    ApiClient.requestReward(this, "daily_sign_in_task", rewardCount, 0, "签到",
        new SignInRetryCallback(this, continueCount, rewardCount));
  }
}
