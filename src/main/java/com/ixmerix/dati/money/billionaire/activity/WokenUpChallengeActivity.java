/*
 * Runs an early-wake challenge screen: on every resume it loads two challenge states from the
 * server and, once both are present, sets the status button's text, click action or a countdown to
 * 5 am. The first state's signedUp and checkedIn flags drive the branches before hour 8; the
 * second state's signedUp flag chooses between offering tomorrow's sign-up and counting down.
 * Button clicks call ApiClient.openSignUp or signUp, and the reward methods call
 * ApiClient.requestReward, each with a listener holding this activity. At most one CountDownTimer
 * lives in countDownTimer, and it is cancelled on destroy.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

import java.util.Calendar;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.ApplyAwardListener;
import unnamed.ChallengeData;
import unnamed.DateUtils;
import unnamed.FirstStateListener;
import unnamed.OpenAwardListener;
import unnamed.OpenSignUpListener;
import unnamed.SignUpListener;
import unnamed.SpHelper;
import unnamed.TimeUtils;
import unnamed.WokenUpChallengeListener;
import unnamed.WokenUpCountDownTimer;

public class WokenUpChallengeActivity extends _BaseActivity {
    public TextView wokenUpStatusTv;
    public TextView wokenUpCurrentJoinCountTv;
    public TextView wokenUPTomorrowQualifiedAwardPoolTv;
    public TextView wokenUpSuccessCountTv;
    public TextView wokenUpFailCountTv;
    public TextView wokenUpAwardTv;
    public TextView wokenUpReceiveTv;
    public TextView totalWokenUpCountTv;
    /**
     * Its signedUp and checkedIn flags decide the branches before hour 8 in updateStatus.
     */
    public ChallengeData firstState;
    /**
     * Only its signedUp flag is read, to choose between offering sign-up and counting down.
     */
    public ChallengeData secondState;
    /**
     * At most one timer runs; startCountDown cancels the previous one.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_woken_up_layout);
        // Views are bound here, but loading waits for onResume, which runs after onCreate.
        ButterKnife.bind(this);
    }

    public final void receiveApplyAward() {
        // Requests a reward of 20 under the applied-award key; ApplyAwardListener receives the
        // result.
        ApiClient.requestReward(this, "woken_up_challenge_applied_award", 20,
                0, "早起挑战赛打卡奖励",
                new ApplyAwardListener(this));
    }

    /**
     * Does nothing until both states are set. Each load (initView) clears them first, so a status
     * is never worked out with a state of an earlier load; the final sign-up branch clears them too.
     */
    public final void updateStatus() {
        if (firstState == null || secondState == null) {
            return;
        }

        // Current hour as a number, compared against the 5 and 8 boundaries below.
        Double current = TimeUtils.getHourValue(DateUtils.FORMAT_HOUR);
        boolean firstSignUp = firstState.state.signedUp;
        boolean firstChecked = firstState.state.checkedIn;
        boolean secondSignUp = secondState.state.signedUp;

        // Strictly between hour 0 and 5: users signed up for today see a countdown to 5 am, others
        // see the not-started text.
        if (current > 0 && current < 5) {
            if (firstSignUp) {
                startCountDown(getMillisUntil5am());
            } else {
                wokenUpStatusTv.setText("活动未开始");
            }
            return;
        }

        // Between 5 and 8 only a user signed up and not yet checked in gets the wake-up button;
        // everyone else falls through to the sign-up logic below.
        if (current >= 5 && current < 8) {
            if (firstSignUp && !firstChecked) {
                wokenUpStatusTv.setText("我起床了");
                // Replaces any earlier click listener on the same view.
                wokenUpStatusTv.setOnClickListener(this::onOpenSignUpClicked);
                return;
            }
        }

        // Offer sign-up for tomorrow, or count down to 5 am when already signed up
        if (!secondSignUp) {
            wokenUpStatusTv.setText("报名明日挑战赛");
            wokenUpStatusTv.setOnClickListener(this::onSignUpClicked);
        } else {
            // Also reached outside 0 to 5; e.g. at 20:00 this counts the 9 hours to the next 5 am.
            startCountDown(getMillisUntil5am());
            // Clearing the listener stops a stale sign-up action while the countdown runs.
            wokenUpStatusTv.setOnClickListener(null);
        }

        firstState = null;
        secondState = null;
    }

    /**
     * Static so code holding only an activity reference can store the second state; updateStatus
     * still does nothing until firstState is set as well.
     */
    public static void setSecondState(WokenUpChallengeActivity activity, ChallengeData state) {
        activity.secondState = state;
    }

    /**
     * Static wrapper so code holding an activity reference can trigger the status update.
     */
    public static void updateStatus(WokenUpChallengeActivity activity) {
        activity.updateStatus();
    }

    /**
     * Milliseconds from now to 5:00 on the server date, or to 5:00 the next day if that time has
     * passed; e.g. at 03:00 it returns 7,200,000 and at 22:00 it returns 25,200,000.
     */
    public final long getMillisUntil5am() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.getServerDate());
        calendar.set(Calendar.HOUR_OF_DAY, 5); // anything 0 - 23
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long targetTime = calendar.getTime().getTime();
        long currentTime = DateUtils.currentTimeMillis();

        final long oneDayInMillis = 86400000L; // 24 hours
        // The target day comes from server time, but the current time comes from
        // DateUtils.currentTimeMillis().
        if (currentTime > targetTime) {
            return (targetTime + oneDayInMillis) - currentTime;
        } else {
            return targetTime - currentTime;
        }
    }

    public final void initView() {
        // Cleared first so updateStatus waits for both fresh responses.
        firstState = null;
        secondState = null;
        ApiClient.loadFirstState(this, new FirstStateListener(this));
        ApiClient.loadChallengeData(this, new WokenUpChallengeListener(WokenUpChallengeActivity.this));

        // Shows the stored total, 0 when nothing is stored.
        totalWokenUpCountTv.setText(String.format(Locale.getDefault(), "累计早起%s天", SpHelper.getLong("sp_total_woken_up_count", 0L)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the screen refreshes the status.
        initView();
    }

    public final void onOpenSignUpClicked(View view) {
        ApiClient.openSignUp(this, "报名早起挑战赛", new OpenSignUpListener(this));
    }

    public final void onSignUpClicked(View view) {
        ApiClient.signUp(this, "报名早起挑战赛", new SignUpListener(this));
    }

    public final void startCountDown(long millis) {
        // Stops the old timer so two countdowns never update the view at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Ticks every 1000 ms for millis in total; the timer is given this activity.
        countDownTimer = new WokenUpCountDownTimer(this, millis, 1000L);
        countDownTimer.start();
    }

    public final void showOpenAward(String time, int coins) {
        // Requests the given coins under the award key and passes time on to OpenAwardListener.
        ApiClient.requestReward(this, "woken_up_challenge_award", coins,
                0, "早起打开挑战成功奖励",
                new OpenAwardListener(this, time));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
