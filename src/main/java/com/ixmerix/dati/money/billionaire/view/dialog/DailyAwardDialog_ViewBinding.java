/*
 * Fills DailyAwardDialog's public view fields from the inflated layout and clears them again.
 * ButterKnife.bind(dialog, view) in the dialog's constructor creates this object and returns it as
 * the dialog's Unbinder. The constructor looks each view up by id and expected widget class, and
 * unbind nulls those fields once.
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

public class DailyAwardDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; null means the bindings were already cleared.
   */
  public DailyAwardDialog target;

  @UiThread
  public DailyAwardDialog_ViewBinding(DailyAwardDialog target, View source) {
    this.target = target;

    // The lingqu view becomes mLingqu, the target of the claim case in DailyAwardDialog.onClick,
    // and the quoted text names the field being filled.
    target.mLingqu = ViewFinder.findRequiredViewAsType(source, R.id.lingqu, "field 'mLingqu'", ImageView.class);
    target.mTimeTv = ViewFinder.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'mTimeTv'", TextView.class);
    target.mClose = ViewFinder.findRequiredViewAsType(source, R.id.count_down_btn, "field 'mClose'", ImageView.class);
    target.mTimeTv2 = ViewFinder.findRequiredViewAsType(source, R.id.count_down_time_tv2, "field 'mTimeTv2'", TextView.class);
    target.mClose2 = ViewFinder.findRequiredViewAsType(source, R.id.count_down_btn2, "field 'mClose2'", ImageView.class);
    target.mBottomAdContainer = ViewFinder.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mCloseLayout = ViewFinder.findRequiredViewAsType(source, R.id.close_ll, "field 'mCloseLayout'", RelativeLayout.class);
    target.mCloseLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.close_ll2, "field 'mCloseLayout2'", RelativeLayout.class);
    target.mMoney = ViewFinder.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyAwardDialog target = this.target;
    // target is cleared before the fields are nulled, so a second unbind, such as a second
    // dismiss, reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog no longer holds any view from the layout, and reading these fields
    // yields null.
    target.mLingqu = null;
    target.mTimeTv = null;
    target.mClose = null;
    target.mTimeTv2 = null;
    target.mClose2 = null;
    target.mBottomAdContainer = null;
    target.mCloseLayout = null;
    target.mCloseLayout2 = null;
    target.mMoney = null;
  }
}
