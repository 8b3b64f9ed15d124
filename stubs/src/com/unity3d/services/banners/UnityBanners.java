// Stand-in for the Unity Ads SDK (com.unity3d), which no registry serves: the one banner listener.
// The stand-in serves no banners.
package com.unity3d.services.banners;

public class UnityBanners {
    public static IUnityBannerListener sListener;

    public static void setBannerListener(IUnityBannerListener listener) {
        sListener = listener;
    }
}
