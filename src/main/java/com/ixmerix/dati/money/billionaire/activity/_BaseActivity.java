/*
 * Base activity that shows and hides one shared loading dialog in answer to ApiClient's loading
 * callbacks, reports page start and end to Analytics on resume and pause, and can make the status
 * bar transparent. onLoadingStart goes through showLoading, which closes any open loading dialog
 * before making a new one, and onLoadingEnd closes it again. showDialog will not display anything
 * while the activity is finishing. Subclasses turn on the immersive status bar by overriding
 * shouldUseImmersiveStatusBar.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.noober.background.BackgroundLibrary;

import unnamed.Analytics;
import unnamed.ApiClient;
import unnamed.LoadingDialog;

public class _BaseActivity extends AppCompatActivity implements ApiClient.ApiListener {

    /**
     * Null whenever no loading dialog is open; showLoading and dismissLoading keep at most one
     * alive through this field.
     */
    public LoadingDialog loadingDialog;//全局loading对话框

    /**
     * Null dialogs are ignored and a finishing activity is skipped; any exception thrown by show
     * is logged, not rethrown.
     */
    public void showDialog(Dialog dialog) {
        if (dialog == null)
            return;
        if (this.isFinishing()) {
            Log.w("PigsyActivity", "Cannot display alert when Finishing");
            return;
        }
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadingStart(String msg) {
        // A null message falls back to the default loading text.
        if (msg == null) {
            msg = "正在加载...";
        }
        showLoading(msg);
    }

    public void showLoading(String msg) {
        // The previous dialog is dismissed first, so two start calls in a row do not leave an
        // unreachable dialog on screen.
        if (loadingDialog != null) dismissLoading();
        loadingDialog = LoadingDialog.create(this, msg);
        showDialog(loadingDialog);
    }

    public final void setTransparentStatusBar() {
        // API 21 and above draw a transparent status bar with content laid out behind it; API 19
        // and 20 only get the translucent flag; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if(Build.VERSION.SDK_INT >= 19){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags and BackgroundLibrary injection run before super.onCreate, ahead of any
        // content the subclass sets.
        if (shouldUseImmersiveStatusBar()) {
            setTransparentStatusBar();
        }
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end on pause pairs with page start on resume, so each visible stretch of the
        // activity is reported as one page view.
        Analytics.getInstance().onPageEnd(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().onPageStart(this);
    }

    @Override
    public boolean isHostFinishing() {
        return this.isFinishing();
    }

    @Override
    public void onLoadingEnd() {
        dismissLoading();
    }


    public void dismissLoading() {
        // Failures in dismiss are logged and swallowed; the field is cleared only after dismiss
        // returns normally.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 子类若想沉浸式状态栏, 就返回true
     *
     * @return 默认false.
     */
    public boolean shouldUseImmersiveStatusBar() {
        return false;
    }
}
