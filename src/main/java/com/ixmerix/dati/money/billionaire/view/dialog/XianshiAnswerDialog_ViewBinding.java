/*
 * Looks up fifteen views of the timed-question result dialog inside the given source view and
 * stores each in a field of the dialog, then nulls those same fields when unbind is called. Each
 * lookup pairs a layout id with the field it fills, that field's name and the view class it is
 * cast to. The constructor has to run after the dialog's content view exists, and unbind can run
 * once per binding.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ViewFinder;

/**
 * Binds the timed-question result dialog's views; the dialog sets its own click listeners.
 */
public class XianshiAnswerDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  public XianshiAnswerDialog target;

  @UiThread
  public XianshiAnswerDialog_ViewBinding(XianshiAnswerDialog target, View source) {
    this.target = target;

    target.mCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.coin, "field 'mCoinTv'", TextView.class);
    target.mTipLayout = ViewFinder.findRequiredViewAsType(source, R.id.tip_ll, "field 'mTipLayout'", LinearLayout.class);
    target.mCoinNumberTv = ViewFinder.findRequiredViewAsType(source, R.id.coin_number_tv, "field 'mCoinNumberTv'", TextView.class);
    target.mCashNumberTv = ViewFinder.findRequiredViewAsType(source, R.id.cash_number_tv, "field 'mCashNumberTv'", TextView.class);
    target.mDoubleAward = ViewFinder.findRequiredViewAsType(source, R.id.double_award, "field 'mDoubleAward'", RelativeLayout.class);
    target.mExtraTip = ViewFinder.findRequiredViewAsType(source, R.id.extra_tip, "field 'mExtraTip'", TextView.class);
    target.mTimeTv = ViewFinder.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'mTimeTv'", TextView.class);
    target.mClose = ViewFinder.findRequiredViewAsType(source, R.id.count_down_btn, "field 'mClose'", ImageView.class);
    // The ids ending in 2 fill a second set of timer, close-button and close-layout fields, kept
    // apart from the first set above.
    target.mTimeTv2 = ViewFinder.findRequiredViewAsType(source, R.id.count_down_time_tv2, "field 'mTimeTv2'", TextView.class);
    target.mClose2 = ViewFinder.findRequiredViewAsType(source, R.id.count_down_btn2, "field 'mClose2'", ImageView.class);
    target.mBottomAdContainer = ViewFinder.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mCloseLayout = ViewFinder.findRequiredViewAsType(source, R.id.close_ll, "field 'mCloseLayout'", RelativeLayout.class);
    target.mCloseLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.close_ll2, "field 'mCloseLayout2'", RelativeLayout.class);
    target.mAnswer = ViewFinder.findRequiredViewAsType(source, R.id.answer_iv, "field 'mAnswer'", ImageView.class);
    target.mAgain = ViewFinder.findRequiredViewAsType(source, R.id.again, "field 'mAgain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local and nulling the field before clearing means a repeated call
    // finds null and throws instead of clearing again.
    XianshiAnswerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's hold on the views of its layout.
    target.mCoinTv = null;
    target.mTipLayout = null;
    target.mCoinNumberTv = null;
    target.mCashNumberTv = null;
    target.mDoubleAward = null;
    target.mExtraTip = null;
    target.mTimeTv = null;
    target.mClose = null;
    target.mTimeTv2 = null;
    target.mClose2 = null;
    target.mBottomAdContainer = null;
    target.mCloseLayout = null;
    target.mCloseLayout2 = null;
    target.mAnswer = null;
    target.mAgain = null;
  }
}
