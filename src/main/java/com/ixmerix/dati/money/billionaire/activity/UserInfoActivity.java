/*
 * Shows the signed-in user's avatar and name, and offers a logout that wipes the app's local files
 * and ends the process. ButterKnife.bind in onCreate fills the view fields. onResume refreshes the
 * profile every time the screen comes back. The static logout gives code outside the class a way
 * into clearAppDataAndExit.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.dialog.LogoutDialog;

import java.io.File;

import unnamed.AccountInfo;
import unnamed.Analytics;
import unnamed.ImageLoader;
import unnamed.LogoutListener;
import unnamed.UserManager;

public class UserInfoActivity extends _BaseActivity {

    public ImageView infoAvatarImg;
    public TextView infoUserNameTv;

    public static void launch(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_info_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate picks up account changes made while another
        // screen was on top.
        initView();
    }

    public final void initView() {
        AccountInfo accountInfo = UserManager.getAccount();
        if (accountInfo != null) {
            // The avatar loads only for accounts with a wechat value and a non-empty URL;
            // otherwise the image view keeps what it already showed.
            if (accountInfo.wechat != null && !TextUtils.isEmpty(accountInfo.avatarUrl)) {
                ImageLoader.with(this)
                        .load(accountInfo.avatarUrl)
                        .into(infoAvatarImg);
            }
        }
        if (accountInfo != null) {
            infoUserNameTv.setText(accountInfo.userName);
        }
    }

    public void onLoginOutClicked() {
        Analytics.getInstance().onEvent("unsubsribe_click");
        showLogoutDialog();
    }

    public final void showLogoutDialog() {
        LogoutDialog dialog = new LogoutDialog(this);
        dialog.setSecondDialogListener(new LogoutListener(this));
        dialog.show();
    }

    public void onViewClicked() {
        finish();
    }

    public static void logout(UserInfoActivity userInfoActivity) {
        userInfoActivity.clearAppDataAndExit();
    }

    public final void clearAppDataAndExit() {
        // The path is built from the package name: package a.b gives data/data/a.b/cache,
        // data/data/a.b/databases and data/data/a.b/shared_prefs.
        String appDataDir = "data/data/" + getPackageName();
        File cacheDir = new File(appDataDir + "/cache");
        deleteRecursively(cacheDir);
        File databaseDir = new File(appDataDir + "/databases");
        deleteRecursively(databaseDir);
        File shareDir = new File(appDataDir + "/shared_prefs");
        deleteRecursively(shareDir);
        // finishAffinity closes this activity and those below it in the same task, then
        // System.exit(0) ends the process.
        finishAffinity();
        System.exit(0);
    }

    /**
     * Depth-first delete: children go before their directory, because File.delete does not remove
     * a non-empty directory. A missing path returns at once. Delete results are ignored, so
     * anything that cannot be removed is left without notice.
     */
    public final void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error; in that case, as for an empty directory,
            // only the directory delete is attempted.
            if (files == null || files.length == 0) {
                file.delete();
            } else {
                for (File f : files) {
                    deleteRecursively(f);
                }
                file.delete();
            }
        }
    }
}
