/*
 * Handles the click flow for one ad entity and keeps its call-to-action labels up to date. H5 ads
 * open their click URL. APP ads are opened if the app is installed, installed from a stored file
 * if one exists, or otherwise downloaded through the shared DownloadManager. Download callbacks
 * move mAppStatus and rewrite every registered TextView, and they notify both the TMSAdManager and
 * the optional TMSAppDownloadListener. Before the installer is launched, a package broadcast
 * receiver is registered so the install event can mark the status INSTALLED and submit the coin
 * task. submitTask sends its single CoinTask at most once after a success, and startApp reports
 * activation once.
 */
package com.tornerel.ads.mediation.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.libs.download.DownloadManager;
import com.tornerel.ads.core.libs.download.SimpleDownloadListener;
import com.tornerel.ads.mediation.networkconfig.TMSAppDownloadListener;
import com.tornerel.ads.mediation.networkconfig.TMSAppStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.TMSAdManager;
import unnamed.CoinManager;
import unnamed.CoinRequestInfo;
import unnamed.CoinTask;
import unnamed.CoinTaskOutput;
import unnamed.CoinTaskResult;
import unnamed.StyleAdEntity;

public class TMSAppHelper {

    public static final String TAG = "TMSAppHelper";
    /**
     * Button labels for each stage. getCallToAction picks among them from the install and download
     * state, and the download callbacks switch between them as events arrive.
     */
    public static final String TEXT_VIEW_NOW = "立即查看";
    public static final String TEXT_START_DOWNLOAD = "立即下载";
    public static final String TEXT_DOWNLOADING = "下载中...";
    /**
     * Format string for String.format with the integer progress; the doubled percent sign prints
     * one literal percent, so progress 42 gives the label followed by 42%.
     */
    public static final String TEXT_DOWNLOADING_PROGRESS = "下载 %d%%";
    public static final String TEXT_DOWNLOAD_SUCCESS = "立即安装";
    public static final String TEXT_INSTALL_SUCCESS = "立即打开";
    public static final String TEXT_RETRY = "下载失败，点击重试";

    /**
     * Starts IDLE. downloadApk sets DOWNLOADING and completion sets DOWNLOADED. The install
     * receiver or an installed-app click sets INSTALLED, and opening the H5 URL or the app sets
     * ACTIVED. Download failures fall back to IDLE.
     */
    public TMSAppStatus mAppStatus = TMSAppStatus.IDLE;
    /**
     * Every view here receives the same label on each update; addCallToActionTextView skips null
     * and duplicate views.
     */
    public List<TextView> mCallToActionTextViewList;
    /**
     * Non-null only while an install is awaited; onReceive unregisters it and sets it back to
     * null.
     */
    public BroadcastReceiver mInstallBroadcastReceiver;
    public Context mContext;
    public TMSAdManager mAdManager;
    public DownloadManager mDownloadManager;
    public StyleAdEntity mStyleAdEntity;
    public TMSAppDownloadListener mAppDownloadListener;
    public CoinManager mCoinManager;
    public CoinTask mCoinTask;
    /**
     * Set only when submitBatchTask returns 0, so a failed submission is retried on the next
     * install or open.
     */
    public boolean mHasSubmitTask;
    /**
     * Guards onAdAppActive so the ad manager hears of activation once per helper, while
     * onAppOpened fires on each successful launch.
     */
    public boolean mHasReportActive;

    public TMSAppHelper(Context context, TMSAdManager adManager, StyleAdEntity styleAdEntity, TMSAppDownloadListener appDownloadListener,
                        CoinManager coinManager, CoinTask coinTask, TextView callToActionView) {
        this.mContext = context;
        this.mAdManager = adManager;
        this.mStyleAdEntity = styleAdEntity;
        this.mAppDownloadListener = appDownloadListener;
        this.mCoinManager = coinManager;
        this.mCoinTask = coinTask;
        // Shared singleton, so isDownloading and hasApkFile see downloads started by any helper
        // with the same downloadKey.
        this.mDownloadManager = DownloadManager.getInstance();
        this.mCallToActionTextViewList = new ArrayList<>();
        // Uses the same null and duplicate check as later additions, so a null view leaves the
        // list empty.
        addCallToActionTextView(callToActionView);
    }


    private void downloadApk() {
        // The status is set before the duplicate check, so a call while the same key is already
        // downloading reports DOWNLOADING but starts nothing and fires no start events.
        mAppStatus = TMSAppStatus.DOWNLOADING;
        if (mDownloadManager.isDownloading(mStyleAdEntity.downloadKey)) {
            return;
        }

        mAdManager.onAdAppDownloadStart(mStyleAdEntity);
        LogUtil.d(TAG, "AdManager: onAdAppDownloadStart");
        if (mAppDownloadListener != null) {
            mAppDownloadListener.onDownloadStart(mStyleAdEntity);
        }
        updateCallToAction(TEXT_DOWNLOADING);
        toast(TEXT_DOWNLOADING);
        mDownloadManager.downloadApk(mStyleAdEntity.downloadKey, new SimpleDownloadListener() {
            @Override
            public void onDownloadProgress(long total, long current, int progress) {
                // Each progress tick rewrites all labels, e.g. progress 7 shows the download label
                // with 7%.
                updateCallToAction(String.format(TEXT_DOWNLOADING_PROGRESS, progress));
            }

            @Override
            public void onDownloadComplete(Uri downloadFileUri) {
                mAppStatus = TMSAppStatus.DOWNLOADED;
                // The path stays empty when the URI is null or reading it throws, and is passed on
                // unchanged.
                String path = "";
                try {
                    if (downloadFileUri != null) {
                        path = new File(downloadFileUri.getPath()).getAbsolutePath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateCallToAction(TEXT_DOWNLOAD_SUCCESS);
                if (mAppDownloadListener != null) {
                    LogUtil.d(TAG, "onDownloadComplete: " + path);
                    mAppDownloadListener.onDownloadSuccess(mStyleAdEntity, path);
                }
                mAdManager.onAdAppDownloadSucceed(mStyleAdEntity, path);
                LogUtil.d(TAG, "AdManager: onAdAppDownloadSucceed");

                // The receiver is registered before the installer opens so the package broadcast
                // for this install is not missed.
                listenerInstall();
                installApkByPath(mContext, path);
            }

            @Override
            public void onDownloadFailed(int code, String message) {
                // Back to IDLE so the next clickAd starts a fresh download while the retry label
                // shows.
                mAppStatus = TMSAppStatus.IDLE;
                // The label and listener updates are posted to the main looper so the TextViews
                // change on the UI thread, whatever thread reports the failure.
                Handler h = new Handler(mContext.getMainLooper());
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        updateCallToAction(TEXT_RETRY);
                        callbackDownloadFailed();
                    }
                });
            }

            // An existing file changes nothing here; clickAd checks hasApkFile before it ever
            // calls downloadApk.
            @Override
            public void onDownloadExisted(String filePath) {
            }

            @Override
            public void onDownloadPrepareFailed(String reason) {
                mAppStatus = TMSAppStatus.IDLE;
                updateCallToAction(TEXT_RETRY);
                callbackDownloadFailed();
            }

            private void callbackDownloadFailed() {
                if (mAppDownloadListener != null) {
                    mAppDownloadListener.onDownloadFailed(mStyleAdEntity);
                }
            }

            @Override
            public void onDownloadStart(String reason) {
            }
        });
    }

    public void addCallToActionTextView(TextView textView) {
        if (textView != null && !mCallToActionTextViewList.contains(textView)) {
            mCallToActionTextViewList.add(textView);
        }
    }

    /**
     * 点击广告，APP类型进行下载或者打开APP的操作
     */
    public void clickAd() {
        try {
            // H5 ads open clickUrl in an external viewer. FLAG_ACTIVITY_NEW_TASK lets
            // startActivity work from a context that is not an Activity.
            if (mStyleAdEntity.adType == StyleAdEntity.AdType.H5) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(mStyleAdEntity.clickUrl));
                mContext.startActivity(intent);
                // The status becomes ACTIVED only after startActivity returns; if it throws, the
                // catch below leaves the status unchanged.
                mAppStatus = TMSAppStatus.ACTIVED;
            } else if (mStyleAdEntity.adType == StyleAdEntity.AdType.APP) {
                // 正在下载中，不用处理
                if (mDownloadManager.isDownloading(mStyleAdEntity.downloadKey)) {
                    return;
                }

                if (isPkgInstalled(mContext, mStyleAdEntity.packageName)) {        // app已安装，直接打开
                    mAppStatus = TMSAppStatus.INSTALLED;
                    submitTask();
                    startApp();
                } else {
                    if (mDownloadManager.hasApkFile(mStyleAdEntity.downloadKey)) {     // 本地文件已下载完成，直接安装
                        // A stored file is installed the same way as a fresh download: the
                        // receiver is registered first, so status, labels and task submission
                        // follow the install.
                        listenerInstall();
                        installApkByPath(mContext, mDownloadManager.getDownloadFilePath(mStyleAdEntity.downloadKey));
                    } else {
                        downloadApk();           // 未安装，且本地无文件，直接下载
                    }
                }
            }
        } catch (Exception | Error e) {
            // Any Exception or Error is only printed, so a click never throws to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Uses only the entity and the shared download manager, so a label can be chosen before any
     * helper exists. The checks run in order: installed, file on disk, downloading. For example, a
     * stored but uninstalled app gets the install label even if isDownloading were also true.
     */
    public static String getCallToAction(Context context, StyleAdEntity entity) {
        if (entity.adType == StyleAdEntity.AdType.APP) {
            if (isPkgInstalled(context, entity.packageName)) {
                return TEXT_INSTALL_SUCCESS;
            }
            if (DownloadManager.getInstance().hasApkFile(entity.downloadKey)) {
                return TEXT_DOWNLOAD_SUCCESS;
            }
            if (DownloadManager.getInstance().isDownloading(entity.downloadKey)) {
                return TEXT_DOWNLOADING;
            }
            return TEXT_START_DOWNLOAD;
        } else {
            return TEXT_VIEW_NOW;
        }
    }

    private void updateCallToAction(String callToAction) {
        for (TextView textView : mCallToActionTextViewList) {
            if (textView != null) {
                textView.setText(callToAction);
            }
        }
    }


    /**
     * Returns true only when the installer activity was started; any throwable is logged and gives
     * false.
     */
    public static boolean installApkByPath(Context context, String filePath) {
        boolean success = false;
        try {
            File file = new File(filePath);
            Uri uri;
            // From Android N a file URI cannot be shared with another app, so the file goes
            // through a FileProvider whose authority is this app's package name plus
            // .TMSfileprovider. getUriForFile throws if no provider with that authority is
            // configured.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".TMSfileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI, and NEW_TASK
            // allows the launch from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri,
                                  "application/vnd.android.package-archive");

            context.startActivity(intent);
            success = true;
        } catch (Throwable t) {
            LogUtil.e(TAG, "installApkByPath (Throwable)", t);
        }
        return success;
    }

    /**
     * Any lookup failure, such as an unknown package name, leaves pi null and returns false.
     */
    public static boolean isPkgInstalled(Context context, String pkgName) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(pkgName, 0);
        } catch (Throwable t) {
        }
        return pi != null;
    }

    /**
     * 监听安装
     */
    private void listenerInstall() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // The filter names no package; onReceive passes over other packages' add or replace
        // broadcasts, so only this ad's install ends the listening.
        filter.addDataScheme("package");
        // A repeat call while an install is awaited keeps the existing receiver, so only one is
        // registered at a time.
        if (mInstallBroadcastReceiver == null) {
            mInstallBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // For package broadcasts the scheme-specific part of the data URI is the
                    // package name; package:com.example.app yields com.example.app.
                    if (!intent.getData().getSchemeSpecificPart().equals(mStyleAdEntity.packageName)) {
                        return;
                    }
                    mAppStatus = TMSAppStatus.INSTALLED;
                    // Registration and unregistration both use the application context, so they
                    // refer to the same registration.
                    mContext.getApplicationContext().unregisterReceiver(mInstallBroadcastReceiver);
                    mInstallBroadcastReceiver = null;
                    mAdManager.onAdAppInstall(mStyleAdEntity);
                    LogUtil.d(TAG, "AdManager: onAdAppInstall");
                    updateCallToAction(TEXT_INSTALL_SUCCESS);
                    if (mAppDownloadListener != null) {
                        mAppDownloadListener.onAppInstalled(mStyleAdEntity);
                    }
                    // The flag checked in submitTask keeps a later open of the installed app from
                    // submitting again.
                    submitTask();
                }
            };
            mContext.getApplicationContext().registerReceiver(mInstallBroadcastReceiver, filter);
        }
    }

    /**
     * 启动app
     */
    private void startApp() {
        boolean startSuccess = true;
        try {
            // getLaunchIntentForPackage returns null for a package with no launcher activity;
            // setFlags then throws, the catch sets startSuccess false, and nothing is reported.
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mStyleAdEntity.packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Throwable  t) {
            startSuccess = false;
            t.printStackTrace();
        }
        LogUtil.d(TAG, "startApp Success: " + startSuccess);
        if (startSuccess) {
            mAppStatus = TMSAppStatus.ACTIVED;
            if (!mHasReportActive) {
                mHasReportActive = true;
                mAdManager.onAdAppActive(mStyleAdEntity);
                LogUtil.d(TAG, "AdManager: onAdAppActive");
            }
            if (mAppDownloadListener != null) {
                mAppDownloadListener.onAppOpened(mStyleAdEntity);
            }
        }
    }

    private void toast(String message) {
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public TMSAppStatus getAppStatus() {
        return mAppStatus;
    }

    /**
     * Synchronized together with its flag so two callers cannot both submit. Sends a batch of
     * exactly one task with credentials from the global config and treats only a return of 0 as
     * success.
     */
    public synchronized void submitTask() {
        if (mHasSubmitTask) {
            return;
        }

        CoinRequestInfo coinRequestInfo = TMSHelper.createCoinRequestInfo();
        ArrayList<CoinTask> coinTasks = new ArrayList<CoinTask>();
        coinTasks.add(mCoinTask);
        // Holders that submitBatchTask fills; their contents are not read here.
        CoinTaskOutput batchTaskOutput = new CoinTaskOutput();
        ArrayList<CoinTaskResult> batchTaskResults = new ArrayList<CoinTaskResult>();
        int ret = mCoinManager.submitBatchTask(coinRequestInfo, coinTasks, batchTaskOutput, batchTaskResults);
        if (ret == 0) {
            mHasSubmitTask = true;
            LogUtil.d(TAG, "SubmitBatchTask Success");
        } else {
            LogUtil.d(TAG, "SubmitBatchTask Failed: " + ret);
        }
    }

}
