/*
 * Ad formats, each with a display name equal to its constant name.
 */
package com.tornerel.ads.core.api.model;

public enum AdType {
    Banner("Banner"), Native("Native"), FeedList("FeedList"), Interstitial("Interstitial"),
    RewardedVideo("RewardedVideo"), Splash("Splash"), MixView("MixView"), MixFullScreen("MixFullScreen");

    public final String name;

    AdType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The ad_type value of the ad-unit config; unknown names give null.
     */
    public static AdType fromName(String name) {
        // Compares case-insensitively, so "banner" and "BANNER" both give Banner; a null name
        // matches nothing and gives null.
        for (AdType type : values()) {
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
