/*
 * Loads an ad for a mixed slot that a banner, native or feed-list line item may serve, and places
 * the ready ad's view into a FrameLayout container wrapped by a UnityView. createAdapter filters
 * each line item by type and impression limits, then copies the stored layout settings and configs
 * into the new adapter, so layouts must be set before loading to take effect. Showing is posted
 * through runOnUiThread, while getAdView and placeAdInContainer build the view from whichever
 * adapter is ready. The container and the UnityView are created lazily and need mContext to be an
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.ad.UnityAdPosition;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.UnityNativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.CustomNative;

import java.util.List;

import unnamed.AdLoader.LoadResult;

public class MixViewAdLoader extends BaseAdLoader<AdAdapter> {

    /**
     * setLayouts overwrites all three layout fields together, so each single-layout setter clears
     * the other two. setUnityNativeAdLayout replaces only this one.
     */
    public NativeAdLayout					nativeAdLayout;
    public INativeAdLayoutPolicy 			layoutPolicy;
    public MultiStyleNativeAdLayout        multiStyleLayout;
    public UnityView				unityView;
    public FrameLayout						container;

    public MixViewAdLoader(Context context) {
        super(context);
        TAG = AdType.MixView.getName();
    }

    @NonNull
    @Override
    public LoadResult<AdAdapter> createAdapter(LineItem lineItem) {
        // Exactly one of error or data ends up set. The checks run in the order ad type,
        // impression cap, impression pace, then adapter creation, and the first failure wins.
        LoadResult<AdAdapter> loadResult = new LoadResult<>();
        if (lineItem.getAdType() != AdType.Banner
                && lineItem.getAdType() != AdType.Native
                && lineItem.getAdType() != AdType.FeedList) {
            // Any ad type other than Banner, Native or FeedList is rejected here, before the
            // impression records are consulted.
            loadResult.error = AdError.INVALID_REQUEST().appendError("LineItem AdType["
                    + lineItem.getAdType().getName() + "] Can't Be Used In MixView");
        } else if (ShowRecorder.getInstance().isOverImpCap(lineItem)) {
            loadResult.error = AdError.OVER_IMP_CAP()
                    .appendError(lineItem.getImpressionCap().toString());
        } else if (ShowRecorder.getInstance().isInImpPace(lineItem)) {
            loadResult.error = AdError.IN_IMP_PACE()
                    .appendError(lineItem.getImpressionPace().toString());
        } else {
            // Create AdAdapter
            AdAdapter adAdapter = AdapterFactory.create(mContext, lineItem);
            boolean createSuccess;

            if (adAdapter instanceof CustomBanner) {
                createSuccess = true;
                CustomBanner customBanner = (CustomBanner) adAdapter;
                customBanner.setNetworkConfigs(mNetworkConfigs);
                customBanner.setAdConfig(mAdConfig);
            } else if (adAdapter instanceof CustomNative) {
                createSuccess = true;
                CustomNative customNative = (CustomNative) adAdapter;
                // All three layout setters are called. Java picks each overload by the field's
                // declared type, and a field may be null when another layout kind was chosen.
                customNative.setNativeAdLayout(nativeAdLayout);
                customNative.setNativeAdLayout(layoutPolicy);
                customNative.setNativeAdLayout(multiStyleLayout);
                customNative.setNetworkConfigs(mNetworkConfigs);
                customNative.setAdConfig(mAdConfig);
            } else if (adAdapter instanceof CustomFeedList) {
                createSuccess = true;
                CustomFeedList customFeedList = (CustomFeedList) adAdapter;
                // The feed list asks for a single feed, which matches getAdView using only the
                // first feed.
                customFeedList.setCount(1);
                customFeedList.setNativeAdLayout(nativeAdLayout);
                customFeedList.setNativeAdLayout(layoutPolicy);
                customFeedList.setNativeAdLayout(multiStyleLayout);
                customFeedList.setNetworkConfigs(mNetworkConfigs);
                customFeedList.setAdConfig(mAdConfig);
            } else {
                createSuccess = false;
            }

            if (createSuccess) {
                loadResult.data = adAdapter;
            } else {
                // A null adapter means the factory failed. A non-null one exists but is of a type
                // this loader cannot show.
                loadResult.error = AdError.INVALID_REQUEST().appendError("LineItem["
                        + lineItem.getName() + "] "
                        + (adAdapter != null ? "Is Not For MixView"
                            : "Create Adapter Failed"));
            }
        }
        return loadResult;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The UnityView is destroyed only if it was ever created, so destroy never creates one.
        if (unityView != null) {
            unityView.destroy();
        }
    }

    public void loadAdUnity() {
        LogUtil.d(TAG, "loadAdUnity");
        loadAd();
    }

    /**
     * Converts the layout with mContext and replaces only nativeAdLayout, leaving the policy and
     * multi-style layout as they are. A null argument is ignored.
     */
    public void setUnityNativeAdLayout(UnityNativeAdLayout unityNativeAdLayout) {
        if (unityNativeAdLayout != null) {
            LogUtil.d(TAG, "setUnityNativeAdLayout: " + unityNativeAdLayout);
            this.nativeAdLayout = unityNativeAdLayout.toNativeAdLayout(mContext);
        }
    }

    /*
         Show/Hide
    */
    public void showUnity() {
        LogUtil.d(TAG, "showUnity");
        // This method only logs; the showing itself happens in ShowUnityRunnable, which is handed
        // to runOnUiThread.
        runOnUiThread(new ShowUnityRunnable(this));
    }

    @Deprecated
    public void showUnityAtPosition(int position) {
        LogUtil.d(TAG, "showUnity: " + UnityAdPosition.getDesc(position));
        runOnUiThread(new ShowUnityAtPositionRunnable(this, position));
    }

    @Deprecated
    public void showUnityAtOffset(int x, int y) {
        LogUtil.d(TAG, "showUnity: (" + x  + ", " + y + ")");
        runOnUiThread(new ShowUnityAtOffsetRunnable(this, x, y));
    }

    @Deprecated
    public void showUnityAtPositionOffset(int position, int x, int y) {
        LogUtil.d(TAG, "showUnity: " + UnityAdPosition.getDesc(position) + "(" + x  + ", " + y + ")");
        runOnUiThread(new ShowUnityAtPositionOffsetRunnable(this, position, x, y));
    }

    public void hideUnity() {
        LogUtil.d(TAG, "hideUnity");
        // Unlike the setters below, hiding checks for null instead of calling getUnityView, so it
        // never creates a view just to hide it.
        if (unityView != null) {
            unityView.hide();
        }
    }

    /*
        Layout
    */
    public void setNativeAdLayout(@NonNull NativeAdLayout layout) {
        // This also clears the policy and the multi-style layout, because setLayouts writes all
        // three fields.
        setLayouts(layout, null, null);
    }

    public View getAdViewWithLayout(@NonNull NativeAdLayout layout) {
        return getAdView(mContext, layout);
    }

    public void setLayoutPolicy(@NonNull INativeAdLayoutPolicy layoutPolicy) {
        setLayouts(null, layoutPolicy, null);
    }

    public void setMultiStyleLayout(@NonNull MultiStyleNativeAdLayout multiStyleLayout) {
        setLayouts(null, null, multiStyleLayout);
    }

    /**
     * The log names only the first non-null argument, in the order layout, policy, multi-style.
     * All three fields are still assigned as given, nulls included.
     */
    public final void setLayouts(@Nullable NativeAdLayout nativeAdLayout, @Nullable INativeAdLayoutPolicy layoutPolicy, @Nullable MultiStyleNativeAdLayout multiStyleLayout) {
        if (nativeAdLayout != null) {
            LogUtil.d(TAG, "set NativeAdLayout");
        } else if (layoutPolicy != null) {
            LogUtil.d(TAG, "set INativeAdLayoutPolicy");
        } else if (multiStyleLayout != null) {
            LogUtil.d(TAG, "set MultiStyleNativeAdLayout");
        }

        this.nativeAdLayout = nativeAdLayout;
        this.layoutPolicy = layoutPolicy;
        this.multiStyleLayout = multiStyleLayout;
    }

    public void setUnityPosition(int position) {
        LogUtil.d(TAG, "setUnityPosition: " + UnityAdPosition.getDesc(position));
        // Every Unity setter goes through getUnityView, so calling one creates the container and
        // the UnityView if they do not exist yet.
        getUnityView().setPosition(position);
    }

    public void setUnityHeight(int heightInPx) {
        LogUtil.d(TAG, "setUnityHeight: " + heightInPx + "px");
        getUnityView().setHeight(heightInPx);
    }

    public void setUnityWidth(int widthInPx) {
        LogUtil.d(TAG, "setUnityWidth: " + widthInPx + "px");
        getUnityView().setWidth(widthInPx);
    }

    public void setUnityOffset(int x, int y) {
        LogUtil.d(TAG, "setUnityPosition: (" + x + ", " + y + ")");
        getUnityView().setOffset(x, y);
    }

    public void setUnityPositionOffset(int position, int x, int y) {
        LogUtil.d(TAG, "setUnityPosition: " + UnityAdPosition.getDesc(position) + "(" + x + ", " + y + ")");
        getUnityView().setPositionOffset(position, x, y);
    }

    /*
        Get AdView
    */
    public View getAdView() {
        return getAdView(mContext);
    }

    public View getAdView(Context context) {
        return getAdView(context, null);
    }

    /**
     * Returns null when no adapter is ready, when the adapter is none of the three handled kinds,
     * or when a feed list yields no first feed. Banners ignore context and layout. Native adapters
     * pick one of four overloads by which of context and layout is null. Feeds use the layout only
     * when one is given.
     */
    public View getAdView(Context context, NativeAdLayout layout) {
        View view = null;
        AdAdapter adAdapter = getReadyAdapter();
        if (adAdapter != null) {
            if (adAdapter instanceof BannerAdapter) {
                view = ((BannerAdapter) adAdapter).innerGetAdView();
            } else if (adAdapter instanceof NativeAdapter) {
                if (context == null) {
                    if (layout == null) {
                        view = ((NativeAdapter) adAdapter).innerGetAdView();
                    } else {
                        view = ((NativeAdapter) adAdapter).innerGetAdView(layout);
                    }
                } else {
                    if (layout == null) {
                        view = ((NativeAdapter) adAdapter).innerGetAdView(context);
                    } else {
                        view = ((NativeAdapter) adAdapter).innerGetAdView(context, layout);
                    }
                }
            } else if (adAdapter instanceof BaseFeedAd) {
                // Only the first feed is used, e.g. a list of three shows feed 0 alone.
                List<Feed> feedList = ((BaseFeedAd) adAdapter).innerGetFeedList();
                if (feedList != null && !feedList.isEmpty()) {
                    Feed feed = feedList.get(0);
                    if (feed != null) {
                        if (layout != null) {
                            view = feed.getView(layout);
                        }else {
                            view = feed.getView();
                        }
                    }
                }
            }
        }
        return view;
    }

    public final UnityView getUnityView() {
        if (unityView == null) {
            // mContext is cast to Activity, so a loader built with a non-Activity context throws
            // ClassCastException on first use. The container is created first and handed to the
            // view.
            unityView = new UnityView((Activity) mContext, getContainer());
        }
        return unityView;
    }

    public final FrameLayout getContainer() {
        if (container == null) {
            container = new FrameLayout(mContext);
        }
        return container;
    }

    /**
     * These static wrappers only delegate to placeAdInContainer and getUnityView.
     */
    public static void attachAdView(MixViewAdLoader mixViewAd) {
        mixViewAd.placeAdInContainer();
    }

    public static UnityView getUnityViewOf(MixViewAdLoader mixViewAd) {
        return mixViewAd.getUnityView();
    }

    public final void placeAdInContainer() {
        View adView;
        // Any Exception or Error from building the view is printed and treated as no view, so the
        // container keeps its old content.
        try {
            adView = getAdView();
        } catch (Exception | Error e) {
            e.printStackTrace();
            adView = null;
        }

        if (adView != null) {
            // The container holds at most the current ad view, because old children are removed
            // before the new one is added.
            getContainer().removeAllViews();
            getContainer().addView(adView);
            // After addView the child carries FrameLayout params, which makes the cast hold. The
            // view is then stretched to fill the container and centered.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            adView.setLayoutParams(layoutParams);
        }
    }
}
