/*
 * Builds a full-screen reward popup that works out a coin reward, shows the player's coin total
 * with the new coins added and its cash value, and offers a continue control plus a double-award
 * button when the rewarded ad is ready. The constructor inflates the layout, binds the views, then
 * calls setupViews, which posts a delayed message to the handler; the bottom ad slot is filled
 * last. Taps reach onClick, which hands coinReward and coinCount to the listener or shows the
 * double-reward ad. dismiss clears the bound views, and detaching from the window drops any
 * pending handler messages.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.stat.StatConfig;
import com.ixmerix.dati.money.billionaire.R;

import java.util.Random;

import unnamed.AdHelper;
import unnamed.AppChannel;
import unnamed.AppConfig;
import unnamed.AppVersionUtils;
import unnamed.Analytics;
import unnamed.CorrectDialogHandler;
import unnamed.CorrectDoubleAwardCallback;
import unnamed.UserManager;

public class CorrectDialog extends Dialog implements View.OnClickListener{

    public final int modeOne = 1;
    public final int modeTwo = 2;

    /**
     * Starts at 3 and is lowered only through decrementCountDown.
     */
    public int countDown = 3;
    public TextView mCoinTv;
    public TextView mCoinNumberTv;
    public TextView mCashNumberTv;
    public TextView mTimeTv;
    public ImageView mClose;
    public TextView mTimeTv2;
    public ImageView mClose2;
    public RelativeLayout mBottomAdContainer;
    public RelativeLayout mCloseLayout;
    public RelativeLayout mCloseLayout2;

    public ImageView mDoubleAward;

    public CorrectDialogListener listener;
    /**
     * Field initializers run after super() and before the rest of the constructor body, so the
     * handler already exists when setupViews posts to it.
     */
    public Handler handler= new CorrectDialogHandler(this);
    public Unbinder unbinder;
    /**
     * Either the passed coin amount or twice it, fixed once in setupViews and passed unchanged to
     * the listener.
     */
    public int coinReward;
    /**
     * Comes from AppVersionUtils.getRewardCoin(); this amount, not coinReward, is shown and added
     * to the displayed balance.
     */
    public int coinCount;

    public CorrectDialog(@NonNull Context context, int coin, boolean doubleAward) {
        this(context, R.style.dialogNoBg, coin, doubleAward);
    }

    // Static accessors for helper classes outside this package.
    public static int getCountDown(CorrectDialog dialog) {
        return dialog.countDown;
    }

    // Returns the value before decrementing.
    public static int decrementCountDown(CorrectDialog dialog) {
        // For example, with countDown at 3 this returns 3 and leaves the field at 2.
        return dialog.countDown--;
    }

    public static Handler getHandler(CorrectDialog dialog) {
        return dialog.handler;
    }

    public static int getCoinReward(CorrectDialog dialog) {
        return dialog.coinReward;
    }

    public static int getCoinCount(CorrectDialog dialog) {
        return dialog.coinCount;
    }

    public static CorrectDialogListener getListener(CorrectDialog dialog) {
        return dialog.listener;
    }

    public CorrectDialog(@NonNull Context context, int themeResId, int coin, boolean doubleAward) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_correct_layout, null);
        // Binding must come before setupViews and showAdInContainer, because both read the bound
        // view fields, which are null until now.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window fills the screen in both directions; with the transparent background set
        // above, only the inflated layout draws anything.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setupViews(context, coin, doubleAward);
        AdHelper.showAdInContainer(context, AppConfig.AdSlot.correctBottomAd(), mBottomAdContainer);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding nulls every bound view field, so nothing may touch those views after dismiss.
        // The unbinder throws if it runs a second time, so a second dismiss skips it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View v) {
        // The ids are the ones the binding maps: count_down_btn is mClose, close_ll2 is
        // mCloseLayout2 and double_award is mDoubleAward. listener is not null-checked, so
        // setListener must run before the user can tap.
        switch (v.getId()) {
            case R.id.close_ll2:
            case R.id.count_down_btn:
                listener.onContinue(coinReward, coinCount);
                break;
            case R.id.double_award:
                // The callback is given this dialog, so it can reach the static accessors such as
                // getCoinReward and getListener.
                AdHelper.showAd(getContext(), AppConfig.AdSlot.correctDoubleRewardAd(), new CorrectDoubleAwardCallback(this));
                break;
        }
    }

    /**
     * 停止倒计时
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending callback and message, including the delayed message 1
        // posted in setupViews.
        handler.removeCallbacksAndMessages(null);
    }

    public void setListener(CorrectDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Being final, this method can't be overridden, which matters because the constructor calls it
     * before any subclass fields would be set.
     */
    public final void setupViews(Context context, int coin, boolean doubleAward) {
        Analytics.getInstance().onEvent("dialog_correct_show");
        if (doubleAward) {
            // For example, coin 50 with doubleAward true gives coinReward 100.
            coinReward = 2 * coin;
        } else {
            coinReward = coin;
        }
        coinCount = AppVersionUtils.getRewardCoin();
        mCoinTv.setText(coinCount + "");
        updateCoinDisplay(coinCount);
        // The remote property is parsed as an int and compared with a draw from 0 to 9: the
        // default "0" never swaps the close layouts, "3" swaps them for draws 0, 1 and 2 (3 in
        // 10), and 10 or more always does. The douyin channel reads its own key.
        if (new Random().nextInt(10) < Integer.parseInt(StatConfig.getCustomProperty("douyin".equals(AppChannel.getInstance().channel) ? "ad_range_douyin" : "ad_range", "0"))) {
            mCloseLayout2.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.GONE);
        }
        // If the ad isn't ready, the button's visibility stays as the layout sets it, and a load
        // may be started so that a later dialog can offer it.
        if (AdHelper.isAdReady(AppConfig.AdSlot.correctDoubleRewardAd()))  {
            mDoubleAward.setVisibility(View.VISIBLE);
        } else if (AppVersionUtils.shouldPreloadRewardVideo()) {
            AdHelper.loadAd(getContext(), AppConfig.AdSlot.correctDoubleRewardAd());
        }
        mClose.setOnClickListener(this);
        mCloseLayout2.setOnClickListener(this);
        mDoubleAward.setOnClickListener(this);
        // Message 1 is delivered to the handler after 1000 ms.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    public final void updateCoinDisplay(int coin) {
        // For example, a balance of 20000 plus 5000 shows "25000" and "2.50元", since 25000 / 10000
        // = 2.5.
        int sum = UserManager.getCoinCount() + coin;
        mCoinNumberTv.setText(sum + "");
        @SuppressLint("DefaultLocale") String display = String.format("%.2f元", sum / 10000f);
        mCashNumberTv.setText(display);
    }

    public interface CorrectDialogListener {
        void onContinue(int coinReward, int coinCount);
        void onDismiss(int coinReward, int coinCount);
    }
}
