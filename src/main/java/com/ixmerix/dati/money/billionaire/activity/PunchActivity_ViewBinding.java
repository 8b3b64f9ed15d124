/*
 * Connects PunchActivity's public view fields to the views in its layout, wires the back image's
 * click, and undoes both on unbind. The constructor finds each view by id with
 * BindingUtils.findRequiredViewAsType and stores it directly in the activity's fields. The back
 * view is kept in viewBack so unbind can remove its listener.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.HorizontalProgressView;

import unnamed.BindingUtils;
import unnamed.PunchBackClickListener;

public class PunchActivity_ViewBinding implements Unbinder {
  public PunchActivity target;

  public View viewBack;

  @UiThread
  public PunchActivity_ViewBinding(final PunchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = BindingUtils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.boxTipIv = BindingUtils.findRequiredViewAsType(source, R.id.box_tip_iv, "field 'boxTipIv'", ImageView.class);
    target.boxLightIv = BindingUtils.findRequiredViewAsType(source, R.id.box_light_iv, "field 'boxLightIv'", ImageView.class);
    target.progressNumTv = BindingUtils.findRequiredViewAsType(source, R.id.progress_num_tv, "field 'progressNumTv'", TextView.class);
    target.progressView = BindingUtils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", HorizontalProgressView.class);
    target.boxIv = BindingUtils.findRequiredViewAsType(source, R.id.box_iv, "field 'boxIv'", ImageView.class);
    // The back view is looked up as a plain View because only its click is used; the listener is
    // given both this binding and the activity.
    view = BindingUtils.findRequiredView(source, R.id.back_iv, "method 'viewClick'");
    viewBack = view;
    view.setOnClickListener(new PunchBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind finds null and throws
    // IllegalStateException instead of clearing fields again.
    this.target = null;

    target.recyclerView = null;
    target.boxTipIv = null;
    target.boxLightIv = null;
    target.progressNumTv = null;
    target.progressView = null;
    target.boxIv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
