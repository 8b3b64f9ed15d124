/*
 * Plays one rewarded video ad full screen, shows a countdown, and switches to an end card when
 * playback finishes or reaches a time cap. onCreate looks up the ad item by the key in the intent,
 * then binds views, builds the app helper and starts the video. The item's listener receives the
 * shown, started, clicked, completed, rewarded and closed callbacks. A Timer ticks every 500 ms
 * and posts countdown updates to the UI thread. Either the player's own completion or the timer
 * reaching the cap calls doVideoCompleted, and flags keep each one-time callback from repeating.
 */
package com.tornerel.ads.mediation.rewardedvideo;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.internal.utils.videocache.CacheService;
import com.tornerel.ads.mediation.helper.TMSAppHelper;
import com.tornerel.ads.mediation.helper.TMSHelper;
import com.tornerel.ads.mediation.networkconfig.TMSAppAction;
import com.tornerel.ads.mediation.networkconfig.TMSAppDownloadListener;
import com.tornerel.ads.mediation.networkconfig.TMSAppStatus;
import com.tornerel.ads.mediation.networkconfig.TMSRewardedVideoConfig;
import com.tornerel.ads.mediation.networkconfig.TMSRewardedVideoExitListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.LayoutResIds;
import unnamed.RewardedVideoViewIds;
import unnamed.StyleAdEntity;
import unnamed.ViewIds;

public class TMSRewardedVideoActivity extends Activity {
    public final String TAG = "TMSRewardedVideo";
    /**
     * Intent extra that carries the holder key. The caller must store an item under that key
     * before launching, or onCreate finishes at once.
     */
    public static final String EXTRA_ITEM_KEY = "extra_item_key";

    public VideoView mVideoView;

    public View mRootLayout;
    public TextView mTimeTextView;
    public ImageView mMuteImageView;

    public ImageView mIconImageView;
    public TextView mTitleTextView;
    public TextView mDescTextView;
    public TextView mCallToActionTextView;

    public LinearLayout mEndLayout;
    public ImageView mEndIconImageView;
    public TextView mEndTitleTextView;
    public TextView mEndDescTextView;
    public TextView mEndCallToActionTextView;

    public ProgressBar mProgressBar;
    public TMSRoundProgressBar mRoundProgressBar;
    public ImageView mCloseImageView;

    public TMSAppHelper mTMSAppHelper;
    public TMSRewardedVideoHolder.Item mItem;
    public TMSRewardedVideoExitListener mExitListener;
    public TMSAppAction mAppAction;
    public MediaPlayer mMediaPlayer;
    public TimerTask mProgressTask;
    public Timer mTimer;
    /**
     * Effective play length in milliseconds: the lesser of the video duration and the configured
     * max play time. It stays 0 until the first onPrepared.
     */
    public int mMaxDuration;
    /**
     * Position saved in onPause. onPrepared seeks to it when it is positive, then sets it to -1,
     * so a later prepare plays instead of seeking again.
     */
    public int mPausePosition;
    public boolean mHasClosed;
    public boolean mCompleted;
    /**
     * Limits the ad manager's click report to the first click; the listener still hears every
     * click.
     */
    public boolean mHasReportClicked;
    public boolean mHasReportRewarded;
    public boolean mHasPrepared;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.tms_rewardedvideo_activity);
        // parseIntent leaves mItem null when the key is missing or unknown. This check must come
        // before view and helper setup, because they all dereference mItem.
        parseIntent();
        if (mItem == null) {
            LogUtil.e(TAG, "TMSRewardedVideoHolder.Item Is Null");
            finish();
            return;
        }
        initView();
        createTMSAppHelper();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both the task and the timer stops ticks from posting UI work to a destroyed
        // activity. callbackAdClosed is guarded by a flag, so it does not repeat a close already
        // sent by the exit action.
        if (mProgressTask != null) {
            mProgressTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        callbackAdClosed();
    }

    @Override
    public void onPause() {
        super.onPause();

        mPausePosition = mVideoView.getCurrentPosition();
        // A non-positive position is clamped to 0, which onPrepared treats as no saved position.
        if (mPausePosition <= 0) {
            mPausePosition = 0;
        }
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The spinner stays until onPrepared hides it. A finished video is not prepared again, so
        // it gets none.
        mProgressBar.setVisibility(mCompleted ? View.GONE : View.VISIBLE);
        try {
            if (!mCompleted) {
                mVideoView.resume();
                mVideoView.start();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty, so the back key does nothing; the user leaves through the close button or its
     * dialog, or the activity ends on a playback error.
     */
    @Override
    public void onBackPressed() {
    }

    private void parseIntent() {
        String itemKey = getIntent().getStringExtra(EXTRA_ITEM_KEY);
        mItem = TMSRewardedVideoHolder.getInstance().getItem(itemKey);
        if (mItem == null) {
            return;
        }

        TMSRewardedVideoConfig config = mItem.mConfig;
        if (config != null) {
            mExitListener = config.getExitListener();
        }
        // Both exit dialogs share this action. downloadOrActive hands off to the app helper the
        // same way an ad click does, and exit reports the close and finishes. It reads
        // mTMSAppHelper, which is created later in onCreate.
        mAppAction = new TMSAppAction() {
            @Override
            public void downloadOrActive() {
                mTMSAppHelper.clickAd();
            }

            @Override
            public void exit() {
                callbackAdClosed();
                finish();
            }
        };
    }

    private void initView() {
        mRootLayout = findViewById(ViewIds.layout_root);
        initVideoView();

        // Progress
        mProgressBar = findViewById(ViewIds.progressBar);
        mRoundProgressBar = findViewById(ViewIds.roundProgressBar);
        // The ring is drawn as a stroke with no text inside; mTimeTextView shows the seconds
        // instead.
        mRoundProgressBar.setRoundWidth(6);
        mRoundProgressBar.setCircleColor(0xFF333333);
        mRoundProgressBar.setCircleProgressColor(0xFFFFFFFF);
        mRoundProgressBar.setStyle(TMSRoundProgressBar.STROKE);
        mRoundProgressBar.setTextIsDisplayable(false);
        mTimeTextView = findViewById(RewardedVideoViewIds.textView_time);

        // Close
        mCloseImageView = findViewById(RewardedVideoViewIds.imageview_close);
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, or a listener that wants no dialog, the close exits directly.
                // With the default dialog, it is shown only while the app status is not ACTIVED,
                // otherwise the close exits. In any other case the listener's custom dialog gets
                // the status and the action.
                if (mExitListener != null && mExitListener.showExitDialog()) {
                    if (mExitListener.useDefaultDialog()) {
                        if (mTMSAppHelper.getAppStatus() != TMSAppStatus.ACTIVED) {
                            showDefaultExitDialog(mTMSAppHelper.getAppStatus(), mAppAction);
                        } else {
                            mAppAction.exit();
                        }
                    } else {
                        mExitListener.showCustomExitDialog(TMSRewardedVideoActivity.this,
                                mTMSAppHelper.getAppStatus(), mAppAction);
                    }
                } else {
                    mAppAction.exit();
                }
            }
        });

        // Mute
        mMuteImageView = findViewById(RewardedVideoViewIds.imageView_mute);
        // Selected means sound on, so the video starts with sound. Taps only take effect once a
        // MediaPlayer exists, which is after the first onPrepared; they toggle the state and set
        // the volume to 0 or 1.
        mMuteImageView.setSelected(true);
        mMuteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaPlayer != null) {
                    if (mMuteImageView.isSelected()) {
                        mMuteImageView.setSelected(false);
                        setVolume(0);
                    } else {
                        mMuteImageView.setSelected(true);
                        setVolume(1);
                    }
                }
            }
        });

        // Ad
        mIconImageView = findViewById(ViewIds.imageView_icon);
        mTitleTextView = findViewById(ViewIds.textView_title);
        mDescTextView = findViewById(ViewIds.textView_desc);
        mCallToActionTextView = findViewById(ViewIds.textView_callToAction);

        // End Layout
        mEndLayout = findViewById(ViewIds.layout_end);
        mEndIconImageView = findViewById(ViewIds.imageView_end_icon);
        mEndTitleTextView = findViewById(ViewIds.textView_end_title);
        mEndDescTextView = findViewById(ViewIds.textView_end_desc);
        mEndCallToActionTextView = findViewById(ViewIds.textView_end_callToAction);
    }

    private void createTMSAppHelper() {
        LogUtil.d(TAG, mItem.mConfig != null ? "Has TMSRewardedVideoConfig" :
                "Don't Has TMSRewardedVideoConfig");
        // The per-ad config's download listener takes priority. The global listener is used only
        // when there is no config, so a config whose listener is null yields null.
        TMSAppDownloadListener appDownloadListener = mItem.mConfig != null ?
                mItem.mConfig.getAppDownloadListener() :
                TMSHelper.getGlobalAppDownloadListener();

        LogUtil.d(TAG, appDownloadListener != null ? "Has TMSAppDownloadListener" :
                "Don't Has TMSAppDownloadListener");

        // The helper gets the in-play call-to-action view here and the end-card one on the next
        // line.
        mTMSAppHelper = new TMSAppHelper(this, mItem.mAdManager, mItem.mStyleAdEntity,
                appDownloadListener, mItem.mCoinManager, mItem.mCoinTask, mCallToActionTextView);
        mTMSAppHelper.addCallToActionTextView(mEndCallToActionTextView);
    }

    private void initVideoView() {
        mVideoView = findViewById(ViewIds.videoView);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The MediaPlayer is only available through this callback, so it is kept for the
                // mute toggle. The current mute state is applied to each player handed in here.
                mMediaPlayer = mp;
                if (!mMuteImageView.isSelected()) {
                    setVolume(0);
                }

                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        LogUtil.d(TAG, "seekComplete");
                    }
                });

                LogUtil.d(TAG, "onPrepared, duration: " + mp.getDuration());
                // The progress timer and onVideoStarted run only on the first preparation.
                if (!mHasPrepared) {
                    mHasPrepared = true;
                    initProgressBar();
                    mItem.mAdListener.onVideoStarted();
                }

                mProgressBar.setVisibility(View.GONE);

                // Nothing restarts after completion. A positive saved position is sought to
                // instead of calling playVideo, and -1 marks it as used.
                if (!mCompleted) {
                    if (mPausePosition > 0) {
                        LogUtil.d(TAG, "seekTo: " + mPausePosition);
                        mVideoView.seekTo(mPausePosition);
                        mPausePosition = -1;
                    } else {
                        playVideo();
                    }
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.d(TAG, "onError: " + what + ", " + extra);
                // A playback error reports a failed reward and closes the activity without
                // granting the reward. Returning true keeps the view from showing its own error
                // dialog, whose dismissal would report completion.
                mItem.mAdListener.onRewardFailed();
                finish();
                return true;
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtil.d(TAG, "onCompletion");
                // This is the player's own end. doVideoCompleted also runs from the timer when the
                // cap is reached first.
                mCompleted = true;
                doVideoCompleted();
            }
        });
    }

    private void initProgressBar() {
        // Worked example: a 40000 ms video with a 30 s max play time gives maxDuration 30000, so
        // mMaxDuration is 30000 and the ring's max is 30. A 20000 ms video keeps its own 20000.
        int duration = mVideoView.getDuration();
        // The cap is computed only once, because mMaxDuration stays nonzero afterwards.
        if (mMaxDuration == 0) {
            int maxDuration = mItem.mConfig != null ? mItem.mConfig.getMaxPlayTime() :
                    TMSRewardedVideoConfig.getDefaultMaxPlayTime();
            // Millisecond
            maxDuration *= 1000;
            mMaxDuration = duration > maxDuration ? maxDuration : duration;
        }
        mRoundProgressBar.setMax(mMaxDuration / 1000);
        // The label first shows the full duration in seconds. The first tick, scheduled with no
        // delay, replaces it with the capped remaining time.
        mTimeTextView.setText(String.valueOf(mVideoView.getDuration() / 1000));

        mProgressTask = new TimerTask() {
            @Override
            public void run() {
                if (!mCompleted) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int curPosition = mVideoView.getCurrentPosition();
                            if (curPosition < mMaxDuration) {
                                // Remaining seconds, rounded down. At position 12400 with a 30000
                                // cap, 17600 / 1000 = 17.
                                int progress = (mMaxDuration - curPosition) / 1000;
                                mRoundProgressBar.setProgress(progress);
                                mTimeTextView.setText(String.valueOf(progress));
                            } else {
                                // Reaching the cap ends a capped video early. Later ticks that
                                // also land here are absorbed by doVideoCompleted's flag.
                                doVideoCompleted();
                            }
                        }
                    });
                }
            }
        };
        mTimer = new Timer();
        // Fires immediately, then every 500 ms on the Timer's background thread, which is why the
        // UI work goes through runOnUiThread.
        mTimer.schedule(mProgressTask, 0, 500);
    }

    private void initData() {
        StyleAdEntity ad = mItem.mStyleAdEntity;
        String videoPath;
        // With caching enabled, the path comes from the disk cache for the video URL; otherwise
        // the URL is played directly.
        if (mItem.mConfig != null && mItem.mConfig.isCacheVideoBeforePlay()) {
            videoPath = CacheService.getFilePathDiskCache(ad.videoUrl);
        } else {
            videoPath = ad.videoUrl;
        }
        mVideoView.setVideoPath(videoPath);
        // VideoView records the start request and begins playback once preparation completes.
        mVideoView.start();

        NativeAdLayout.loadImage(ad.iconUrl, mIconImageView);
        mTitleTextView.setText(ad.title);
        mDescTextView.setText(ad.description);
        mCallToActionTextView.setText(TMSAppHelper.getCallToAction(this, ad));

        NativeAdLayout.loadImage(ad.iconUrl, mEndIconImageView);
        mEndTitleTextView.setText(ad.title);
        mEndDescTextView.setText(ad.description);
        mEndCallToActionTextView.setText(TMSAppHelper.getCallToAction(this, ad));

        // The impression goes to both the ad manager and the listener. Like the rest of this
        // method, it runs only once, from onCreate, per activity instance.
        mItem.mAdManager.onAdDisplay(ad);
        LogUtil.d(TAG, "AdManager: onAdDisplay");
        mItem.mAdListener.onAdShown();

        // Click areas for the playing phase come from the config, or from the default when there
        // is no config.
        setClickArea(ad, mItem.mConfig != null ? mItem.mConfig.getInteractiveArea() :
                TMSRewardedVideoConfig.getDefaultInteractiveArea());
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    private void playVideo() {
        // Resume reopens a video whose playback was stopped and clears the completed flag;
        // otherwise start continues the current player.
        if (mCompleted) {
            mCompleted = false;
            mVideoView.resume();
        } else {
            mVideoView.start();
        }

    }

    private void setVolume(float volume) {
        // Ignored before the first preparation and after completion, when stopPlayback has
        // released the player.
        if (mMediaPlayer != null && !mCompleted) {
            try {
                mMediaPlayer.setVolume(volume, volume);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
    }

    private void setClickArea(final StyleAdEntity ad, InteractiveArea interactiveArea) {
        // Each enabled part adds both its in-play view and its end-card view; the media area and
        // the root add one view each. The same handler serves both phases.
        List<View> clickList = new ArrayList<>();
        if (interactiveArea.hasIconLayout()) {
            clickList.add(mIconImageView);
            clickList.add(mEndIconImageView);
        }
        if (interactiveArea.hasTitle()) {
            clickList.add(mTitleTextView);
            clickList.add(mEndTitleTextView);
        }
        if (interactiveArea.hasBody()) {
            clickList.add(mDescTextView);
            clickList.add(mEndDescTextView);
        }
        if (interactiveArea.hasCallToAction()) {
            clickList.add(mCallToActionTextView);
            clickList.add(mEndCallToActionTextView);
        }
        if (interactiveArea.hasMediaViewLayout()) {
            clickList.add(mVideoView);
        }
        if (interactiveArea.hasRootLayout()) {
            clickList.add(mRootLayout);
        }

        new InteractionChecker(this).checkClick(clickList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first click is reported to the ad manager. The listener's onAdClicked
                // and the helper's clickAd run on every click.
                if (!mHasReportClicked) {
                    mHasReportClicked = true;
                    mItem.mAdManager.onAdClick(ad);
                    LogUtil.d(TAG, "AdManager: onAdClick");
                }
                mItem.mAdListener.onAdClicked();
                mTMSAppHelper.clickAd();
            }
        });
    }

    /**
     * Called from both the completion listener and the timer. The body runs on the UI thread and
     * is guarded by mHasReportRewarded, so the reward, the task submission and the end-card switch
     * happen once. onRewarded receives null.
     */
    private synchronized void doVideoCompleted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mHasReportRewarded) {
                    mHasReportRewarded = true;
                    mItem.mAdListener.onVideoCompleted();
                    mItem.mAdListener.onRewarded(null);
                    mTMSAppHelper.submitTask();
                    // mCompleted is set before the player is stopped, so setVolume and the timer
                    // tick no longer touch the player.
                    mCompleted = true;
                    mVideoView.pause();
                    mVideoView.stopPlayback();
                    mVideoView.setVisibility(View.GONE);
                    mEndLayout.setVisibility(View.VISIBLE);
                    showCloseImageView();
                    // Every listener is cleared before the finish area is bound, so views left out
                    // of the finish area stop responding.
                    clearViewClickListener();

                    InteractiveArea area = mItem.mConfig != null ? mItem.mConfig.getFinishInteractiveArea() :
                            TMSRewardedVideoConfig.getDefaultFinishInteractiveArea();
                    setClickArea(mItem.mStyleAdEntity, area);
                }
            }
        });
    }

    /**
     * Gives each ad view a listener that does nothing, replacing whatever listener the view had
     * before.
     */
    private void clearViewClickListener() {
        List<View> viewList = new ArrayList<>();
        viewList.add(mIconImageView);
        viewList.add(mEndIconImageView);
        viewList.add(mTitleTextView);
        viewList.add(mEndTitleTextView);
        viewList.add(mDescTextView);
        viewList.add(mEndDescTextView);
        viewList.add(mCallToActionTextView);
        viewList.add(mEndCallToActionTextView);
        viewList.add(mVideoView);
        viewList.add(mRootLayout);
        for (View view : viewList) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    private void showCloseImageView() {
        mCloseImageView.setVisibility(View.VISIBLE);
        mRoundProgressBar.setVisibility(View.GONE);
        mTimeTextView.setVisibility(View.GONE);
    }

    /**
     * Synchronized and guarded by a flag, so onAdClosed fires once whether it is reached from the
     * exit action or from onDestroy. Exceptions and errors from the listener are caught.
     */
    private synchronized void callbackAdClosed() {
        if (mHasClosed) {
            return;
        }

        mHasClosed = true;
        try {
            mItem.mAdListener.onAdClosed();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    private String getDialogPositiveButtonText(TMSAppStatus status) {
        // INSTALLED and ACTIVED share one label. DOWNLOADING and DOWNLOADED each have their own.
        // Any other status falls through to a label chosen by whether the ad's type is APP.
        switch (status) {
            case DOWNLOADING:
                return "等待下载...";
            case DOWNLOADED:
                return "立即安装";
            case INSTALLED:
            case ACTIVED:
                return "立即打开";
            default:
                break;
        }
        if (mItem.mStyleAdEntity.adType == StyleAdEntity.AdType.APP) {
            return "立即下载";
        }
        return "立即查看";
    }

    private void showDefaultExitDialog(TMSAppStatus status, final TMSAppAction appAction) {
        // The dialog is cancelable, and cancelling it takes neither action, so the activity stays
        // open.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent because the dialog provides its own window as the container.
        View view = LayoutInflater.from(this).inflate(LayoutResIds.tms_rewardedvideo_exit_dialog, null);

        TextView textViewLeft = view.findViewById(ViewIds.textview_left);
        textViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                appAction.exit();
            }
        });

        TextView textViewRight = view.findViewById(ViewIds.textview_right);
        textViewRight.setText(getDialogPositiveButtonText(status));
        textViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button dismisses the dialog and calls downloadOrActive, leaving the
                // activity open; the left button exits.
                dialog.dismiss();
                appAction.downloadOrActive();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }
}
