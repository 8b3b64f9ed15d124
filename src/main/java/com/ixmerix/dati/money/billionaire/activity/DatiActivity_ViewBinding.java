/*
 * Binds the views of DatiActivity's layout into the activity's fields and clears them again. The
 * constructor looks up twenty-two views in the given source view, each by its resource id and the
 * class it is expected to be, and assigns them to the target's fields. unbind then detaches the
 * target and nulls every one of those fields. The binding must be built before the activity reads
 * any of these fields, and unbind may run only once per binding.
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

public class DatiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to tell that it has already run.
   */
  public DatiActivity target;

  @UiThread
  public DatiActivity_ViewBinding(DatiActivity target, View source) {
    this.target = target;

    // Each lookup passes the source view, the resource id, a description naming the field it
    // fills, and the class the view is expected to be. The field's declared type in DatiActivity
    // must accept that class for the assignment to compile.
    target.mBack = ViewFinder.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTiliLayout = ViewFinder.findRequiredViewAsType(source, R.id.tili_ll, "field 'mTiliLayout'", RelativeLayout.class);
    target.mTili = ViewFinder.findRequiredViewAsType(source, R.id.tili, "field 'mTili'", TextView.class);
    target.mTiliTime = ViewFinder.findRequiredViewAsType(source, R.id.tili_time, "field 'mTiliTime'", TextView.class);
    target.mProgressbar = ViewFinder.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mJingyan = ViewFinder.findRequiredViewAsType(source, R.id.jingyan, "field 'mJingyan'", TextView.class);
    target.mLevel = ViewFinder.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
    target.mTip = ViewFinder.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mTimeLayout = ViewFinder.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLayout'", RelativeLayout.class);
    target.mTimeTv = ViewFinder.findRequiredViewAsType(source, R.id.time, "field 'mTimeTv'", TextView.class);
    target.mQuestion = ViewFinder.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mExpDouble = ViewFinder.findRequiredViewAsType(source, R.id.exp_double, "field 'mExpDouble'", RelativeLayout.class);
    target.mQuestionTip = ViewFinder.findRequiredViewAsType(source, R.id.question_tip, "field 'mQuestionTip'", RelativeLayout.class);
    target.mCoinFAnim = ViewFinder.findRequiredViewAsType(source, R.id.coin_f_anim, "field 'mCoinFAnim'", LottieAnimationView.class);
    target.mCoinAnim = ViewFinder.findRequiredViewAsType(source, R.id.coin_anim, "field 'mCoinAnim'", LottieAnimationView.class);
    target.mTipImage = ViewFinder.findRequiredViewAsType(source, R.id.tip_image, "field 'mTipImage'", ImageView.class);
    target.mBoostImg = ViewFinder.findRequiredViewAsType(source, R.id.boost_img, "field 'mBoostImg'", ImageView.class);
    target.mBoostTv = ViewFinder.findRequiredViewAsType(source, R.id.boost_tv, "field 'mBoostTv'", TextView.class);
    target.mJiasuTime = ViewFinder.findRequiredViewAsType(source, R.id.jiasu_time, "field 'mJiasuTime'", TextView.class);
    target.mActLayout = ViewFinder.findRequiredViewAsType(source, R.id.act_layout, "field 'mActLayout'", RelativeLayout.class);
    target.mRedNumTv = ViewFinder.findRequiredViewAsType(source, R.id.red_num, "field 'mRedNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatiActivity target = this.target;
    // A second call finds the target already null and throws rather than doing nothing, so callers
    // must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so the clearing lines below work
    // through the local copy.
    this.target = null;

    // Nulling each bound field drops the activity's references to the views of its layout. After
    // this, any code in DatiActivity that reads these fields gets null.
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
    target.mExpDouble = null;
    target.mQuestionTip = null;
    target.mCoinFAnim = null;
    target.mCoinAnim = null;
    target.mTipImage = null;
    target.mBoostImg = null;
    target.mBoostTv = null;
    target.mJiasuTime = null;
    target.mActLayout = null;
    target.mRedNumTv = null;
  }
}
