/*
 * Connects five views of an inflated hierarchy to the fields of a FullFLAdDialog and releases them
 * again. The constructor looks up each view by resource id through ViewFinder and writes it
 * straight into the target. unbind nulls the same five fields and drops the target. A binding
 * serves one unbind: a second call throws IllegalStateException.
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

public class FullFLAdDialog_ViewBinding implements Unbinder {
  public FullFLAdDialog target;

  @UiThread
  public FullFLAdDialog_ViewBinding(FullFLAdDialog target, View source) {
    this.target = target;

    // bgView is the only lookup without a class argument, so it stays a plain View; the other four
    // are fetched as the widget types their fields declare.
    target.bgView = ViewFinder.findRequiredView(source, R.id.full_ad_bg_view, "field 'bgView'");
    target.fullAdContainerRl = ViewFinder.findRequiredViewAsType(source, R.id.full_ad_container_rl, "field 'fullAdContainerRl'", RelativeLayout.class);
    target.fullAdCountDownTimeTv = ViewFinder.findRequiredViewAsType(source, R.id.full_ad_count_down_time_tv, "field 'fullAdCountDownTimeTv'", TextView.class);
    target.fullAdCountDownBtn = ViewFinder.findRequiredViewAsType(source, R.id.full_ad_count_down_btn, "field 'fullAdCountDownBtn'", ImageView.class);
    target.fullAdCountDownRl = ViewFinder.findRequiredViewAsType(source, R.id.full_ad_count_down_rl, "field 'fullAdCountDownRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullFLAdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgView = null;
    target.fullAdContainerRl = null;
    target.fullAdCountDownTimeTv = null;
    target.fullAdCountDownBtn = null;
    target.fullAdCountDownRl = null;
  }
}
