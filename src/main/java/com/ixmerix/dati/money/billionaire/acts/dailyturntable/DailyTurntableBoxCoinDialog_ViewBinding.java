/*
 * Binds the box dialog's count label, six box click views, close button and two six-element image
 * arrays by resource id. Each box and the close view get their own listener class, all constructed
 * with this binding and the dialog. The arrays run in the order 1 to 6, matching the dialog's
 * boxIndexOf indexes. unbind clears the dialog's fields and every listener, and it may run only
 * once.
 */
package com.ixmerix.dati.money.billionaire.acts.dailyturntable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.Box1ClickListener;
import unnamed.Box2ClickListener;
import unnamed.Box3ClickListener;
import unnamed.Box4ClickListener;
import unnamed.Box5ClickListener;
import unnamed.Box6ClickListener;
import unnamed.CloseClickListener;
import unnamed.ViewFinder;

public class DailyTurntableBoxCoinDialog_ViewBinding implements Unbinder {
  public DailyTurntableBoxCoinDialog target;

  /**
   * Kept so unbind can detach each box's listener.
   */
  public View box1View;
  public View box2View;
  public View box3View;
  public View box4View;
  public View box5View;
  public View box6View;
  public View closeView;

  @UiThread
  public DailyTurntableBoxCoinDialog_ViewBinding(DailyTurntableBoxCoinDialog target, View source) {
    this.target = target;

    View view;
    // Any missing required id makes binding fail right away with the quoted field or method name.
    target.boxLeftTv = ViewFinder.findRequiredViewAsType(source, R.id.box_left_times, "field 'boxLeftTv'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.box_1_iv, "method 'viewClick'");
    box1View = view;
    view.setOnClickListener(new Box1ClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.box_2_iv, "method 'viewClick'");
    box2View = view;
    view.setOnClickListener(new Box2ClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.box_3_iv, "method 'viewClick'");
    box3View = view;
    view.setOnClickListener(new Box3ClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.box_4_iv, "method 'viewClick'");
    box4View = view;
    view.setOnClickListener(new Box4ClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.box_5_iv, "method 'viewClick'");
    box5View = view;
    view.setOnClickListener(new Box5ClickListener(this, target));
    // Box 6 is bound like the others, although the dialog's counter starts at 5.
    view = ViewFinder.findRequiredView(source, R.id.box_6_iv, "method 'viewClick'");
    box6View = view;
    view.setOnClickListener(new Box6ClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    // Array positions 0 to 5 follow light_1 to light_6, so hideBox's index picks the matching
    // light.
    target.lightIvList = ViewFinder.toArray(new ImageView[]{
        ViewFinder.findRequiredViewAsType(source, R.id.light_1_iv, "field 'lightIvList'", ImageView.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.light_2_iv, "field 'lightIvList'", ImageView.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.light_3_iv, "field 'lightIvList'", ImageView.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.light_4_iv, "field 'lightIvList'", ImageView.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.light_5_iv, "field 'lightIvList'", ImageView.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.light_6_iv, "field 'lightIvList'", ImageView.class)});
    // Same order as boxIndexOf, so box_N_iv sits at index N - 1.
    target.boxIvList = ViewFinder.toArray(new ImageView[]{
        ViewFinder.findRequiredViewAsType(source, R.id.box_1_iv, "field 'boxIvList'", ImageView.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.box_2_iv, "field 'boxIvList'", ImageView.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.box_3_iv, "field 'boxIvList'", ImageView.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.box_4_iv, "field 'boxIvList'", ImageView.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.box_5_iv, "field 'boxIvList'", ImageView.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.box_6_iv, "field 'boxIvList'", ImageView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTurntableBoxCoinDialog target = this.target;
    // Because the dialog's dismiss calls unbind, a second dismiss on the same dialog reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxLeftTv = null;
    // Cleared together with the fields, so any array use after unbind throws a
    // NullPointerException.
    target.lightIvList = null;
    target.boxIvList = null;

    box1View.setOnClickListener(null);
    box1View = null;
    box2View.setOnClickListener(null);
    box2View = null;
    box3View.setOnClickListener(null);
    box3View = null;
    box4View.setOnClickListener(null);
    box4View = null;
    box5View.setOnClickListener(null);
    box5View = null;
    box6View.setOnClickListener(null);
    box6View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
