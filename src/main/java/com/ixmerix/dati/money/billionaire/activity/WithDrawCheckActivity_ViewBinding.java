/*
 * Binds WithDrawCheckActivity's seven view fields and five clickable views from the inflated
 * layout, and releases them in unbind. Each clickable view is kept in a field of this binding so
 * unbind can remove its listener. Each listener is built with both this binding and the target
 * activity. The description strings name the field and the activity method each lookup stands for.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.BackViewClickListener;
import unnamed.RecordClickListener;
import unnamed.SendPhoneCodeClickListener;
import unnamed.ViewFinder;
import unnamed.WeChatCheckClickListener;
import unnamed.WithdrawDoneClickListener;

public class WithDrawCheckActivity_ViewBinding implements Unbinder {
    public WithDrawCheckActivity target;

    public View sendPhoneCodeView;
    public View recordView;
    public View backView;
    public View weChatCheckView;
    public View doneView;

    @UiThread
    public WithDrawCheckActivity_ViewBinding(final WithDrawCheckActivity target, View source) {
        this.target = target;

        View view;
        target.myCashText = ViewFinder.findRequiredViewAsType(source, R.id.withdraw_check_real_money, "field 'myCashText'", TextView.class);
        // The WeChat status text and the clickable layout around it are separate ids. The text
        // becomes a field, while the layout's description string names onCheckWeChatAction.
        target.weChatCheckStatusText = ViewFinder.findRequiredViewAsType(source, R.id.withdraw_check_check_weChat_action, "field 'weChatCheckStatusText'", TextView.class);
        target.myNameInput = ViewFinder.findRequiredViewAsType(source, R.id.withdraw_check_name_input, "field 'myNameInput'", EditText.class);
        target.myIdNumberInput = ViewFinder.findRequiredViewAsType(source, R.id.withdraw_check_idcard_input, "field 'myIdNumberInput'", EditText.class);
        target.myPhoneInput = ViewFinder.findRequiredViewAsType(source, R.id.withdraw_check_phone_input, "field 'myPhoneInput'", EditText.class);
        target.myPhoneCodeInput = ViewFinder.findRequiredViewAsType(source, R.id.withdraw_check_phone_code_input, "field 'myPhoneCodeInput'", EditText.class);
        // One view fills two roles: it is looked up once as a plain View for the click listener,
        // then cast to TextView for sendPhoneCodeBtn, so the description names both.
        view = ViewFinder.findRequiredView(source, R.id.withdraw_check_send_phone_code_btn, "field 'sendPhoneCodeBtn' and method 'onSendPhoneCodeAction'");
        target.sendPhoneCodeBtn = ViewFinder.castView(view, R.id.withdraw_check_send_phone_code_btn, "field 'sendPhoneCodeBtn'", TextView.class);
        sendPhoneCodeView = view;
        view.setOnClickListener(new SendPhoneCodeClickListener(this, target));
        // The remaining four lookups follow one pattern: find the view, keep it, and attach a
        // listener; the strings name onWithDrawRecordAction, onNavBackAction, onCheckWeChatAction
        // and onDoneAction.
        view = ViewFinder.findRequiredView(source, R.id.withdraw_check_record_rl, "method 'onWithDrawRecordAction'");
        recordView = view;
        view.setOnClickListener(new RecordClickListener(this, target));
        view = ViewFinder.findRequiredView(source, R.id.back, "method 'onNavBackAction'");
        backView = view;
        view.setOnClickListener(new BackViewClickListener(this, target));
        view = ViewFinder.findRequiredView(source, R.id.withdraw_check_check_weChat_action_layout, "method 'onCheckWeChatAction'");
        weChatCheckView = view;
        view.setOnClickListener(new WeChatCheckClickListener(this, target));
        view = ViewFinder.findRequiredView(source, R.id.withdraw_check_done_btn, "method 'onDoneAction'");
        doneView = view;
        view.setOnClickListener(new WithdrawDoneClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawCheckActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seven activity fields set by the constructor, sendPhoneCodeBtn included, are nulled
        // here.
        target.myCashText = null;
        target.weChatCheckStatusText = null;
        target.myNameInput = null;
        target.myIdNumberInput = null;
        target.myPhoneInput = null;
        target.myPhoneCodeInput = null;
        target.sendPhoneCodeBtn = null;

        // Each kept view loses its listener before its reference is dropped, so the views no
        // longer reach this binding or the activity.
        sendPhoneCodeView.setOnClickListener(null);
        sendPhoneCodeView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        backView.setOnClickListener(null);
        backView = null;
        weChatCheckView.setOnClickListener(null);
        weChatCheckView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
