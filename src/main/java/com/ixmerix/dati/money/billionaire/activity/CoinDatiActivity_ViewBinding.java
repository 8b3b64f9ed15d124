/*
 * Fills CoinDatiActivity's view fields by resource id from the source view and nulls them again in
 * unbind; ButterKnife.bind in the activity finds this class by its name. It attaches no click
 * listeners, because CoinDatiActivity sets its own in initView.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.ixmerix.dati.money.billionaire.R;

import unnamed.ViewFinder;

public class CoinDatiActivity_ViewBinding implements Unbinder {
    public CoinDatiActivity target;

    @UiThread
    public CoinDatiActivity_ViewBinding(CoinDatiActivity target, View source) {
        this.target = target;

        target.mBack = ViewFinder.findViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mTiliLayout = ViewFinder.findViewAsType(source, R.id.tili_ll, "field 'mTiliLayout'", RelativeLayout.class);
        target.mTili = ViewFinder.findViewAsType(source, R.id.tili, "field 'mTili'", TextView.class);
        target.mTiliTime = ViewFinder.findViewAsType(source, R.id.tili_time, "field 'mTiliTime'", TextView.class);
        target.mProgressbar = ViewFinder.findViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.mJingyan = ViewFinder.findViewAsType(source, R.id.jingyan, "field 'mJingyan'", TextView.class);
        target.mLevel = ViewFinder.findViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
        target.mTip = ViewFinder.findViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
        target.mTimeLayout = ViewFinder.findViewAsType(source, R.id.time_ll, "field 'mTimeLayout'", RelativeLayout.class);
        target.mTimeTv = ViewFinder.findViewAsType(source, R.id.time, "field 'mTimeTv'", TextView.class);
        target.mQuestion = ViewFinder.findViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
        target.mRecyclerView = ViewFinder.findViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mQuestionTip = ViewFinder.findViewAsType(source, R.id.question_tip, "field 'mQuestionTip'", RelativeLayout.class);
        // onAnswerSelected shows and plays this Lottie view on each correct answer.
        target.mCoinAnim = ViewFinder.findViewAsType(source, R.id.coin_anim, "field 'mCoinAnim'", LottieAnimationView.class);
        // initView casts this view's background to AnimationDrawable, so the layout has to give it
        // one.
        target.mTipImage = ViewFinder.findViewAsType(source, R.id.tip_image, "field 'mTipImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinDatiActivity target = this.target;
        // Because target is cleared first, a repeated unbind throws IllegalStateException instead
        // of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTiliLayout = null;
        target.mTili = null;
        target.mTiliTime = null;
        target.mProgressbar = null;
        target.mJingyan = null;
        target.mLevel = null;
        target.mTip = null;
        target.mTimeLayout = null;
        target.mTimeTv = null;
        target.mQuestion = null;
        target.mRecyclerView = null;
        target.mQuestionTip = null;
        target.mCoinAnim = null;
        target.mTipImage = null;
    }
}
