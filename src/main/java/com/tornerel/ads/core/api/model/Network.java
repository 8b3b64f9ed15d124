/*
 * Ad networks with the numeric ids they are known by, numbered one to five in declaration order.
 */
package com.tornerel.ads.core.api.model;

public enum Network {
    TOUTIAO(1), KUAISHOU(2), GDT(3), MINTEGRAL(4), MARKETPLACE(5);

    public final int networkId;

    Network(int networkId) {
        this.networkId = networkId;
    }

    public int getNetworkId() {
        return networkId;
    }
}
