/*
 * Binds SettingActivity's views and click handlers, then undoes both in unbind. Three fields go to
 * the activity: the version text and the safe and settle rows. Those two rows and five more views
 * are also kept in this binding's own fields, so unbind can detach their listeners. The back view
 * gets a SettingBackClickListener, and every other row gets a SettingActivityClickListener, each
 * built with this binding and the activity. unbind throws if the target is already cleared;
 * otherwise it nulls the activity fields and then releases the listeners.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.SettingActivityClickListener;
import unnamed.SettingBackClickListener;
import unnamed.ViewFinder;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View safeLayoutView;
  public View settleLayoutView;
  public View backView;
  public View aboutLayoutView;
  public View checkLayoutView;
  public View proxyLayoutView;
  public View userLayoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.settingCurrentVersion = ViewFinder.findRequiredViewAsType(source, R.id.setting_current_version, "field 'settingCurrentVersion'", TextView.class);
    // The view is found once as a plain View and then cast, so the same object fills the activity
    // field and receives the listener.
    view = ViewFinder.findRequiredView(source, R.id.setting_safe_layout, "field 'settingSafeLayout' and method 'onViewClicked'");
    target.settingSafeLayout = ViewFinder.castView(view, R.id.setting_safe_layout, "field 'settingSafeLayout'", RelativeLayout.class);
    safeLayoutView = view;
    view.setOnClickListener(new SettingActivityClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.setting_settle_layout, "field 'settingSettleLayout' and method 'onViewClicked'");
    target.settingSettleLayout = ViewFinder.castView(view, R.id.setting_settle_layout, "field 'settingSettleLayout'", RelativeLayout.class);
    settleLayoutView = view;
    view.setOnClickListener(new SettingActivityClickListener(this, target));
    // Back is the only view given SettingBackClickListener, and it is kept here but not in the
    // activity.
    view = ViewFinder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new SettingBackClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.setting_about_layout, "method 'onViewClicked'");
    aboutLayoutView = view;
    view.setOnClickListener(new SettingActivityClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.setting_check_layout, "method 'onViewClicked'");
    checkLayoutView = view;
    view.setOnClickListener(new SettingActivityClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.setting_proxy_layout, "method 'onViewClicked'");
    proxyLayoutView = view;
    view.setOnClickListener(new SettingActivityClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.setting_user_layout, "method 'onViewClicked'");
    userLayoutView = view;
    view.setOnClickListener(new SettingActivityClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingCurrentVersion = null;
    target.settingSafeLayout = null;
    target.settingSettleLayout = null;

    // All seven stored views are set in the constructor, so after a normal construction none of
    // these calls meets a null.
    safeLayoutView.setOnClickListener(null);
    safeLayoutView = null;
    settleLayoutView.setOnClickListener(null);
    settleLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    checkLayoutView.setOnClickListener(null);
    checkLayoutView = null;
    proxyLayoutView.setOnClickListener(null);
    proxyLayoutView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
  }
}
