/*
 * Binds ScratchCardActivity's views from an inflated layout root and releases them again. The
 * constructor looks up each required view by id, casts it and stores it in the activity's fields,
 * then attaches a ScratchCardClickListener to the back icon. unbind nulls those fields and
 * detaches that listener. The binding keeps its own reference to the back view so that unbind can
 * still reach it. unbind may run only once per binding, because a second call throws.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.ScratchView;

import unnamed.ScratchCardClickListener;
import unnamed.ViewFinder;

public class ScratchCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and that null is what makes a repeat unbind
   * fail.
   */
  public ScratchCardActivity target;

  public View backView;

  @UiThread
  public ScratchCardActivity_ViewBinding(final ScratchCardActivity target, View source) {
    this.target = target;

    View view;
    target.mGridView = ViewFinder.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.lightGridView = ViewFinder.findRequiredViewAsType(source, R.id.light_gridView, "field 'lightGridView'", GridView.class);
    target.mScratchTopView = ViewFinder.findRequiredViewAsType(source, R.id.top_scratch_view, "field 'mScratchTopView'", ScratchView.class);
    target.mScratchBottomView = ViewFinder.findRequiredViewAsType(source, R.id.bottom_scratch_view, "field 'mScratchBottomView'", ScratchView.class);
    target.handIconIv = ViewFinder.findRequiredViewAsType(source, R.id.hand_icon, "field 'handIconIv'", ImageView.class);
    target.goldTv = ViewFinder.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", TextView.class);
    target.bottomWinTv = ViewFinder.findRequiredViewAsType(source, R.id.bottom_win_tv, "field 'bottomWinTv'", TextView.class);
    target.scrollView = ViewFinder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.currCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.total_gold_icon_tv, "field 'currCoinTv'", TextView.class);
    target.awardInfoTv = ViewFinder.findRequiredViewAsType(source, R.id.scratch_card_award_tv, "field 'awardInfoTv'", TextView.class);
    target.winSignIv = ViewFinder.findRequiredViewAsType(source, R.id.win_sign_iv, "field 'winSignIv'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.back_iv, "method 'viewClick'");
    // The back icon is not stored in the activity, so backView is the only handle unbind has for
    // removing its listener.
    backView = view;
    view.setOnClickListener(new ScratchCardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScratchCardActivity target = this.target;
    // A second unbind throws here instead of nulling the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.lightGridView = null;
    target.mScratchTopView = null;
    target.mScratchBottomView = null;
    target.handIconIv = null;
    target.goldTv = null;
    target.bottomWinTv = null;
    target.scrollView = null;
    target.currCoinTv = null;
    target.awardInfoTv = null;
    target.winSignIv = null;

    // The listener was built with this binding and the activity, so clearing it stops the back
    // view from keeping either of them reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
