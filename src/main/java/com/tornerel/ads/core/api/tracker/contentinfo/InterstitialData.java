/*
 * Content info for interstitial ads; it adds nothing to the base fields.
 */
package com.tornerel.ads.core.api.tracker.contentinfo;

public class InterstitialData extends AdContentInfo {
}
