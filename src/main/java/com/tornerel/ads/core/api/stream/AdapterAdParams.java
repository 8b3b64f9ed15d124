package com.tornerel.ads.core.api.stream;

/**
 * What an ad stream loads its ads with: the ad unit id.
 */
public class AdapterAdParams {
    public final String adUnitId;

    public AdapterAdParams(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
