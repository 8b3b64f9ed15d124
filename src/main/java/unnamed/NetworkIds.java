package unnamed;

import com.tornerel.ads.core.api.model.Network;

public final class NetworkIds {
    public static final int toutiaoNetworkId = Network.TOUTIAO.getNetworkId();
    public static final int kuaishouNetworkId = Network.KUAISHOU.getNetworkId();
    public static final int gdtNetworkId = Network.GDT.getNetworkId();
    public static final int mintegralNetworkId = Network.MINTEGRAL.getNetworkId();
    public static final int marketplaceNetworkId = Network.MARKETPLACE.getNetworkId();

    public static boolean isTrackedStatus(int status) {
        return (status == 2 || status == 4);
    }

    public static boolean isTrackedStatusForNetwork(int networkId, int status) {
        if (networkId == toutiaoNetworkId) return (status == 2 || status == 4);
        if (networkId == gdtNetworkId) return (status == 2 || status == 4);
        if (networkId == kuaishouNetworkId) return (status == 2 || status == 4);
        if (networkId == mintegralNetworkId) return (status == 2 || status == 4);
        if (networkId == marketplaceNetworkId) return (status == 2 || status == 4);
        return false;
    }
}
