/*
 * Binds a TimedRedpacketDialog to its inflated layout. The constructor sets timeTv and attaches a
 * TimedRedpacketBgClickListener to bg_iv, and it keeps that view so unbind can later detach the
 * listener and null the dialog's field. A second unbind throws IllegalStateException.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.TimedRedpacketBgClickListener;
import unnamed.ViewFinder;

public class TimedRedpacketDialog_ViewBinding implements Unbinder {
  public TimedRedpacketDialog target;

  public View bgView;

  @UiThread
  public TimedRedpacketDialog_ViewBinding(final TimedRedpacketDialog target, View source) {
    this.target = target;

    View view;
    target.timeTv = ViewFinder.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.bg_iv, "method 'viewClick'");
    bgView = view;
    view.setOnClickListener(new TimedRedpacketBgClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TimedRedpacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail the already-cleared check above.
    this.target = null;

    target.timeTv = null;

    bgView.setOnClickListener(null);
    bgView = null;
  }
}
