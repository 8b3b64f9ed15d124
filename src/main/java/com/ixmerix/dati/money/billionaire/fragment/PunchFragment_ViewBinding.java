/*
 * Binds a PunchFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id. Display views go straight into the fragment's
 * fields. Ten clickable views are kept in this object's own fields after each gets a listener
 * built with both this binding and the fragment. unbind undoes this: it clears the target
 * reference first, nulls the fragment's view fields, then detaches every listener and drops each
 * held view. The constructor is marked for the UI thread, and unbind works once; a second call
 * throws IllegalStateException.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.HorizontalProgressView;

import unnamed.PunchClickListener;
import unnamed.RedpackClickListener;
import unnamed.IdiomsClickListener;
import unnamed.LuckyShopClickListener;
import unnamed.FirstCoinClickListener;
import unnamed.SecondCoinClickListener;
import unnamed.ThirdCoinClickListener;
import unnamed.ForthCoinClickListener;
import unnamed.MakeupClickListener;
import unnamed.PunchScratchCardClickListener;
import unnamed.ViewFinder;

public class PunchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public PunchFragment target;

  /**
   * This and the nine View fields below exist only so unbind can remove the click listener the
   * constructor attached to each view.
   */
  public View punchBtnIv;

  public View idiomsIv;

  public View luckyShopIv;

  public View firstCoinGroup;

  public View secondCoinGroup;

  public View thirdCoinGroup;

  public View forthCoinGroup;

  public View makeupView;

  public View scratchCardIv;

  public View mainFragmentRedpackLv;

  @UiThread
  public PunchFragment_ViewBinding(final PunchFragment target, View source) {
    this.target = target;

    View view;
    // Typed lookups pass the id, a label naming the fragment field being bound, and the class the
    // view is expected to be.
    target.finalGiftIv = ViewFinder.findViewAsType(source, R.id.final_gift_iv, "field 'finalGiftIv'", ImageView.class);
    target.progressNumTv = ViewFinder.findViewAsType(source, R.id.progress_num_tv, "field 'progressNumTv'", TextView.class);
    target.progressView = ViewFinder.findViewAsType(source, R.id.progressView, "field 'progressView'", HorizontalProgressView.class);
    target.currPunchTv = ViewFinder.findViewAsType(source, R.id.curr_punch_tv, "field 'currPunchTv'", TextView.class);
    target.nextPunchTimeTv = ViewFinder.findViewAsType(source, R.id.next_punch_time_tv, "field 'nextPunchTimeTv'", TextView.class);
    target.makeUpTimes = ViewFinder.findViewAsType(source, R.id.makeup_times_tv, "field 'makeUpTimes'", TextView.class);
    target.makeupCoinIv = ViewFinder.findViewAsType(source, R.id.makeup_coin_iv, "field 'makeupCoinIv'", ImageView.class);
    target.bgIv = ViewFinder.findViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.boxIv = ViewFinder.findViewAsType(source, R.id.box_iv, "field 'boxIv'", ImageView.class);
    // Clickable views are looked up without a type and kept in a field of this binding; every
    // label names the single method viewClick, while each view gets its own listener class.
    view = ViewFinder.findView(source, R.id.punch_bt_iv, "method 'viewClick'");
    punchBtnIv = view;
    view.setOnClickListener(new PunchClickListener(this, target));
    view = ViewFinder.findView(source, R.id.iv_idioms, "method 'viewClick'");
    idiomsIv = view;
    view.setOnClickListener(new IdiomsClickListener(this, target));
    view = ViewFinder.findView(source, R.id.lucky_shop_iv, "method 'viewClick'");
    luckyShopIv = view;
    view.setOnClickListener(new LuckyShopClickListener(this, target));
    // The four coin groups are bound twice: here as click targets, and again below as
    // ConstraintLayouts collected into floatCoinGroup.
    view = ViewFinder.findView(source, R.id.first_coin_group, "method 'viewClick'");
    firstCoinGroup = view;
    view.setOnClickListener(new FirstCoinClickListener(this, target));
    view = ViewFinder.findView(source, R.id.second_coin_group, "method 'viewClick'");
    secondCoinGroup = view;
    view.setOnClickListener(new SecondCoinClickListener(this, target));
    view = ViewFinder.findView(source, R.id.third_coin_group, "method 'viewClick'");
    thirdCoinGroup = view;
    view.setOnClickListener(new ThirdCoinClickListener(this, target));
    view = ViewFinder.findView(source, R.id.forth_coin_group, "method 'viewClick'");
    forthCoinGroup = view;
    view.setOnClickListener(new ForthCoinClickListener(this, target));
    view = ViewFinder.findView(source, R.id.makeup_view, "method 'viewClick'");
    makeupView = view;
    view.setOnClickListener(new MakeupClickListener(this, target));
    view = ViewFinder.findView(source, R.id.scratch_card_iv, "method 'viewClick'");
    scratchCardIv = view;
    view.setOnClickListener(new PunchScratchCardClickListener(this, target));
    view = ViewFinder.findView(source, R.id.main_fragment_redpack_lv, "method 'viewClick'");
    mainFragmentRedpackLv = view;
    view.setOnClickListener(new RedpackClickListener(this, target));
    // Array order is first, second, third, forth, so index 0 to 3 matches the same-numbered click
    // target above.
    target.floatCoinGroup = ViewFinder.collect(new ConstraintLayout[]{
        ViewFinder.findViewAsType(source, R.id.first_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class),
        ViewFinder.findViewAsType(source, R.id.second_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class),
        ViewFinder.findViewAsType(source, R.id.third_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class),
        ViewFinder.findViewAsType(source, R.id.forth_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class)});
    // Index i here holds the text view with the same ordinal as floatCoinGroup index i, so both
    // arrays can be walked with one index.
    target.floatCoinTv = ViewFinder.collect(new TextView[]{
        ViewFinder.findViewAsType(source, R.id.first_float_coin_tv, "field 'floatCoinTv'", TextView.class),
        ViewFinder.findViewAsType(source, R.id.second_float_coin_tv, "field 'floatCoinTv'", TextView.class),
        ViewFinder.findViewAsType(source, R.id.third_float_coin_tv, "field 'floatCoinTv'", TextView.class),
        ViewFinder.findViewAsType(source, R.id.forth_float_coin_tv, "field 'floatCoinTv'", TextView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the null check below catches
    // a second call and the fragment's fields can still be reset.
    PunchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finalGiftIv = null;
    target.progressNumTv = null;
    target.progressView = null;
    target.currPunchTv = null;
    target.nextPunchTimeTv = null;
    target.makeUpTimes = null;
    target.makeupCoinIv = null;
    target.bgIv = null;
    target.boxIv = null;
    // The two arrays are dropped as whole references; their elements are not touched one by one.
    target.floatCoinGroup = null;
    target.floatCoinTv = null;

    // Each listener was built with this binding and the fragment, so removing it from the view
    // stops the view from reaching either after unbind.
    punchBtnIv.setOnClickListener(null);
    punchBtnIv = null;
    idiomsIv.setOnClickListener(null);
    idiomsIv = null;
    luckyShopIv.setOnClickListener(null);
    luckyShopIv = null;
    firstCoinGroup.setOnClickListener(null);
    firstCoinGroup = null;
    secondCoinGroup.setOnClickListener(null);
    secondCoinGroup = null;
    thirdCoinGroup.setOnClickListener(null);
    thirdCoinGroup = null;
    forthCoinGroup.setOnClickListener(null);
    forthCoinGroup = null;
    makeupView.setOnClickListener(null);
    makeupView = null;
    scratchCardIv.setOnClickListener(null);
    scratchCardIv = null;
    mainFragmentRedpackLv.setOnClickListener(null);
    mainFragmentRedpackLv = null;
  }
}
