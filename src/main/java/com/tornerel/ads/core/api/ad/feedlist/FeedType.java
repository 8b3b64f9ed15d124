/*
 * The feed styles usable as keys of MultiStyleNativeAdLayout; LARGE_IMAGE is the only one.
 */
package com.tornerel.ads.core.api.ad.feedlist;

public enum FeedType {
    LARGE_IMAGE
}
