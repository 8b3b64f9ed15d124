/*
 * Loads native ads for one ad place. The constructor builds the SDK adapter and a NativeRequester
 * that reports back to this loader, and load passes each request straight through. On success,
 * each returned item is wrapped in a NativeAdWrapper with two adapter fields and delivered as
 * NativeAdData; failures are forwarded unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader implements NativeRequester.RequestListener {

    public NativeRequester requester;
    public Callback listener;
    public com.baidu.mobads.production.c.c nativeAdapter;

    public NativeAdLoader(Context context, String adPlaceId, Callback listener) {
        nativeAdapter = new com.baidu.mobads.production.i.a(context, adPlaceId);
        this.listener = listener;
        // The adapter is created first because the requester takes it as an argument.
        requester = new NativeRequester(context, adPlaceId, this, nativeAdapter);
    }


    public void load(NativeAdRequest request){
        requester.load(request);
    }


    @Override
    public void onNativeLoad(List<NativeAdItem> ads) {

        List<NativeAdData> resList = new ArrayList<NativeAdData>();
        for (int idx = 0; idx < ads.size(); idx++) {
            NativeAdWrapper wrapper = new NativeAdWrapper(ads.get(idx),
                    nativeAdapter.d, nativeAdapter.h);
            resList.add(wrapper);
        }

        // Called even when no ads came back, in which case the callback gets an empty list.
        listener.onSuccess(resList);
    }

    @Override
    public void onNativeFail(LoadError error) {
        listener.onFail(error);
    }


    public interface Callback{

        void onSuccess(List<NativeAdData> ads);
        void onFail(LoadError error);

    }

}
