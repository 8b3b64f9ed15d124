// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// fresh builders of the request messages.
package com.sigmob.sdk.base.common;

import com.sigmob.sdk.base.models.sigdsp.pb.AdSlot;
import com.sigmob.sdk.base.models.sigdsp.pb.App;
import com.sigmob.sdk.base.models.sigdsp.pb.BidRequest;
import com.sigmob.sdk.base.models.sigdsp.pb.Device;
import com.sigmob.sdk.base.models.sigdsp.pb.DeviceId;
import com.sigmob.sdk.base.models.sigdsp.pb.Network;

/**
 * Each method returns a new, empty builder for one request message; nothing is shared between
 * calls.
 */
public class ProtoBuilders {
    public static App.Builder appBuilder() {
        return new App.Builder();
    }

    public static Device.Builder deviceBuilder() {
        return new Device.Builder();
    }

    public static DeviceId.Builder deviceIdBuilder() {
        return new DeviceId.Builder();
    }

    public static Network.Builder networkBuilder() {
        return new Network.Builder();
    }

    public static AdSlot.Builder adSlotBuilder() {
        return new AdSlot.Builder();
    }

    public static BidRequest.Builder bidRequestBuilder() {
        return new BidRequest.Builder();
    }
}
