/*
 * Binds DatiFragment's eleven view fields from the inflated layout by resource id through
 * ViewFinder.findRequiredView, passing each field's description and expected view class.
 * DatiFragment keeps this object as its Unbinder. Its unbind method releases the target and sets
 * the same fields back to null, and it can run only once.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ViewFinder;

public class DatiFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind. A null value marks the bindings as cleared.
     */
    private DatiFragment target;

    @UiThread
    public DatiFragment_ViewBinding(DatiFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the description string. Fields such as mTiliTime and
        // mCoin are public in DatiFragment, so other classes see them only while bound.
        target.mTiliTime = ViewFinder.findRequiredView(source, R.id.tili_time, "field 'mTiliTime'", TextView.class);
        target.mTiliLayout = ViewFinder.findRequiredView(source, R.id.tili_ll, "field 'mTiliLayout'", RelativeLayout.class);
        target.mTili = ViewFinder.findRequiredView(source, R.id.tili, "field 'mTili'", TextView.class);
        target.mProgressbar = ViewFinder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.mJingyan = ViewFinder.findRequiredView(source, R.id.jingyan, "field 'mJingyan'", TextView.class);
        target.mLevel = ViewFinder.findRequiredView(source, R.id.level, "field 'mLevel'", TextView.class);
        target.mStart = ViewFinder.findRequiredView(source, R.id.start, "field 'mStart'", ImageView.class);
        target.mCoin = ViewFinder.findRequiredView(source, R.id.coin, "field 'mCoin'", TextView.class);
        target.mRedPackageLayout = ViewFinder.findRequiredView(source, R.id.red_package_layout, "field 'mRedPackageLayout'", LinearLayout.class);
        target.mRedPackageTip = ViewFinder.findRequiredView(source, R.id.red_package_tip, "field 'mRedPackageTip'", ImageView.class);
        target.mRedNumTv = ViewFinder.findRequiredView(source, R.id.red_num, "field 'mRedNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DatiFragment target = this.target;
        // A second unbind throws instead of silently nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the same eleven fields the constructor set, so the fragment stops referencing
        // views of a destroyed layout.
        target.mTiliTime = null;
        target.mTiliLayout = null;
        target.mTili = null;
        target.mProgressbar = null;
        target.mJingyan = null;
        target.mLevel = null;
        target.mStart = null;
        target.mCoin = null;
        target.mRedPackageLayout = null;
        target.mRedPackageTip = null;
        target.mRedNumTv = null;
    }
}
