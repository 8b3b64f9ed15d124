/*
 * Fills eleven view fields of TurntableActivity from its layout and wires three clicks. Reward and
 * rule share one listener type built from this binding and the activity, while back calls the
 * activity's no-argument onViewClicked directly. unbind clears the activity reference held here
 * and the same eleven fields, and can run only once.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.acts.turntable.view.turntable.TurntableCircleLuckyMonkeyPanelView;

import unnamed.TurntableClickListener;
import unnamed.ViewFinder;

/** Binds the lucky shop's views; my prizes and the rules go to onViewClicked(View), back to onViewClicked(). */
public class TurntableActivity_ViewBinding implements Unbinder {
  public TurntableActivity target;

  @UiThread
  public TurntableActivity_ViewBinding(final TurntableActivity target, View source) {
    // The activity is kept so unbind can clear its fields later.
    this.target = target;
    target.clActExchange = ViewFinder.findRequiredViewAsType(source, R.id.cl_act_exchange, "field 'clActExchange'", ConstraintLayout.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.turntable_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.summerTitle = ViewFinder.findRequiredViewAsType(source, R.id.summer_title, "field 'summerTitle'", ImageView.class);
    target.summerLotteryChanceTextView = ViewFinder.findRequiredViewAsType(source, R.id.summer_lottery_chance, "field 'summerLotteryChanceTextView'", TextView.class);
    target.startTimeTextView = ViewFinder.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTextView'", TextView.class);
    target.exchangeTimeTextView = ViewFinder.findRequiredViewAsType(source, R.id.exchange_time_tv, "field 'exchangeTimeTextView'", TextView.class);
    target.nineWheelBg = ViewFinder.findRequiredViewAsType(source, R.id.nine_wheel_bg, "field 'nineWheelBg'", ImageView.class);
    target.ivActBg = ViewFinder.findRequiredViewAsType(source, R.id.iv_act_bg, "field 'ivActBg'", ImageView.class);
    // vCover is taken as a plain View, with no cast to a narrower type.
    target.vCover = ViewFinder.findRequiredView(source, R.id.v_cover, "field 'vCover'");
    target.collectTitleIV = ViewFinder.findRequiredViewAsType(source, R.id.collect_title_iv, "field 'collectTitleIV'", ImageView.class);
    target.luckyPanelView = ViewFinder.findRequiredViewAsType(source, R.id.lucky_panel_view, "field 'luckyPanelView'", TurntableCircleLuckyMonkeyPanelView.class);
    // The views for the three clicks are not kept in fields, so unbind cannot reach them.
    ViewFinder.findRequiredView(source, R.id.summer_reward, "method 'onViewClicked'").setOnClickListener(new TurntableClickListener(this, target));
    ViewFinder.findRequiredView(source, R.id.summer_rule, "method 'onViewClicked'").setOnClickListener(new TurntableClickListener(this, target));
    // The lambda captures target itself, so this listener calls the activity directly rather than
    // through the binding.
    ViewFinder.findRequiredView(source, R.id.summer_back, "method 'onViewClicked'").setOnClickListener(v -> target.onViewClicked());
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableActivity target = this.target;
    // Nulling this.target first makes any later unbind throw, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only fields are cleared; the click listeners set in the constructor stay on their views.
    target.clActExchange = null;
    target.recyclerView = null;
    target.summerTitle = null;
    target.summerLotteryChanceTextView = null;
    target.startTimeTextView = null;
    target.exchangeTimeTextView = null;
    target.nineWheelBg = null;
    target.ivActBg = null;
    target.vCover = null;
    target.collectTitleIV = null;
    target.luckyPanelView = null;
  }
}
