/*
 * Fills CorrectDialog's public view fields from the inflated dialog layout and clears them again.
 * ButterKnife.bind(dialog, view) in the dialog's constructor creates this object and returns it as
 * the dialog's Unbinder. The constructor looks each view up by id and expected widget class.
 * unbind nulls the same fields once and refuses a second call.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ViewFinder;

public class CorrectDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; a null value marks the bindings as already cleared.
   */
  public CorrectDialog target;

  @UiThread
  public CorrectDialog_ViewBinding(CorrectDialog target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with the expected widget class, and the quoted text names the
    // field being filled.
    target.mCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.coin, "field 'mCoinTv'", TextView.class);
    target.mCoinNumberTv = ViewFinder.findRequiredViewAsType(source, R.id.coin_number_tv, "field 'mCoinNumberTv'", TextView.class);
    target.mCashNumberTv = ViewFinder.findRequiredViewAsType(source, R.id.cash_number_tv, "field 'mCashNumberTv'", TextView.class);
    target.mTimeTv = ViewFinder.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'mTimeTv'", TextView.class);
    // The count_down_btn view becomes mClose, so CorrectDialog.onClick's count_down_btn case fires
    // for taps on mClose.
    target.mClose = ViewFinder.findRequiredViewAsType(source, R.id.count_down_btn, "field 'mClose'", ImageView.class);
    target.mTimeTv2 = ViewFinder.findRequiredViewAsType(source, R.id.count_down_time_tv2, "field 'mTimeTv2'", TextView.class);
    target.mClose2 = ViewFinder.findRequiredViewAsType(source, R.id.count_down_btn2, "field 'mClose2'", ImageView.class);
    target.mBottomAdContainer = ViewFinder.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mCloseLayout = ViewFinder.findRequiredViewAsType(source, R.id.close_ll, "field 'mCloseLayout'", RelativeLayout.class);
    target.mCloseLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.close_ll2, "field 'mCloseLayout2'", RelativeLayout.class);
    target.mDoubleAward = ViewFinder.findRequiredViewAsType(source, R.id.double_award, "field 'mDoubleAward'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectDialog target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind reaches this check
    // and throws; CorrectDialog.dismiss nulls its unbinder to avoid that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every bound view field of the dialog is null, so setupViews, updateCoinDisplay
    // or onClick paths that touch views can't run after unbinding.
    target.mCoinTv = null;
    target.mCoinNumberTv = null;
    target.mCashNumberTv = null;
    target.mTimeTv = null;
    target.mClose = null;
    target.mTimeTv2 = null;
    target.mClose2 = null;
    target.mBottomAdContainer = null;
    target.mCloseLayout = null;
    target.mCloseLayout2 = null;
    target.mDoubleAward = null;
  }
}
