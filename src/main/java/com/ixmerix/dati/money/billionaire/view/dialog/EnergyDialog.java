/*
 * Shows a full-screen popup whose energy button plays a rewarded ad, with close controls and an ad
 * in the bottom slot. The constructor inflates and binds the layout, then setupViews picks which
 * close layout to show from a remote setting, wires the taps and posts a delayed message to the
 * handler. A close tap dismisses the dialog and then notifies the listener if one is set. An
 * energy tap shows the reward ad when it is ready, passing this dialog to EnergyRewardCallback, or
 * otherwise starts a load and shows a toast. Detaching from the window clears pending handler
 * messages.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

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
import unnamed.EnergyHandler;
import unnamed.EnergyRewardCallback;
import unnamed.ToastUtil;

public class EnergyDialog extends Dialog implements View.OnClickListener{

    public final int modeOne = 1;
    public final int modeTwo = 2;

    /**
     * Starts at 3 and is lowered only through decrementCountDown.
     */
    public int countDown = 3;
    public TextView mTimeTv;
    public ImageView mClose;
    public TextView mTimeTv2;
    public ImageView mClose2;
    public RelativeLayout mBottomAdContainer;
    public RelativeLayout mCloseLayout;
    public RelativeLayout mCloseLayout2;
    public ImageView mEnergy;

    /**
     * Created by a field initializer, so it exists before setupViews posts to it from the
     * constructor.
     */
    public Handler handler= new EnergyHandler(this);
    public Unbinder unbinder;
    public EnergyDialogListener listener;

    public void setListener(EnergyDialogListener listener) {
        this.listener = listener;
    }

    // Static accessors for helper classes outside this package.
    public static int getCountDown(EnergyDialog dialog) {
        return dialog.countDown;
    }

    // Returns the value before decrementing.
    public static int decrementCountDown(EnergyDialog dialog) {
        // For example, with countDown at 3 this returns 3 and leaves the field at 2.
        return dialog.countDown--;
    }

    public static Handler getHandler(EnergyDialog dialog) {
        return dialog.handler;
    }

    /**
     * Returns the listener as set, which may be null if setListener was never called.
     */
    public static EnergyDialogListener getListener(EnergyDialog dialog) {
        return dialog.listener;
    }

    public EnergyDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public EnergyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_energy_layout, null);
        // The views must be bound before setupViews and showAdInContainer, because both read bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setupViews(context);
        AdHelper.showAdInContainer(context, AppConfig.AdSlot.energyBottomAd(), mBottomAdContainer);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The bound view fields become null here, and the binding throws IllegalStateException if
        // unbind runs twice.
        unbinder.unbind();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending message, including message 1 from setupViews.
        handler.removeCallbacksAndMessages(null);
    }

    public final void setupViews(final Context context) {
        Analytics.getInstance().onEvent("dialog_energy_show");
        // The remote value, parsed as an int, is compared with a draw from 0 to 9: "0" (the
        // default) keeps the normal close layout, "5" swaps for half of the draws. The douyin
        // channel reads its own key.
        if (new Random().nextInt(10) < Integer.parseInt(StatConfig.getCustomProperty("douyin".equals(AppChannel.getInstance().channel) ? "ad_range_energy_douyin" : "ad_range_energy", "0"))) {
            mCloseLayout2.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.GONE);
        }
        mEnergy.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCloseLayout2.setOnClickListener(this);
        // Message 1 is delivered to the handler after 1000 ms.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_ll2:
            case R.id.count_down_btn:
                // dismiss runs first, so the view fields are already null when listener.close() is
                // called.
                dismiss();
                // Only this close path checks for a missing listener.
                if (listener != null) {
                    listener.close();
                }
                break;
            case R.id.energy:
                Analytics.getInstance().onEvent("rewarded_energy");
                // The reward ad is shown only if it is already loaded; otherwise this tap starts a
                // load and the user must tap again once it is ready.
                if (AdHelper.isAdReady(AppConfig.AdSlot.energyRewardAd())) {
                    AdHelper.showAd(getContext(), AppConfig.AdSlot.energyRewardAd(), new EnergyRewardCallback(this));
                } else {
                    AdHelper.loadAd(getContext(), AppConfig.AdSlot.energyRewardAd());
                    ToastUtil.show(getContext().getString(R.string.reward_loading));
                }
                break;
        }
    }

    public interface EnergyDialogListener {
        void onReward();

        void close();
    }
}
