/*
 * Binds a TipsNotEnoughDialog to its layout. The constructor fills tipWechatBg, cancel and ok on
 * the dialog, keeps its own references to the two clickable views and attaches a listener to each.
 * unbind clears the three dialog fields and detaches both listeners, and it throws if called a
 * second time.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.TipsNotEnoughOkClickListener;
import unnamed.ViewFinder;

public class TipsNotEnoughDialog_ViewBinding implements Unbinder {
  public TipsNotEnoughDialog target;

  public View cancelView;

  public View okView;

  @UiThread
  public TipsNotEnoughDialog_ViewBinding(final TipsNotEnoughDialog target, View source) {
    this.target = target;

    View view;
    target.tipWechatBg = ViewFinder.findRequiredViewAsType(source, R.id.tip_wechat_bg, "field 'tipWechatBg'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'viewClick'");
    target.cancel = view;
    cancelView = view;
    // Each listener is built from this binding and the dialog, and a separate instance is created
    // for each of the two views.
    view.setOnClickListener(new TipsNotEnoughOkClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.ok, "field 'ok' and method 'viewClick'");
    target.ok = view;
    okView = view;
    view.setOnClickListener(new TipsNotEnoughOkClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsNotEnoughDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above before it
    // touches any view.
    this.target = null;

    target.tipWechatBg = null;
    target.cancel = null;
    target.ok = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
