/*
 * Shows a full-screen popup with the player's coin balance as a yuan amount, a claim button, close
 * controls and an ad in the bottom slot. The constructor inflates and binds the layout, then
 * setupViews picks which close layout to show from a remote setting, fills in the amount, wires
 * the taps and posts a delayed message to the handler. Close taps dismiss the dialog, which
 * unbinds the views, while a claim tap goes to the listener. Detaching from the window clears any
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
import unnamed.Analytics;
import unnamed.DailyAwardHandler;
import unnamed.UserManager;

public class DailyAwardDialog extends Dialog implements View.OnClickListener{
    public final int modeOne = 1;
    public final int modeTwo = 2;

    /**
     * Starts at 3 and is lowered only through decrementCountDown.
     */
    public int countDown = 3;
    public ImageView mLingqu;
    public TextView mTimeTv;
    public ImageView mClose;
    public TextView mTimeTv2;
    public ImageView mClose2;
    public RelativeLayout mBottomAdContainer;
    public RelativeLayout mCloseLayout;
    public RelativeLayout mCloseLayout2;
    public TextView mMoney;
    /**
     * Created by a field initializer, so it exists before setupViews runs inside the constructor.
     */
    public Handler handler= new DailyAwardHandler(this);
    public Unbinder unbinder;
    public DailyAwardListener listener;

    public void setListener(DailyAwardListener listener){
        this.listener = listener;
    }

    // Static accessors for helper classes outside this package.
    public static int getCountDown(DailyAwardDialog dialog) {
        return dialog.countDown;
    }

    // Returns the value before decrementing.
    public static int decrementCountDown(DailyAwardDialog dialog) {
        // For example, with countDown at 3 this returns 3 and leaves the field at 2.
        return dialog.countDown--;
    }

    public static Handler getHandler(DailyAwardDialog dialog) {
        return dialog.handler;
    }

    public DailyAwardDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public DailyAwardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_daily_award_layout, null);
        // The views must be bound before setupViews and showAdInContainer, which both use bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setupViews(context);
        AdHelper.showAdInContainer(context, AppConfig.AdSlot.dailyAwardBottomAd(), mBottomAdContainer);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The bound view fields become null here, and the binding's unbind throws
        // IllegalStateException if it has already run, so dismiss must not run twice.
        unbinder.unbind();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token drops every pending message, including the delayed message 1 from
        // setupViews.
        handler.removeCallbacksAndMessages(null);
    }

    public final void setupViews(final Context context) {
        Analytics.getInstance().onEvent("dialog_daily_award_show");
        // A draw from 0 to 9 is compared with the parsed remote value: with the default "0" the
        // layouts never swap, with "4" they swap for 4 of 10 draws. The douyin channel uses its
        // own key.
        if (new Random().nextInt(10) < Integer.parseInt(StatConfig.getCustomProperty("douyin".equals(AppChannel.getInstance().channel) ? "ad_range_daily_award_douyin" : "ad_range_daily_award", "0"))) {
            mCloseLayout2.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.GONE);
        }
        // Coins are shown in units of 10000 with one decimal, for example 25000 coins gives "2.5",
        // displayed as "￥2.5".
        @SuppressLint("DefaultLocale") String cash = String.format("%.1f", UserManager.getCoinCount() / 10000f);
        mMoney.setText("￥"+cash);
        mLingqu.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCloseLayout2.setOnClickListener(this);
        // Message 1 is delivered to the handler after 1000 ms.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    public interface DailyAwardListener {
        void onClaim();
    }

    @Override
    public void onClick(View v) {
        // The ids match the binding: count_down_btn is mClose, close_ll2 is mCloseLayout2 and
        // lingqu is mLingqu.
        switch (v.getId()) {
            case R.id.close_ll2:
            case R.id.count_down_btn:
                dismiss();
                break;
            case R.id.lingqu:
                // listener is not null-checked, so setListener must be called before the claim
                // button can be tapped.
                listener.onClaim();
                break;
        }
    }
}
