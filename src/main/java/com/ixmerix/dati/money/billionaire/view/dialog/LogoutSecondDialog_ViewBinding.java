/*
 * Wires the disagree and agree views of LogoutSecondDialog to a new
 * LogoutSecondDialogClickListener each, created with this binding and the dialog. unbind clears
 * the target, detaches both listeners and drops the view references; a second call throws
 * IllegalStateException.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.LogoutSecondDialogClickListener;
import unnamed.ViewFinder;

public class LogoutSecondDialog_ViewBinding implements Unbinder {
  public LogoutSecondDialog target;

  /**
   * The views are held only for unbind, since LogoutSecondDialog keeps no view fields.
   */
  public View disagreeView;

  public View agreeView;

  @UiThread
  public LogoutSecondDialog_ViewBinding(final LogoutSecondDialog target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.disagree_tv, "method 'onViewClicked'");
    disagreeView = view;
    view.setOnClickListener(new LogoutSecondDialogClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.agree_tv, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new LogoutSecondDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
