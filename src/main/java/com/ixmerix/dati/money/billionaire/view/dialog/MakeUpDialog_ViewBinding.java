/*
 * Binds contentTv and lightIv on a MakeUpDialog and wires the makeup and close views each to its
 * own listener class, created with this binding and the dialog. unbind nulls both fields, detaches
 * both listeners and fails on a second call.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.MakeUpCloseClickListener;
import unnamed.MakeUpMakeupClickListener;
import unnamed.ViewFinder;

public class MakeUpDialog_ViewBinding implements Unbinder {
  public MakeUpDialog target;

  /**
   * Held only for unbind, since MakeUpDialog has no field for either button.
   */
  public View makeupView;

  public View closeView;

  @UiThread
  public MakeUpDialog_ViewBinding(final MakeUpDialog target, View source) {
    this.target = target;

    View view;
    target.contentTv = ViewFinder.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.lightIv = ViewFinder.findRequiredViewAsType(source, R.id.light_iv, "field 'lightIv'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.makeup_tv, "method 'viewClick'");
    makeupView = view;
    view.setOnClickListener(new MakeUpMakeupClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    closeView = view;
    view.setOnClickListener(new MakeUpCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeUpDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.lightIv = null;

    makeupView.setOnClickListener(null);
    makeupView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
