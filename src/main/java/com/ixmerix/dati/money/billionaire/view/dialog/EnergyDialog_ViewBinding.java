/*
 * Looks up eight required views in source and stores them in the EnergyDialog's fields, attaching
 * no listeners. The layout holds two sets of time text, close button and close layout, plus the
 * bottom ad container and the energy image. unbind can run once: it clears the target reference
 * first and then nulls all eight fields, and a second call throws IllegalStateException.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ViewFinder;

/**
 * Binds the energy dialog's views; the dialog sets its own click listeners.
 */
public class EnergyDialog_ViewBinding implements Unbinder {
  public EnergyDialog target;

  @UiThread
  public EnergyDialog_ViewBinding(EnergyDialog target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given type before it is stored.
    target.mTimeTv = ViewFinder.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'mTimeTv'", TextView.class);
    target.mClose = ViewFinder.findRequiredViewAsType(source, R.id.count_down_btn, "field 'mClose'", ImageView.class);
    target.mTimeTv2 = ViewFinder.findRequiredViewAsType(source, R.id.count_down_time_tv2, "field 'mTimeTv2'", TextView.class);
    target.mClose2 = ViewFinder.findRequiredViewAsType(source, R.id.count_down_btn2, "field 'mClose2'", ImageView.class);
    target.mBottomAdContainer = ViewFinder.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mCloseLayout = ViewFinder.findRequiredViewAsType(source, R.id.close_ll, "field 'mCloseLayout'", RelativeLayout.class);
    target.mCloseLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.close_ll2, "field 'mCloseLayout2'", RelativeLayout.class);
    target.mEnergy = ViewFinder.findRequiredViewAsType(source, R.id.energy, "field 'mEnergy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields in the dialog finds null.
    target.mTimeTv = null;
    target.mClose = null;
    target.mTimeTv2 = null;
    target.mClose2 = null;
    target.mBottomAdContainer = null;
    target.mCloseLayout = null;
    target.mCloseLayout2 = null;
    target.mEnergy = null;
  }
}
