/*
 * Shows a full-screen popup with a reward line whose number is coloured, a first line chosen by
 * finishType from stored values, a claim button, close controls and a bottom ad. The constructor
 * saves finishType before setupViews so that setupViews can read it, inflates and binds the
 * layout, then fills the bottom ad slot. setupViews picks the close layout from a remote setting,
 * sets both text lines, wires the taps and posts a delayed message to the handler. Both kinds of
 * tap go to the listener, and the dialog doesn't dismiss itself on them.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import unnamed.DatiOrLevelFinishHandler;
import unnamed.SpHelper;

public class DatiOrLevelFinishDialog extends Dialog implements View.OnClickListener{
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
    public TextView mTip1;
    public TextView mTip2;
    public ImageView mLingqu;
    public Handler handler= new DatiOrLevelFinishHandler(this);
    public Unbinder unbinder;
    /**
     * 1 selects the stored count of correct answers for the first line, 2 selects the stored
     * level, and any other value leaves that line as the layout sets it.
     */
    public int finishType;
    public DatiOrLevelFinishListener listener;

    public void setListener(DatiOrLevelFinishListener listener){
        this.listener = listener;
    }

    // Static accessors for helper classes outside this package.
    public static int getCountDown(DatiOrLevelFinishDialog dialog) {
        return dialog.countDown;
    }

    // Returns the value before decrementing.
    public static int decrementCountDown(DatiOrLevelFinishDialog dialog) {
        // For example, with countDown at 3 this returns 3 and leaves the field at 2.
        return dialog.countDown--;
    }

    public static Handler getHandler(DatiOrLevelFinishDialog dialog) {
        return dialog.handler;
    }

    public DatiOrLevelFinishDialog(@NonNull Context context, int finishType) {
        this(context, R.style.dialogNoBg, finishType);
    }

    public DatiOrLevelFinishDialog(@NonNull Context context, int themeResId, int finishType) {
        super(context, themeResId);
        // This must be set before setupViews runs below, since setupViews reads it.
        this.finishType = finishType;
        View view = View.inflate(context, R.layout.dialog_datiorlevel_finish_layout, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setupViews(context);
        AdHelper.showAdInContainer(context, AppConfig.AdSlot.finishBottomAd(), mBottomAdContainer);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The bound view fields become null here, and the binding throws IllegalStateException if
        // unbind runs again, so dismiss must be called once.
        unbinder.unbind();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending message, including message 1 from setupViews.
        handler.removeCallbacksAndMessages(null);
    }

    public final void setupViews(final Context context) {
        // The remote value is compared with a draw from 0 to 9: the default "0" never swaps the
        // close layouts, "10" always does. The douyin channel reads its own key.
        if (new Random().nextInt(10) < Integer.parseInt(StatConfig.getCustomProperty("douyin".equals(AppChannel.getInstance().channel) ? "ad_range_datiorupgrade_douyin" : "ad_range_datiorupgrade", "0"))) {
            mCloseLayout2.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.GONE);
        }
        SpannableStringBuilder style = new SpannableStringBuilder("恭喜获得888金币奖励");
        // The span covers indexes 4 up to but not including 7, which are the three digits "888" in
        // the fixed string.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTip2.setText(style);
        if (finishType == 1) {
            // The stored count defaults to 0 when nothing has been saved.
            int num = SpHelper.getInt("dati_correct_num", 0);
            mTip1.setText("答对" + num + "题");
        } else if (finishType == 2) {
            // The stored level defaults to 1 when nothing has been saved.
            int num = SpHelper.getInt("level", 1);
            mTip1.setText("达到Lv" + num);
        }
        mLingqu.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCloseLayout2.setOnClickListener(this);
        // Message 1 is delivered to the handler after 1000 ms.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    public interface DatiOrLevelFinishListener {
        void onClaim();

        void close();
    }

    @Override
    public void onClick(View v) {
        // listener is not null-checked for either case, so setListener must be called before the
        // user can tap; count_down_btn is mClose and close_ll2 is mCloseLayout2.
        switch (v.getId()) {
            case R.id.close_ll2:
            case R.id.count_down_btn:
                listener.close();
                break;
            case R.id.lingqu:
                listener.onClaim();
                break;
        }
    }
}
