package com.tornerel.ads.core.internal.bid;

/**
 * Tells a header-bidding line item it won, and the price it beat.
 */
public class BidWinNotice {
    public enum WinType {BID}

    public final WinType winType;
    public float beatPrice;

    public BidWinNotice(WinType winType) {
        this.winType = winType;
    }

    public static BidWinNotice Builder(WinType winType) {
        return new BidWinNotice(winType);
    }

    public BidWinNotice setBeatPrice(float beatPrice) {
        this.beatPrice = beatPrice;
        return this;
    }

    public BidWinNotice build() {
        return this;
    }
}
