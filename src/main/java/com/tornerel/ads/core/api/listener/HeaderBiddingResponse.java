package com.tornerel.ads.core.api.listener;

/**
 * A bid returned by a header-bidding line item.
 */
public class HeaderBiddingResponse {
    public final double ecpm;

    public HeaderBiddingResponse(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getECPM() {
        return ecpm;
    }
}
