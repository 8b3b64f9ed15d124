/*
 * Connects seven views of the gift ad layout to GiftFLAdDialog fields and nulls them again on
 * unbind. All seven lookups pass the widget class, so each field gets the type it declares.
 * GiftFLAdDialog reads these fields in show, loadAd and dismiss, so they must be bound before any
 * of those runs.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ViewFinder;

public class GiftFLAdDialog_ViewBinding implements Unbinder {
  public GiftFLAdDialog target;

  @UiThread
  public GiftFLAdDialog_ViewBinding(GiftFLAdDialog target, View source) {
    this.target = target;

    target.lightImageBg = ViewFinder.findRequiredViewAsType(source, R.id.gift_fl_ad_light_ng, "field 'lightImageBg'", ImageView.class);
    // This progress bar is the spinner that loadAd hides and shows.
    target.flLoadingPb = ViewFinder.findRequiredViewAsType(source, R.id.gift_fl_ad_fl_loading_pb, "field 'flLoadingPb'", ProgressBar.class);
    target.flContainer = ViewFinder.findRequiredViewAsType(source, R.id.gift_fl_ad_fl_container, "field 'flContainer'", RelativeLayout.class);
    target.getBtn = ViewFinder.findRequiredViewAsType(source, R.id.gift_fl_ad_get_btn, "field 'getBtn'", ImageView.class);
    target.headerImage = ViewFinder.findRequiredViewAsType(source, R.id.gift_fl_ad_header, "field 'headerImage'", ImageView.class);
    // This view and the next are the countdown text and close button that show hides before
    // deciding whether to reveal the text.
    target.countDownTimeTv = ViewFinder.findRequiredViewAsType(source, R.id.gift_fl_ad_count_down_time_tv, "field 'countDownTimeTv'", TextView.class);
    target.countDownCloseBtn = ViewFinder.findRequiredViewAsType(source, R.id.gift_fl_ad_count_down_btn, "field 'countDownCloseBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFLAdDialog target = this.target;
    // A cleared target means unbind already ran, so a second pass fails here instead of
    // continuing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lightImageBg = null;
    target.flLoadingPb = null;
    target.flContainer = null;
    target.getBtn = null;
    target.headerImage = null;
    target.countDownTimeTv = null;
    target.countDownCloseBtn = null;
  }
}
