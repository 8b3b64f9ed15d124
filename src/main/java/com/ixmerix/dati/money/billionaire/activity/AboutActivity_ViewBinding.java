/*
 * Fills AboutActivity's view fields by resource id and attaches an AboutBackClickListener, built
 * with this binding and the activity, to the back image. The back view is kept in a field only so
 * that unbind can detach that listener. ButterKnife.bind in the activity finds this class by its
 * name suffix.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.AboutBackClickListener;
import unnamed.ViewFinder;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    public View backIv;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.aboutVersionTv = ViewFinder.findViewAsType(source, R.id.about_version_tv, "field 'aboutVersionTv'", TextView.class);
        backIv = ViewFinder.findView(source, R.id.back_iv, "method 'onBackIvClicked'");
        backIv.setOnClickListener(new AboutBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aboutVersionTv = null;

        backIv.setOnClickListener(null);
        backIv = null;
    }
}
