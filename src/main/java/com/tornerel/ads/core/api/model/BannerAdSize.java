/*
 * Banner sizes: three with their width and height in the name, plus SMART_BANNER.
 */
package com.tornerel.ads.core.api.model;

public enum BannerAdSize {
    BANNER_320_50, BANNER_300_250, BANNER_728_90, SMART_BANNER
}
