/*
 * Binds MainActivity's ViewPager and its three parallel tab arrays of buttons, texts and layouts,
 * then clears them on unbind. Array position follows the id suffix, so entry i of each array
 * belongs to the same tab i that MainActivity's click handlers and selection code index. unbind
 * may run only once.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ViewFinder;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainViewPager = ViewFinder.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mainViewPager'", ViewPager.class);
    // Each array is built from three lookups in the order _1, _2, _3 and passed through
    // ViewFinder.arrayFilteringNull before assignment. MainActivity indexes entries 0 and 1, so
    // both must be present.
    target.mainViewPagerButtons = ViewFinder.arrayFilteringNull(new ImageView[]{ViewFinder.findRequiredViewAsType(source, R.id.main_tab_btn_1, "field 'mainViewPagerButtons'", ImageView.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.main_tab_btn_2, "field 'mainViewPagerButtons'", ImageView.class), ViewFinder.findRequiredViewAsType(source, R.id.main_tab_btn_3, "field 'mainViewPagerButtons'", ImageView.class)});
    target.mainViewPagerTexts = ViewFinder.arrayFilteringNull(new TextView[]{ViewFinder.findRequiredViewAsType(source, R.id.main_tab_tx_1, "field 'mainViewPagerTexts'", TextView.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.main_tab_tx_2, "field 'mainViewPagerTexts'", TextView.class), ViewFinder.findRequiredViewAsType(source, R.id.main_tab_tx_3, "field 'mainViewPagerTexts'", TextView.class)});
    target.mainViewPagerLayouts = ViewFinder.arrayFilteringNull(new LinearLayout[]{ViewFinder.findRequiredViewAsType(source, R.id.main_tab_ll_1, "field 'mainViewPagerLayouts'", LinearLayout.class), 
        ViewFinder.findRequiredViewAsType(source, R.id.main_tab_ll_2, "field 'mainViewPagerLayouts'", LinearLayout.class), ViewFinder.findRequiredViewAsType(source, R.id.main_tab_ll_3, "field 'mainViewPagerLayouts'", LinearLayout.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw at the check above. The local copy
    // then carries on clearing the four fields.
    this.target = null;

    target.mainViewPager = null;
    target.mainViewPagerButtons = null;
    target.mainViewPagerTexts = null;
    target.mainViewPagerLayouts = null;
  }
}
