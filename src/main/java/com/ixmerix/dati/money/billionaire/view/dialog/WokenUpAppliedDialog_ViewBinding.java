/*
 * Binds a WokenUpAppliedDialog to its layout. The constructor sets lightIv and attaches to
 * cancel_action a WokenUpCancelClickListener built from this binding and the dialog. unbind nulls
 * lightIv, detaches the listener and drops its own view reference, and a second call throws
 * because the first clears target.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ViewFinder;
import unnamed.WokenUpCancelClickListener;

public class WokenUpAppliedDialog_ViewBinding implements Unbinder {
  public WokenUpAppliedDialog target;

  public View cancelActionView;

  @UiThread
  public WokenUpAppliedDialog_ViewBinding(final WokenUpAppliedDialog target, View source) {
    this.target = target;

    View view;
    target.lightIv = ViewFinder.findRequiredViewAsType(source, R.id.light_iv, "field 'lightIv'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.cancel_action, "method 'viewClick'");
    cancelActionView = view;
    view.setOnClickListener(new WokenUpCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WokenUpAppliedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this line the dialog's lightIv is null, so the dialog must stop its animation before
    // it calls unbind.
    target.lightIv = null;

    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}
