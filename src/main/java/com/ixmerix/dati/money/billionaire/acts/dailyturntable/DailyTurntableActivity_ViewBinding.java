/*
 * Wires the turntable page's views and click handlers by resource id, and clears them again on
 * unbind. The go image is stored both as a field and as a click view, while the back image is only
 * given a click listener. Both listeners send taps to the activity's viewClick. unbind may run
 * only once, because it nulls target and fails if it is called again.
 */
package com.ixmerix.dati.money.billionaire.acts.dailyturntable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.DailyTurntableBackClickListener;
import unnamed.GoClickListener;
import unnamed.ViewFinder;

public class DailyTurntableActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public DailyTurntableActivity target;

  /**
   * Click views are kept here so unbind can remove their listeners after the activity's fields are
   * cleared.
   */
  public View goView;
  public View backView;

  @UiThread
  public DailyTurntableActivity_ViewBinding(DailyTurntableActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id; the string names the
    // field in that error.
    target.dailyTurntableWheelSurfView = ViewFinder.findRequiredViewAsType(source, R.id.wheelSurfView, "field 'dailyTurntableWheelSurfView'", DailyTurntableWheelSurfView.class);
    view = ViewFinder.findRequiredView(source, R.id.go_iv, "field 'goIv' and method 'viewClick'");
    target.goIv = ViewFinder.castView(view, R.id.go_iv, "field 'goIv'", ImageView.class);
    goView = view;
    // The same go view serves as the goIv field and as the click source for viewClick.
    view.setOnClickListener(new GoClickListener(this, target));
    target.leftTimesTv = ViewFinder.findRequiredViewAsType(source, R.id.left_times_tv, "field 'leftTimesTv'", TextView.class);
    target.tvRefreshTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    target.adBannerCard = ViewFinder.findRequiredViewAsType(source, R.id.ad_banner_card, "field 'adBannerCard'", CardView.class);
    // The back image gets only a click listener and no activity field.
    view = ViewFinder.findRequiredView(source, R.id.back_iv, "method 'viewClick'");
    backView = view;
    view.setOnClickListener(new DailyTurntableBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTurntableActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyTurntableWheelSurfView = null;
    target.goIv = null;
    target.leftTimesTv = null;
    target.tvRefreshTime = null;
    target.adBannerCard = null;

    // Removing listeners stops clicks after unbind from reaching an activity whose view fields are
    // now null.
    goView.setOnClickListener(null);
    goView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
