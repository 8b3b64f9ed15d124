/*
 * Connects QaActivity's container field and the back image's click listener, and clears both on
 * unbind. The back view is kept in viewBack so its listener can be removed later. unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.BindingUtils;
import unnamed.QaBackClickListener;

public class QaActivity_ViewBinding implements Unbinder {
  public QaActivity target;

  public View viewBack;

  @UiThread
  public QaActivity_ViewBinding(final QaActivity target, View source) {
    this.target = target;

    View view;
    target.container = BindingUtils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // Only the back image's click is used, so it is found as a plain View; its listener is given
    // this binding and the activity.
    view = BindingUtils.findRequiredView(source, R.id.back_iv, "method 'viewClick'");
    viewBack = view;
    view.setOnClickListener(new QaBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
