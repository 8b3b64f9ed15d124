/*
 * Shows a full-screen treasure-box dialog with either a coin or a red-packet layout. It starts a
 * light animation and a counter of 5 tries, which binding connects to six box images. A box tap
 * either pays a server coin reward or loads an interstitial ad and uses up the box. The static
 * helpers let AdLoadCallback and BoxAwardCallback update adShown, hide boxes and count tries down,
 * and the dialog closes itself when the count reaches zero. Dismissing it unbinds the views, so
 * view fields are null afterwards.
 */
package com.ixmerix.dati.money.billionaire.acts.dailyturntable;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import java.util.Random;

import unnamed.AdLoadCallback;
import unnamed.AdManager;
import unnamed.AdConfigFactory;
import unnamed.AdSlots;
import unnamed.Analytics;
import unnamed.ApiClient;
import unnamed.BoxAwardCallback;
import unnamed.FloatCoinConfig;
import unnamed.SpHelper;
import unnamed.SpanTextFormatter;

public class DailyTurntableBoxCoinDialog extends Dialog {
    public TextView boxLeftTv;
    public ImageView[] lightIvList;
    public ImageView[] boxIvList;
    public Unbinder unbinder;
    public Activity hostActivity;
    /**
     * Starts at 5 tries while six boxes are bound; reaching 0 dismisses the dialog.
     */
    public int remainingBoxes = 5;
    /**
     * Once true, random direct payouts stop and every later tap goes to the ad path.
     */
    public boolean adShown = false;

    public DailyTurntableBoxCoinDialog(@NonNull Activity context, int themeResId, boolean isBoxCoin) {
        super(context, themeResId);
        hostActivity = context;
        View view;
        if (isBoxCoin) {
            view = View.inflate(context, R.layout.daily_turntable_dialog_box_coin_layout, null);
        } else {
            view = View.inflate(context, R.layout.daily_turntable_dialog_box_redpacket_coin_layout, null);
        }
        // Binding must come before startLightAnimation and updateBoxLeftText, because they use the
        // bound arrays and text view.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        startLightAnimation();
        updateBoxLeftText(remainingBoxes);
    }

    public DailyTurntableBoxCoinDialog(@NonNull Activity context, boolean isBoxCoin) {
        this(context, R.style.daily_turntable_dialogNoBg_dark, isBoxCoin);
    }

    /**
     * Returns the value it set, so a caller can use the assignment as an expression.
     */
    public static boolean setAdShown(DailyTurntableBoxCoinDialog dialog, boolean adShown) {
        dialog.adShown = adShown;
        return adShown;
    }

    public static Activity getHostActivity(DailyTurntableBoxCoinDialog dialog) {
        return dialog.hostActivity;
    }

    public static void callHideBox(DailyTurntableBoxCoinDialog dialog, int index) {
        dialog.hideBox(index);
    }

    public static void callDecrementBoxes(DailyTurntableBoxCoinDialog dialog) {
        dialog.decrementBoxes();
    }

    public final void updateBoxLeftText(int times) {
        // Highlights only the number; for example, with 3 tries the text is "开宝箱机会3次" with "3"
        // colored.
        boxLeftTv.setText(SpanTextFormatter.highlight("开宝箱机会" + times + "次", Color.parseColor("#FFB104"), String.valueOf(times)));
    }

    public final void hideBox(int index) {
        // boxIndexOf returns at most 5 and both arrays hold six views, so every index it gives
        // passes this check.
        if(index > 5)return;
        // The running rotation is cancelled before hiding, so the hidden light does not keep
        // animating.
        if (lightIvList[index].getAnimation() != null) {
            lightIvList[index].getAnimation().cancel();
        }
        lightIvList[index].setVisibility(View.INVISIBLE);
        boxIvList[index].setVisibility(View.INVISIBLE);
        boxIvList[index].setClickable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding here nulls the views, so nothing may touch them after dismiss.
        unbinder.unbind();
    }

    public void viewClick(View view) {
        if (view.getId() == R.id.close_iv) {
            dismiss();
            return;
        }
        // 点击宝箱标识
        Analytics.getInstance().onEvent("turntable_task_click_box");
        // 首次点击宝箱必得金币奖励
        //true 表示已经领过了
        if (!SpHelper.getBoolean("sp_has_get_coin_from_daily_turntable", false)) {
            SpHelper.putBoolean("sp_has_get_coin_from_daily_turntable", true);
            awardBoxCoin(boxIndexOf(view.getId()));
            return;
        }
        // About one tap in five pays directly, but only until an ad has been shown.
        if (new Random().nextInt(5) == 0 && !adShown) {
            awardBoxCoin(boxIndexOf(view.getId()));
            return;
        }
        // For example, with 1 try left and no ad shown yet, the tap pays coins; with 2 left it
        // loads an ad and uses up that box.
        if (adShown || remainingBoxes != 1) {
            // 宝箱广告点击标识
            Analytics.getInstance().onEvent("turntable_task_click_box");
            requestBoxCoinAd();
            hideBox(boxIndexOf(view.getId()));
            decrementBoxes();
        } else {
            awardBoxCoin(boxIndexOf(view.getId()));
        }
    }

    public final void decrementBoxes() {
        // For example, five ad taps take the count from 5 to 0 and close the dialog.
        remainingBoxes--;
        updateBoxLeftText(remainingBoxes);
        if (remainingBoxes == 0) {
            this.dismiss();
        }
    }

    public final void startLightAnimation() {
        // One Animation instance drives all six lights.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        for (int i = 0; i < lightIvList.length; i++) {
            lightIvList[i].startAnimation(animation);
        }
    }

    public final void requestBoxCoinAd() {
        String adSlotId = AdSlots.getInterstitialSlotId();
        // Loads into the host activity; AdLoadCallback gets this dialog and the loader to handle
        // the result.
        AdManager.AdLoader adLoader = AdManager.getInstance().load(hostActivity, adSlotId,
                AdConfigFactory.create(hostActivity, adSlotId));
        adLoader.setCallback(new AdLoadCallback(this, adLoader));
    }

    public final int boxIndexOf(int viewId) {
        // box_1_iv to box_5_iv map to 0 to 4; box_6_iv and any other id fall through to 5.
        if (viewId == R.id.box_1_iv) return 0;
        if (viewId == R.id.box_2_iv) return 1;
        if (viewId == R.id.box_3_iv) return 2;
        if (viewId == R.id.box_4_iv) return 3;
        if (viewId == R.id.box_5_iv) return 4;
        return 5;
    }

    public final void awardBoxCoin(int index) {
        // Nothing is paid unless the host is the turntable activity.
        if(hostActivity instanceof DailyTurntableActivity) {
            DailyTurntableActivity act = (DailyTurntableActivity) hostActivity;
            int awardCoin = FloatCoinConfig.getBoxAwardCoin();
            ApiClient.requestReward(act, "box_award_coin_task", awardCoin,
                    0, "宝箱奖励", new BoxAwardCallback(this, index, awardCoin));
        }
    }

}
