/*
 * Binds SplashActivity's single view, the splash ad container that loadSplashAd places the ad
 * into, and nulls it again in unbind. A second unbind throws because the target is already
 * cleared.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ViewFinder;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashAdContainer = ViewFinder.findRequiredViewAsType(source, R.id.splash_ad_container, "field 'splashAdContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashAdContainer = null;
  }
}
