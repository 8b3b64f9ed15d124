/*
 * Binds UserInfoActivity's avatar image and name text fields from an inflated layout and attaches
 * click listeners to the back and logout views. The description strings name the activity methods
 * those taps stand for. Each listener gets both this binding and the target. The two clickable
 * views are kept in fields so unbind can detach them later.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.UserInfoBackClickListener;
import unnamed.LogoutClickListener;
import unnamed.ViewFinder;

public class UserInfoActivity_ViewBinding implements Unbinder {
    public UserInfoActivity target;

    public View backView;
    public View loginOutView;

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.infoAvatarImg = ViewFinder.findRequiredViewAsType(source, R.id.info_avatar_img, "field 'infoAvatarImg'", ImageView.class);
        target.infoUserNameTv = ViewFinder.findRequiredViewAsType(source, R.id.info_user_name_tv, "field 'infoUserNameTv'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new UserInfoBackClickListener(this, target));
        view = ViewFinder.findRequiredView(source, R.id.login_out_tv, "method 'onLoginOutClicked'");
        loginOutView = view;
        view.setOnClickListener(new LogoutClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the view references are
        // dropped.
        this.target = null;

        target.infoAvatarImg = null;
        target.infoUserNameTv = null;

        // Listeners are removed so the views no longer reference this binding or, through it, the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        loginOutView.setOnClickListener(null);
        loginOutView = null;
    }
}
