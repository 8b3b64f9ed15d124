/*
 * Fills in an ad's content info while a reward video activity from an ad SDK is showing.
 * updateContentInfo picks its path from the activity's class name. For the plain video activity,
 * it scans the window's views for a visible app-name TextView and copies its text as the title.
 * For the express video activity, it finds the express view field by reflection and copies fields
 * from its creative JSON through applyCreativeJson. Either way, the ad unit is then pushed to the
 * track holder's tracker and the unit holder's listener, each only if that holder is non-null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RewardCreativeUpdater extends RewardActivityHelper {
  public final String tag;

  public RewardCreativeUpdater(Activity activity, TrackInfoHolder trackInfoHolder, AdUnitInfoHolder adUnitInfoHolder) {
    super(activity, trackInfoHolder, adUnitInfoHolder);
    tag = "CRVUpdate";
  }

  // Reads the creative JSON from the express view's superclass via reflection.
  public static void applyCreativeJson(Object expressView, AdContentInfo adContentInfo) {
    LogUtil.d("CRVUpdate", "the classname is " + expressView.getClass().getSuperclass().getName());
    try {
      // The creative JSON method is looked up on the express view's superclass, not its own class;
      // getDeclaredMethod can return a non-public method, hence setAccessible.
      Method getCreativeJson = expressView.getClass().getSuperclass().getDeclaredMethod("getCreativeJson");
      if (getCreativeJson != null) {
        getCreativeJson.setAccessible(true);
        Object creativeJsonObj = getCreativeJson.invoke(expressView);
        // Any result other than a JSONObject leaves adContentInfo unchanged.
        if (creativeJsonObj instanceof JSONObject) {
          JSONObject creativeJson = (JSONObject)creativeJsonObj;
          // Missing keys still overwrite earlier values with optString's fallback rather than
          // being skipped.
          String title = creativeJson.optString("title");
          adContentInfo.setTitle(title);
          String description = creativeJson.optString("description");
          adContentInfo.setBody(description);
          String source = creativeJson.optString("source");
          adContentInfo.setAdvertiser(source);
          String cta = creativeJson.optString("button_text");
          adContentInfo.setCallToAction(cta);
          String icon = creativeJson.optString("icon");
          adContentInfo.setIconUrl(icon);
          JSONArray image = creativeJson.optJSONArray("image");

          // Only the first image entry's url is used; a missing or empty array leaves the image
          // URL as it was.
          if (image != null && image.length() > 0) {
            JSONObject imageObj = image.optJSONObject(0);
            if (imageObj != null) {
              String imageUrl = imageObj.optString("url");
              adContentInfo.setImageUrl(imageUrl);
            }
          }

          // A missing image_mode reads as 0 and, like any code not listed, maps to UNKNOWN; for
          // example 5 gives VIDEO and 3 gives LARGE_IMAGE.
          int contentMode = creativeJson.optInt("image_mode");

          AdContentInfo.ContentType contentType;
          switch (contentMode) {
            case 5:
              contentType = AdContentInfo.ContentType.VIDEO;
              break;
            case 16:
              contentType = AdContentInfo.ContentType.SMALL_IMAGE_VERTICAL;
              break;
            case 2:
              contentType = AdContentInfo.ContentType.SMALL_IMAGE;
              break;
            case 3:
              contentType = AdContentInfo.ContentType.LARGE_IMAGE;
              break;
            case 4:
              contentType = AdContentInfo.ContentType.GROUP_IMAGE;
              break;
            default:
              contentType = AdContentInfo.ContentType.UNKNOWN;
          }

          adContentInfo.setContentType(contentType);
          AdContentInfo.IsApp isApp;
          int interactionType = creativeJson.optInt("interaction_type");
          // Only interaction_type 4 marks the ad as an app; a missing value reads as 0 and gives
          // NO.
          isApp = (interactionType == 4) ? AdContentInfo.IsApp.YES : AdContentInfo.IsApp.NO;
          adContentInfo.setIsApp(isApp);
          String score = creativeJson.optString("score");
          adContentInfo.setRating(score);
          JSONObject appObj = creativeJson.optJSONObject("app");
          // App details replace the creative's title and rating only when they are non-empty, but
          // the click URL and package name are set even when empty.
          if (appObj != null) {
            String appTitle = appObj.optString("app_name");
            String appAction = appObj.optString("download_url");
            String appPackageName = appObj.optString("package_name");
            String appScore = appObj.optString("score");
            if (!TextUtils.isEmpty(appTitle)) {
              adContentInfo.setTitle(appTitle);
            }

            adContentInfo.setClickUrl(appAction);
            adContentInfo.setPkgName(appPackageName);
            if (!TextUtils.isEmpty(appScore)) {
              adContentInfo.setRating(appScore);
            }
          }
        }
      }
    } catch (Exception | Error e) {
      // Any failure here, including Errors, is printed and swallowed, so fields set before the
      // failure keep their new values.
      e.printStackTrace();
    }
  }

  @Override
  public final void updateContentInfo() {

    // The activity's class name alone decides which path runs; any other activity gets no update.
    String className = this.activity.getClass().getName();
    if ("com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity".equals(className)) {
      try {
        if (this.activity != null) {
          List<View> viewList = ViewTreeUtils.getAllChildren(this.activity.getWindow().getDecorView());

          for (View view : viewList) {
            // A view counts only if it is a visible TextView whose id matches one of two resource
            // names looked up on the activity; the ids are looked up again for each view.
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE && (view.getId() == ResourceIdUtils.getId(this.activity, "tt_reward_ad_appname") || view.getId() == ResourceIdUtils.getId(this.activity, "tt_reward_ad_appname_backup"))) {
              TextView textView = ((TextView) view);
              String title = textView.getText().toString();
              LogUtil.d("CRVUpdate", "desc is " + title);
              // An empty title keeps the scan going; the first non-empty one is applied to both
              // holders and ends the method.
              if (!TextUtils.isEmpty(title)) {
                if (this.trackHolder != null) {
                  this.trackHolder.adUnit.getAdContentInfo().setTitle(title);
                  this.trackHolder.tracker.updateTrackInfo(this.trackHolder.adUnit);
                }

                if (this.unitHolder != null) {
                  this.unitHolder.adUnit.getAdContentInfo().setTitle(title);
                  this.unitHolder.listener.updateAdUnitInfo(this.unitHolder.adUnit);
                }

                return;
              }
            }
          }
        }
      } catch (Exception ex) {

      }

    } else if ("com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity".equals(className)) {

      try {
        Class<?> activityClass = Class.forName("com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity");
        if (activityClass != null) {
          Field targetField = null;

          if (this.activity != null) {
            // Only the activity's own declared fields are searched, not inherited ones, and the
            // first field whose type has either express view class name is taken.
            Field[] fields = this.activity.getClass().getDeclaredFields();
            int count = fields.length;

            for (int i = 0; i < count; ++i) {
              Field f = fields[i];
              if (f.getType().getName().equals("com.bytedance.sdk.openadsdk.core.fullrewardexpress.FullRewardExpressView")
                  || f.getType().getName().equals("com.bytedance.sdk.openadsdk.component.reward.view.FullRewardExpressView")) {
                targetField = f;
                break;
              }
            }
          }

          // With no matching field there is nothing to read, so no holder is updated.
          if (targetField == null) {
            return;
          }

          // setAccessible lets a non-public field be read.
          targetField.setAccessible(true);
          Object expressView = targetField.get(this.activity);
          if (expressView == null) {
            LogUtil.d("CRVUpdate", "express view is null");
            return;
          }

          if (this.trackHolder != null) {
            // applyCreativeJson runs once for each holder because each holder has its own ad unit
            // and content info.
            applyCreativeJson(expressView, this.trackHolder.adUnit.getAdContentInfo());
            LogUtil.d("CRVUpdate", "the info is " + this.trackHolder.adUnit.getAdContentInfo());
            this.trackHolder.tracker.updateTrackInfo(this.trackHolder.adUnit);
          }

          if (this.unitHolder != null) {
            applyCreativeJson(expressView, this.unitHolder.adUnit.getAdContentInfo());
            this.unitHolder.listener.updateAdUnitInfo(this.unitHolder.adUnit);
          }
        }
      } catch (ClassNotFoundException e) {
        // Load failures are printed, while access failures are dropped silently; in both cases no
        // holder is updated.
        e.printStackTrace();
      } catch (IllegalAccessException e) {

      }
    }
  }
}
