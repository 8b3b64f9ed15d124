// Stand-in for the Baidu ad SDK (its ad view, renamed into unnamed), which no registry serves: the
// container of one ad with its settings, ad instance and listener; load() runs its load step,
// BaiduAdLoadTask, on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.json.JSONObject;

public class BaiduAdHolder extends RelativeLayout {
    public interface Listener {
        void onAdLoad(String materialType);
    }

    public final JSONObject settings;
    public final AdInstanceInfo adInstance;
    public final Listener listener;
    public com.baidu.mobads.h.b adView;

    public BaiduAdHolder(Context context, JSONObject settings, AdInstanceInfo adInstance, Listener listener) {
        super(context);
        this.settings = settings;
        this.adInstance = adInstance;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new BaiduAdLoadTask(this));
    }

    public static Listener getListener(BaiduAdHolder holder) {
        return holder.listener;
    }

    public static AdInstanceInfo getAdInstance(BaiduAdHolder holder) {
        return holder.adInstance;
    }

    public static Context getContext(BaiduAdHolder holder) {
        return holder.getContext();
    }

    public static JSONObject getAdSettings(BaiduAdHolder holder) {
        return holder.settings;
    }

    public static RelativeLayout getContainer(BaiduAdHolder holder) {
        return holder;
    }

    public static com.baidu.mobads.h.b getAdView(BaiduAdHolder holder) {
        return holder.adView;
    }

    public static void setAdView(BaiduAdHolder holder, com.baidu.mobads.h.b adView) {
        holder.adView = adView;
    }
}
