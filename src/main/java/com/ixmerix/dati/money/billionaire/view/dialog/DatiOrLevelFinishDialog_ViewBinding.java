/*
 * Fills DatiOrLevelFinishDialog's public view fields from the inflated layout and clears them
 * again. ButterKnife.bind(dialog, view) in the dialog's constructor creates this object and
 * returns it as the dialog's Unbinder. The constructor looks each view up by id and expected
 * widget class. unbind nulls those fields once and throws if called again.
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

public class DatiOrLevelFinishDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; null marks the bindings as cleared.
   */
  public DatiOrLevelFinishDialog target;

  @UiThread
  public DatiOrLevelFinishDialog_ViewBinding(DatiOrLevelFinishDialog target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with the expected widget class, and the quoted text names the
    // field being filled.
    target.mTimeTv = ViewFinder.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'mTimeTv'", TextView.class);
    target.mClose = ViewFinder.findRequiredViewAsType(source, R.id.count_down_btn, "field 'mClose'", ImageView.class);
    target.mTimeTv2 = ViewFinder.findRequiredViewAsType(source, R.id.count_down_time_tv2, "field 'mTimeTv2'", TextView.class);
    target.mClose2 = ViewFinder.findRequiredViewAsType(source, R.id.count_down_btn2, "field 'mClose2'", ImageView.class);
    target.mBottomAdContainer = ViewFinder.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mCloseLayout = ViewFinder.findRequiredViewAsType(source, R.id.close_ll, "field 'mCloseLayout'", RelativeLayout.class);
    target.mCloseLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.close_ll2, "field 'mCloseLayout2'", RelativeLayout.class);
    // tip1 and tip2 are the two text lines setupViews fills, and tip2 receives the coloured reward
    // line.
    target.mTip1 = ViewFinder.findRequiredViewAsType(source, R.id.tip1, "field 'mTip1'", TextView.class);
    target.mTip2 = ViewFinder.findRequiredViewAsType(source, R.id.tip2, "field 'mTip2'", TextView.class);
    target.mLingqu = ViewFinder.findRequiredViewAsType(source, R.id.lingqu, "field 'mLingqu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatiOrLevelFinishDialog target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind, for example from a
    // second dismiss, stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the dialog's view references are gone
    // after unbinding.
    target.mTimeTv = null;
    target.mClose = null;
    target.mTimeTv2 = null;
    target.mClose2 = null;
    target.mBottomAdContainer = null;
    target.mCloseLayout = null;
    target.mCloseLayout2 = null;
    target.mTip1 = null;
    target.mTip2 = null;
    target.mLingqu = null;
  }
}
