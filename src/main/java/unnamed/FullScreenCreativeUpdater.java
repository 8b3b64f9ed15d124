/*
 * Fills in ad content details for two full-screen video activities of the ad SDK, choosing the
 * branch by the running activity's class name. The express branch finds the express view by
 * reflection, reads its creative JSON and copies the fields into each holder's content info. The
 * plain branch takes a visible app-name TextView's text as the title. After each update the
 * tracker or listener is notified. Lookup failures end the update with a printed trace or
 * silently, rather than propagating.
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

import org.json.JSONArray;
import org.json.JSONObject;

public final class FullScreenCreativeUpdater extends RewardActivityHelper {

    public FullScreenCreativeUpdater(Activity activity, TrackInfoHolder trackInfo, AdUnitInfoHolder adUnit) {
        super(activity, trackInfo, adUnit);
    }

    @Override
    public final void updateContentInfo() {
        // Any other activity class matches neither branch and leaves all info unchanged.
        String activityName = activity.getClass().getName();

        if ("com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity".equals(activityName)) {
            try {
                // A missing SDK class throws ClassNotFoundException, which is caught below and
                // only printed.
                Class<?> clazz = Class.forName("com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity");
                if (clazz != null) {
                    // find the express ad view field by its type name
                    Field field = null;
                    if (activity != null) {
                        // getDeclaredFields covers only the activity's own class, not its
                        // superclasses. The first field whose type matches either of the two
                        // accepted package paths is taken.
                        for (Field declaredField : activity.getClass().getDeclaredFields()) {
                            if (declaredField.getType().getName().equals("com.bytedance.sdk.openadsdk.core.fullrewardexpress.FullRewardExpressView") || declaredField.getType().getName().equals("com.bytedance.sdk.openadsdk.component.reward.view.FullRewardExpressView")) {
                                field = declaredField;
                                break;
                            }
                        }
                    }
                    if (field == null) return;

                    // setAccessible lets a private field be read; an IllegalAccessException from
                    // get is caught below and ignored.
                    field.setAccessible(true);
                    Object expressView = field.get(activity);

                    if (expressView == null) {
                        LogUtil.d("CISUpdate", "express view is null");
                        return;
                    }

                    // Each holder is filled and notified independently, and either may be null.
                    // When both exist, the same creative values are written to both.
                    if (trackHolder != null) {
                        // Content info is filled before updateTrackInfo, so the tracker receives
                        // the new values.
                        applyCreativeInfo(expressView, trackHolder.adUnit.getAdContentInfo());
                        trackHolder.tracker.updateTrackInfo(trackHolder.adUnit);
                    }
                    if (unitHolder != null) {
                        applyCreativeInfo(expressView, unitHolder.adUnit.getAdContentInfo());
                        unitHolder.listener.updateAdUnitInfo(unitHolder.adUnit);
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
            }
        } else if ("com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity".equals(activityName)) {
            try {
                if (activity == null) return;
                // read the app name from the visible title view
                String desc = "";
                View decorView = activity.getWindow().getDecorView();
                // Walks every descendant of the decor view. A match must be a visible TextView
                // whose id equals one of the two ids ResourceIdUtils returns for these names.
                for (View value : ViewTreeUtils.getAllChildren(decorView)) {
                    if (value instanceof TextView) {
                        if (value.getVisibility() == View.VISIBLE && (value.getId() == ResourceIdUtils.getId(activity, "tt_reward_ad_appname") || value.getId() == ResourceIdUtils.getId(activity, "tt_reward_ad_appname_backup"))) {
                            desc = ((TextView) value).getText().toString();
                            LogUtil.d("CISUpdate", "desc is " + desc);
                            // The search stops at the first non-empty match; an empty visible
                            // match is logged and the search continues.
                            if (!TextUtils.isEmpty(desc)) break;
                        }
                    }
                }

                if (!TextUtils.isEmpty(desc)) {
                    if (trackHolder != null) {
                        // Only the title changes in this branch; the other content fields keep
                        // their values.
                        trackHolder.adUnit.getAdContentInfo().setTitle(desc);
                        trackHolder.tracker.updateTrackInfo(trackHolder.adUnit);
                    }
                    if (unitHolder != null) {
                        unitHolder.adUnit.getAdContentInfo().setTitle(desc);
                        unitHolder.listener.updateAdUnitInfo(unitHolder.adUnit);
                    }

                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Calls a getCreativeJson method declared on the view's direct superclass. A view with a
     * different hierarchy throws NoSuchMethodException, which is printed and leaves the info
     * untouched. A non-JSONObject result changes nothing.
     */
    public static void applyCreativeInfo(Object object, AdContentInfo adContentInfo) {
        String classname = object.getClass().getSuperclass().getName();
        LogUtil.d("CISUpdate", "the classname is " + classname);
        try {
            Method getCreativeJson = object.getClass().getSuperclass().getDeclaredMethod("getCreativeJson");
            if (getCreativeJson != null) {
                getCreativeJson.setAccessible(true);

                Object creativeInfo = getCreativeJson.invoke(object);
                if (creativeInfo instanceof JSONObject) {
                    JSONObject creativeJson = (JSONObject) creativeInfo;
                    // optString returns its default for a missing key, so an absent field
                    // overwrites the earlier value rather than keeping it.
                    adContentInfo.setTitle(creativeJson.optString("title"));
                    adContentInfo.setBody(creativeJson.optString("description"));
                    adContentInfo.setAdvertiser(creativeJson.optString("source"));
                    adContentInfo.setCallToAction(creativeJson.optString("button_text"));
                    adContentInfo.setIconUrl(creativeJson.optString("icon"));

                    JSONArray images = creativeJson.optJSONArray("image");
                    if (images != null && images.length() > 0) {
                        // Only the first image's url is used; a missing or empty array leaves the
                        // image URL as it was.
                        JSONObject jsonObject = images.optJSONObject(0);
                        if (jsonObject != null) {
                            adContentInfo.setImageUrl(jsonObject.optString("url"));
                        }
                    }

                    AdContentInfo.ContentType contentType = AdContentInfo.ContentType.UNKNOWN;
                    // optInt gives 0 for a missing mode, and any code not listed, such as 0 or 1,
                    // stays UNKNOWN; for example, 5 maps to VIDEO.
                    int type = creativeJson.optInt("image_mode");
                    switch (type) {
                        case 2:
                            contentType = AdContentInfo.ContentType.SMALL_IMAGE;
                            break;
                        case 3:
                            contentType = AdContentInfo.ContentType.LARGE_IMAGE;
                            break;
                        case 4:
                            contentType = AdContentInfo.ContentType.GROUP_IMAGE;
                            break;
                        case 5:
                            contentType = AdContentInfo.ContentType.VIDEO;
                            break;
                        case 16:
                            contentType = AdContentInfo.ContentType.SMALL_IMAGE_VERTICAL;
                            break;
                    }
                    adContentInfo.setContentType(contentType);

                    // Only an interaction_type of 4 gives YES; any other value, including a
                    // missing one read as 0, gives NO.
                    adContentInfo.setIsApp(creativeJson.optInt("interaction_type") == 4 ? AdContentInfo.IsApp.YES : AdContentInfo.IsApp.NO);
                    adContentInfo.setRating(creativeJson.optString("score"));

                    // A non-empty app_name replaces the title and a non-empty app score replaces
                    // the rating, while the click URL and package name are set even when empty.
                    JSONObject appJson = creativeJson.optJSONObject("app");
                    if (appJson != null) {
                        String app_name = appJson.optString("app_name");
                        String download_url = appJson.optString("download_url");
                        String package_name = appJson.optString("package_name");
                        String score = appJson.optString("score");

                        if (!TextUtils.isEmpty(app_name)) {
                            adContentInfo.setTitle(app_name);
                        }
                        adContentInfo.setClickUrl(download_url);
                        adContentInfo.setPkgName(package_name);
                        if (!TextUtils.isEmpty(score)) {
                            adContentInfo.setRating(score);
                        }
                    }

                }
            }
        } catch (Exception | Error e) {
            // Catching Error as well keeps failures such as a missing class in the reflected code
            // from leaving this method.
            e.printStackTrace();
        }
    }


}
