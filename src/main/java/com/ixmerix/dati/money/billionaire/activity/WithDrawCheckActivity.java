/*
 * Runs the withdrawal check screen. The user must first complete WeChat authorization, then enter
 * a real name, an ID card number, a phone number and an SMS code. After that, a withdrawal is
 * submitted for the task and amount passed in the launch intent. SMSSDK handles code requests and
 * verifications; its results arrive through SmsEventHandler, are posted to the main thread, and
 * handleSmsResult routes them to one-shot callbacks. WeChat auth codes arrive through EventBus in
 * onWXLoginCodeRetrieved. Both registrations happen in onCreate and are undone in onDestroy.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ixmerix.dati.money.billionaire.App;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.wxapi.WXEntryActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Analytics;
import unnamed.DataHolder;
import unnamed.EventBusHelper;
import unnamed.LevelManager;
import unnamed.SendCodeCallback;
import unnamed.SmsVerifyCallback;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ThreadUtils;
import unnamed.ToastUtil;
import unnamed.Validator;
import unnamed.WeChatAuthCallback;
import unnamed.WithdrawCallback;

public class WithDrawCheckActivity extends _BaseActivity {

    /**
     * Receives the outcome of a code request; the activity holds at most one and drops it after
     * its first result.
     */
    public interface PhoneCodeCallback {
        public void onPhoneCodeResult(int event, int result, Object data);
    }

    public interface VerifyCodeCallback {
        public void onVerifyResult(int event, int result, Object data);
    }

    public TextView myCashText;
    public TextView weChatCheckStatusText;
    public EditText myNameInput;
    public EditText myIdNumberInput;
    public EditText myPhoneInput;
    public EditText myPhoneCodeInput;
    public TextView sendPhoneCodeBtn;

    /**
     * Written through setWeChatAuthorized; onDoneAction and onCheckWeChatAction both check it
     * first.
     */
    public boolean weChatAuthorized = false;
    /**
     * Read from the launch intent, 0 if the extra is absent; shown as an integer after the ￥ sign.
     */
    public int amount;
    public String taskId;

    /**
     * Each callback is set just before its SMSSDK request and cleared once handleSmsResult
     * delivers a result. A result with no pending callback is only reported to analytics.
     */
    public PhoneCodeCallback phoneCodeCallback;
    public VerifyCodeCallback verifyCodeCallback;
    public SmsEventHandler smsEventHandler = null;

    interface WeChatCodeCallback {
        public void onCodeReceived(String code);
    }

    /**
     * Called with a non-empty WeChat code at most once, then cleared.
     */
    public WeChatCodeCallback weChatCodeCallback = null;

    private static class SmsEventHandler extends EventHandler {

        /**
         * The weak reference lets the activity be collected while SMSSDK still holds this handler;
         * results that arrive after that are dropped.
         */
        public WeakReference<WithDrawCheckActivity> activityRef;

        public SmsEventHandler(WithDrawCheckActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void afterEvent(final int event, final int result, final Object data) {
            super.afterEvent(event, result, data);
            // afterEvent may run off the main thread, so dispatch is posted to it before views or
            // callbacks are touched.
            ThreadUtils.postMain(() -> {
                WithDrawCheckActivity activity = activityRef.get();
                if (activity != null) {
                    WithDrawCheckActivity.dispatchSmsResult(activity, event, result, data);
                }
            });
        }
    }

    // 启动提现校验页面，携带任务ID和金额
    public static void launch(Context context, String taskId, int amount) {
        Intent intent = new Intent(context, WithDrawCheckActivity.class);
        intent.putExtra("param_key_use_withdraw_task_id", taskId);
        intent.putExtra("param_key_use_withdraw_amount", amount);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBusHelper.getInstance().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw_check_layout);
        ButterKnife.bind(this);
        smsEventHandler = new SmsEventHandler(this);
        // The same instance is kept in smsEventHandler so onDestroy can unregister exactly this
        // handler.
        SMSSDK.registerEventHandler(smsEventHandler);
        initData();
        //聚焦
        myNameInput.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        showCash();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
        // 销毁回调监听接口
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            taskId = intent.getStringExtra("param_key_use_withdraw_task_id");
            // A missing task id leaves taskId null, which onDoneAction later rejects with a toast.
            amount = intent.getIntExtra("param_key_use_withdraw_amount", 0);
        }
    }

    public final void showCash() {
        // Example: amount 5 shows as ￥5.
        myCashText.setText(String.format("￥%d", amount));
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: WeChat
     * authorization, name, ID present, ID valid, task id, phone, then SMS code. Only when every
     * check passes is the code sent for verification. The stored SmsVerifyCallback, holding the
     * entered details, receives that result.
     */
    public void onDoneAction() {
        if (!weChatAuthorized) {
            ToastUtil.show("请先去微信授权");
            return;
        }
        // All spaces are stripped from the name and the ID; for example "张 三" becomes "张三". The
        // phone and code inputs are used as typed.
        String myName = myNameInput.getText().toString().replace(" ", "");
        if (StringUtils.isEmpty(myName)) {
            ToastUtil.show("请输入您的实名姓名");
            return;
        }

        String myIdCard = myIdNumberInput.getText().toString().replace(" ", "");

        if (StringUtils.isEmpty(myIdCard)) {
            ToastUtil.show("请输入您的身份证号码");
            return;
        }

        if (!Validator.isValidIdCard(myIdCard)) {
            ToastUtil.show("请输入有效的身份证号码");
            return;
        }

        if (StringUtils.isEmpty(taskId)) {
            ToastUtil.show("状态异常, 请联系客服反馈");
            return;
        }

        String myPhoneNumber = myPhoneInput.getText().toString();
        if (StringUtils.isEmpty(myPhoneNumber) || !Validator.isValidPhone(myPhoneNumber)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }

        String mySmsCode = myPhoneCodeInput.getText().toString();
        if (StringUtils.isEmpty(mySmsCode)) {
            ToastUtil.show("请输入手机验证码");
            return;
        }

        // Stored before submitting so the posted result finds it; a second tap before the result
        // arrives replaces the pending callback.
        verifyCodeCallback = new SmsVerifyCallback(this, myName, myIdCard, myPhoneNumber);

        // Every request in this class uses country code 86.
        SMSSDK.submitVerificationCode("86", myPhoneNumber, mySmsCode);
    }

    /**
     * Event 2 is a code-request result and event 3 a verification result; any other event is
     * ignored. In both cases result goes to analytics first, and an analytics exception is printed
     * without stopping the callback.
     */
    public final void handleSmsResult(int event, int result, Object data) {
        // 获取验证码
        if (event == 2) {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("result", result + "");
                Analytics.getInstance().onEvent("withdraw_next_request_phone_code", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (phoneCodeCallback != null) {
                phoneCodeCallback.onPhoneCodeResult(event, result, data);
                // Cleared after use so a repeated SDK event cannot fire the same callback twice.
                phoneCodeCallback = null;
            }
        }

        // 提交验证码
        if (event == 3) {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("result", result + "");
                Analytics.getInstance().onEvent("withdraw_next_verify_phone_code", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (verifyCodeCallback != null) {
                verifyCodeCallback.onVerifyResult(event, result, data);
                verifyCodeCallback = null;
            }
        }
    }

    public final void submitWithdraw(Context context, String realName, String idCard, String phoneNumber) {
        // Sends the task id captured at launch, the entered details, a fixed description string,
        // and a WithdrawCallback built with the given context.
        LevelManager.getInstance().withdraw(this, taskId, realName, idCard, phoneNumber, "无门槛红包提现", new WithdrawCallback(this, context));
    }

    public void onCheckWeChatAction() {
        // Once authorized, taps on the WeChat row do nothing.
        if (weChatAuthorized) {
            return;
        }
        requestWeChatAuth();
    }

    public final void requestWeChatAuth() {
        if (!App.getWxApi().isWXAppInstalled()) {
            ToastUtil.show("未检测到微信, 请下载并安装最新版微信");
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("scene", "提现授权");
                Analytics.getInstance().onEvent("wechat_not_install", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for user-profile scope; WeChat returns the state string with
            // its response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            App.getWxApi().sendReq(req);
            // The auth callback goes into WXEntryActivity's static field after the request has
            // been sent.
            WXEntryActivity.authCallback = new WeChatAuthCallback(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginCodeRetrieved(DataHolder dataHolder) {
        // An empty code counts as "not authorized" and only shows a toast; any pending callback
        // stays in place.
        if (StringUtils.isEmpty(dataHolder.value)) {
            ToastUtil.show("未授权");
        } else {
            if (weChatCodeCallback != null) {
                weChatCodeCallback.onCodeReceived(dataHolder.value);
                weChatCodeCallback = null;
            }
        }
    }

    public void onSendPhoneCodeAction(View view) {
        String myPhoneNumber = myPhoneInput.getText().toString();
        if (StringUtils.isEmpty(myPhoneNumber) || !Validator.isValidPhone(myPhoneNumber)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        // SendCodeCallback receives the tapped view along with the activity.
        phoneCodeCallback = new SendCodeCallback(this, view);
        SMSSDK.getVerificationCode("86", myPhoneNumber);
    }

    // 顶部返回按钮
    public void onNavBackAction() {
        finish();
    }

    // 提现记录
    public void onWithDrawRecordAction() {
        startActivity(new Intent(this, WithdrawRecordsActivity.class));
    }

    /**
     * These static helpers give code outside the class access to instance members;
     * setWeChatAuthorized also returns the value it stores.
     */
    public static void callSubmitWithdraw(WithDrawCheckActivity activity, Context context, String realName, String idCard, String phoneNumber) {
        activity.submitWithdraw(context, realName, idCard, phoneNumber);
    }

    public static void dispatchSmsResult(WithDrawCheckActivity activity, int event, int result, Object data) {
        activity.handleSmsResult(event, result, data);
    }

    public static boolean setWeChatAuthorized(WithDrawCheckActivity activity, boolean authorized) {
        activity.weChatAuthorized = authorized;
        return authorized;
    }
}
