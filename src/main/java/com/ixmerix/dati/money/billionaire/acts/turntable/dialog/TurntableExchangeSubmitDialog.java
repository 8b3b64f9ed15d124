/*
 * Builds a name, phone and address form in code, with a submit and a cancel button. Submit
 * requires all three fields, packs them with the prize name into an ExchangeRecord and reports it
 * as JSON under a key derived from the event id. It then updates the host exchange page and
 * closes.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

import unnamed.ActivityKeys;
import unnamed.DismissClickListener;
import unnamed.ExchangeItem;
import unnamed.ExchangeRecord;
import unnamed.JsonUtils;
import unnamed.LevelManager;
import unnamed.ToastUtil;

/** The address an exchanged prize is sent to: kept with the event's exchange records on the server. */
public class TurntableExchangeSubmitDialog extends Dialog {
    final TurntableExchangeActivity activity;
    final ExchangeItem item;
    final String activityId;
    /**
     * Each field gets a fixed resource id through field, which also adds it to the form in order.
     */
    public final EditText name, phone, address;

    public TurntableExchangeSubmitDialog(TurntableExchangeActivity activity, ExchangeItem item, String activityId) {
        super(activity);
        this.activity = activity;
        this.item = item;
        this.activityId = activityId;
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        name = field(form, R.id.lucky_address_name, "收货人");
        phone = field(form, R.id.lucky_address_phone, "手机号");
        address = field(form, R.id.lucky_address_text, "详细地址");
        Button submit = new Button(activity);
        submit.setId(R.id.lucky_address_submit);
        submit.setText("提交");
        submit.setOnClickListener(v -> submit());
        form.addView(submit);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new DismissClickListener(this));
        form.addView(cancel);
        setContentView(form);
    }

    EditText field(LinearLayout form, int id, String hint) {
        EditText e = new EditText(getContext());
        e.setId(id);
        e.setHint(hint);
        form.addView(e);
        return e;
    }

    void submit() {
        // isEmpty only checks length, so fields holding only spaces pass.
        if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(address.getText())) {
            ToastUtil.show("请填写完整的收货信息");
            return;
        }
        ExchangeRecord record = new ExchangeRecord();
        record.userName = name.getText().toString();
        record.phone = phone.getText().toString();
        record.address = address.getText().toString();
        record.note = "";
        record.prizeName = item.name;
        // The report is given no callback, so the success toast and the page updates below follow
        // at once, without its outcome.
        LevelManager.getInstance().reportProperty(activity, ActivityKeys.toKey(activityId), JsonUtils.toJson(record), null);
        ToastUtil.show("您已成功兑换" + item.name);
        // refreshUser re-reads the coin count into the page's coin line.
        TurntableExchangeActivity.refreshUser(activity, activity);
        // Marks the prize's button disabled and done on the host page; a newly created page starts
        // it exchangeable again.
        TurntableExchangeActivity.updateItemState(activity, item, TurntableExchangeActivity.ExchangeState.NOT);
        dismiss();
    }
}
