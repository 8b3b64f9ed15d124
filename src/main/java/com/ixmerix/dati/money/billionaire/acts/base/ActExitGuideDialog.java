/*
 * Shows a dialog on leaving an activity page that invites the user into another one. showIfNeeded
 * lists the candidate types (turntable and scratch card, each left out when it is the current page
 * or its static limit flag is set), picks one through RandomUtil and shows a dialog for it. The
 * dialog sets its texts from that type and animates its button. A button or background click
 * launches the matching screen and dismisses; "no thanks" raises a per-day cancel count kept
 * through SpHelper and calls the listener. ButterKnife binds the views in onCreate and dismiss
 * unbinds them.
 */
package com.ixmerix.dati.money.billionaire.acts.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.ScratchCardListActivity;
import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity;
import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.Analytics;
import unnamed.DateUtil;
import unnamed.RandomUtil;
import unnamed.SpHelper;
import unnamed.ToastUtil;

public class ActExitGuideDialog extends Dialog {
    /**
     * Set by ButterKnife.bind in onCreate and released in dismiss.
     */
    public Unbinder unbinder;

    public Activity activity;
    /**
     * One of the TYPE_ constants; it picks the title, content and launch target.
     */
    public int type;
    public ExitGuideListener listener;

    /**
     * showIfNeeded only offers TYPE_TURNTABLE and TYPE_SCRATCHACARD, but the text and launch
     * switches handle all four values.
     */
    private static final int TYPE_PRESENTPHONE = 1;
    private static final int TYPE_TURNTABLE = 2;
    private static final int TYPE_CASHCOW = 3;
    private static final int TYPE_SCRATCHACARD = 4;

    /**
     * Returns false and shows nothing when no type qualifies. Example: with currentPageAct 2 and
     * the scratch limit not reached, the list is [4], so the scratch card dialog is shown and true
     * is returned; if the scratch limit is also reached, the list is empty and the result is
     * false.
     */
    public static boolean showIfNeeded(Activity activity, int currentPageAct, ExitGuideListener listener) {
        List<Integer> remindActTypes = new ArrayList<>();

        if(   currentPageAct != TYPE_TURNTABLE &&
                !DailyTurntableActivity.allTimesUsed){
            remindActTypes.add(TYPE_TURNTABLE);
        }

        if(   currentPageAct != TYPE_SCRATCHACARD &&
                !ScratchCardListActivity.scratchLimitReached){
            remindActTypes.add(TYPE_SCRATCHACARD);
        }

        if(remindActTypes.isEmpty()){
            return false;
        }

        // The value returned by RandomUtil.randomItem becomes the dialog's type.
        int randomId = RandomUtil.randomItem(remindActTypes);
        new ActExitGuideDialog(activity, randomId, listener).show();

        return true;
    }

    /**
     * Overwrites the stored record with the current time in milliseconds and a count of 0, in the
     * form "millis,count".
     */
    public static void saveCancelRecord(){
        SpHelper.putString("sp_actexitguidedialog_click_cancel_times_today",
                DateUtil.now().getTime() + "," + 0);
    }

    /**
     * Returns the stored count only when the record was written on the same day as now; otherwise
     * the record is reset and 0 is returned. With no stored record, the default " ,0" splits into
     * two parts, but " " fails parseLong, so the record is reset and 0 comes back.
     */
    public static int getCancelTimesToday(){
        Date currentDate = DateUtil.now();
        String cancelRecord = SpHelper.getString("sp_actexitguidedialog_click_cancel_times_today", " ,0");
        String[] args = cancelRecord.split(",");
        // A record without exactly two comma-separated parts cannot be parsed, so it is
        // overwritten.
        if(args.length != 2){
            saveCancelRecord();
            return 0;
        }
        Date recordedDate;
        int times;
        try {
            recordedDate = new Date(Long.parseLong(args[0]));
            times = Integer.parseInt(args[1]);
        } catch (NumberFormatException ignored) {
            saveCancelRecord();
            return 0;
        }

        if(DateUtil.isSameDay(recordedDate, currentDate)){
            return times;
        } else {
            saveCancelRecord();
            return 0;
        }
    }


    public ActExitGuideDialog(Activity activity, int type, ExitGuideListener listener){
        // The style is applied to the dialog window; size and gravity are set later in onCreate.
        super(activity, R.style.dialogNoBg_dark_0_9);
        this.activity = activity;
        this.type = type;
        this.listener = listener;
    }


    public final void setWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void dismiss() {
        // Views are released after the dialog closes, so the bound text fields are null once it is
        // dismissed.
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actexitguidedialog_layout);
        unbinder = ButterKnife.bind(this);
        // Back presses and outside taps do not close it; the user closes it with the button,
        // background or no-thanks clicks.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setWindowLayout();
        // Both texts come from the type passed to the constructor.
        tvTitle.setText(getTitleText(type));
        tvContent.setText(getContentText(type));
        playScaleAnimation(ivBtn);
    }

    /**
     * Filled by the view binding in onCreate and cleared on dismiss.
     */
    public TextView tvTitle;

    public TextView tvContent;

    public TextView ivBtn;

    /**
     * The binding hooks this up to the button, the background and the no-thanks view. Button and
     * background both launch the screen for type; no-thanks only counts the cancel and leaves
     * closing to the listener.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
            case R.id.iv_btn:
                Analytics.getInstance().onEvent("once_more");
                jumpToActivity(type);
                break;
            case R.id.tv_no_3ks:
                Analytics.getInstance().onEvent("no_thanks");
                incrementCancelTimes();
                if (listener != null) {
                    listener.onNoThanks(this);
                }
                break;
        }
    }

    /**
     * Reads today's count, which resets a stale record, then writes it back plus one with the
     * current time. Example: a count of 2 from today becomes 3; a count from an earlier day
     * becomes 1.
     */
    public static void incrementCancelTimes(){
        int times = getCancelTimesToday();
        SpHelper.putString("sp_actexitguidedialog_click_cancel_times_today",
                DateUtil.now().getTime() + "," + (times + 1));
    }

    /**
     * An unknown type only shows an error toast; in every case the dialog is dismissed after the
     * switch.
     */
    public final void jumpToActivity(int type) {
        switch (type){
            case TYPE_PRESENTPHONE:
                // The label and this class's name are forwarded to the target screen as its
                // arguments.
                TurntableActivity.launchNearestAct(activity, "退出活动的引导", ActExitGuideDialog.class.getCanonicalName());
                break;

            case TYPE_TURNTABLE:
                DailyTurntableActivity.launch(activity, "退出活动的引导", ActExitGuideDialog.class.getCanonicalName());
                break;

            case TYPE_CASHCOW:
                GuessIdiomActivity.start(activity, "退出活动的引导", ActExitGuideDialog.class.getCanonicalName());
                // 去猜成语
                break;

            // Argument order differs here: the class name comes before the label.
            case TYPE_SCRATCHACARD:
                // 去刮刮乐;
                ScratchCardListActivity.launch(activity, ActExitGuideDialog.class.getCanonicalName(), "act_dialog");
                break;

            default:
                ToastUtil.show("错误, 试图跳转一个未知的活动");
        }

        dismiss();
    }

    public final void playScaleAnimation(View view) {
        // The loaded animation is cast to AnimationSet, so the resource must have a set as its
        // root.
        AnimationSet animSet = (AnimationSet) AnimationUtils.loadAnimation(this.getContext(), R.anim.idioms_scale_anim);
        animSet.setInterpolator(new LinearInterpolator());
        view.startAnimation(animSet);
    }

    /**
     * Unknown types get a fallback text instead of an exception, and getTitleText below does the
     * same.
     */
    public final String getContentText(int type) {
        switch (type){
            case TYPE_PRESENTPHONE:
                return "领iPhone 11 Pro Max";
            case TYPE_TURNTABLE:
                return "金币大奖赚不停";
            case TYPE_CASHCOW:
                return "赢惊喜大礼";
            case TYPE_SCRATCHACARD:
                return "千元现金等你来拿";
            default:
                return "未知活动";
        }
    }

    public final String getTitleText(int type) {
        switch (type){
            case TYPE_PRESENTPHONE:
                return "集碎片";
            case TYPE_TURNTABLE:
                return "幸运大转盘";
            case TYPE_CASHCOW:
                return "猜成语";
            case TYPE_SCRATCHACARD:
                return "开心刮刮乐";
            default:
                return "未知活动";
        }
    }

    /**
     * Called from the no-thanks click after the cancel count has been raised; the dialog does not
     * dismiss itself there.
     */
    public interface ExitGuideListener {
        void onNoThanks(ActExitGuideDialog dialog);
    }
}
