/*
 * Binds ActExitGuideDialog's title, content and button views by id and attaches click listeners to
 * the button, the background and the no-thanks view. Those three views are kept so unbind can
 * detach the listeners later. unbind clears the dialog's fields and the listeners, and a second
 * call throws because the target is already null.
 */
package com.ixmerix.dati.money.billionaire.acts.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ExitGuideDialogBgClickListener;
import unnamed.ExitGuideDialogClickListener;
import unnamed.ExitGuideDialogNoThanksClickListener;
import unnamed.ViewFinder;

public class ActExitGuideDialog_ViewBinding implements Unbinder {
  public ActExitGuideDialog target;

  public View ivBtnView;
  public View ivBgView;
  public View tvNoView;

  @UiThread
  public ActExitGuideDialog_ViewBinding(final ActExitGuideDialog target, View source) {
    this.target = target;

    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The button is looked up once and serves both as the ivBtn field and as a click source.
    View view = ViewFinder.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'onViewClicked'");
    target.ivBtn = ViewFinder.castView(view, R.id.iv_btn, "field 'ivBtn'", TextView.class);
    ivBtnView = view;
    // Each listener gets this binding and the dialog, so the views refer to the dialog until
    // unbind removes the listeners.
    view.setOnClickListener(new ExitGuideDialogClickListener(this, target));
    ivBgView = ViewFinder.findRequiredView(source, R.id.iv_bg, "method 'onViewClicked'");
    ivBgView.setOnClickListener(new ExitGuideDialogBgClickListener(this, target));
    tvNoView = ViewFinder.findRequiredView(source, R.id.tv_no_3ks, "method 'onViewClicked'");
    tvNoView.setOnClickListener(new ExitGuideDialogNoThanksClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActExitGuideDialog target = this.target;
    // A second unbind fails here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.ivBtn = null;

    // Listeners are removed before the views are dropped, so later clicks no longer reach the
    // cleared dialog.
    ivBtnView.setOnClickListener(null);
    ivBtnView = null;
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
  }
}
