/*
 * Builder-style notice for a losing header bid: Builder and build both yield the same mutable
 * object.
 */
package com.tornerel.ads.core.internal.bid;

/**
 * Tells a header-bidding line item it lost, and the winner's price.
 */
public class BidLossNotice {
    public enum LossType {BID}

    public final LossType lossType;
    /**
     * Stays 0 until setWinnerPrice is called.
     */
    public float winnerPrice;

    public BidLossNotice(LossType lossType) {
        this.lossType = lossType;
    }

    public static BidLossNotice Builder(LossType lossType) {
        return new BidLossNotice(lossType);
    }

    public BidLossNotice setWinnerPrice(float winnerPrice) {
        this.winnerPrice = winnerPrice;
        return this;
    }

    public BidLossNotice build() {
        return this;
    }
}
