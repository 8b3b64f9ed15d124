/*
 * Fills ScratchCardListActivity's view fields from the inflated layout and clears them again. The
 * constructor looks up the recycler, the tip text, the countdown row, the countdown timer text and
 * the final-refresh label by id, and unbind nulls the same five fields. No listeners are attached
 * here, so unbind only clears fields. It throws if the target has already been cleared.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.TimerTextView;

import unnamed.ViewFinder;

public class ScratchCardListActivity_ViewBinding implements Unbinder {
  public ScratchCardListActivity target;

  @UiThread
  public ScratchCardListActivity_ViewBinding(ScratchCardListActivity target, View source) {
    this.target = target;

    target.scratchRecycler = ViewFinder.findRequiredViewAsType(source, R.id.scratch_recycler, "field 'scratchRecycler'", RecyclerView.class);
    // tipTv is bound to the empty-card text id; onResume shows it when the scratch count reaches a
    // limit.
    target.tipTv = ViewFinder.findRequiredViewAsType(source, R.id.empty_card_tv, "field 'tipTv'", TextView.class);
    target.refreshTimeRl = ViewFinder.findRequiredViewAsType(source, R.id.rl_card_refresh_time, "field 'refreshTimeRl'", RelativeLayout.class);
    target.refreshTimeTv = ViewFinder.findRequiredViewAsType(source, R.id.latest_refresh_time_tv, "field 'refreshTimeTv'", TimerTextView.class);
    target.finalRefreshTime = ViewFinder.findRequiredViewAsType(source, R.id.final_refresh_time_tv, "field 'finalRefreshTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScratchCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scratchRecycler = null;
    target.tipTv = null;
    target.refreshTimeRl = null;
    target.refreshTimeTv = null;
    target.finalRefreshTime = null;
  }
}
