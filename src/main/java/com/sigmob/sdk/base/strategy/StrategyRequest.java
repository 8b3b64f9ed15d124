/*
 * Builds a protobuf bid request that describes the app, the device, the network and a single ad
 * slot, posts it, and turns the decoded strategy response into a list of ADStrategy objects for
 * the callback. The constructor creates the builders, getBody turns them into the encoded request,
 * parseNetworkResponse decodes the reply and records its uid, and deliverResponse or deliverError
 * reports the outcome to the listener. Empty replies, server error codes and delivery failures all
 * become an Error for onErrorResponse.
 */
package com.sigmob.sdk.base.strategy;

import android.text.TextUtils;

import com.sigmob.sdk.base.common.ProtoBuilders;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.common.utils.ClientMetadata;
import com.sigmob.sdk.base.common.utils.Preconditions;
import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.sdk.base.models.sigdsp.pb.AdSlot;
import com.sigmob.sdk.base.models.sigdsp.pb.App;
import com.sigmob.sdk.base.models.sigdsp.pb.BidRequest;
import com.sigmob.sdk.base.models.sigdsp.pb.Device;
import com.sigmob.sdk.base.models.sigdsp.pb.DeviceId;
import com.sigmob.sdk.base.models.sigdsp.pb.Network;
import com.sigmob.sdk.base.models.ssp.pb.Strategy;
import com.sigmob.sdk.base.models.ssp.pb.StrategyResponse;
import com.sigmob.volley.DefaultRetryPolicy;
import com.sigmob.volley.NetworkResponse;
import com.sigmob.volley.ParseError;
import com.sigmob.volley.Response;
import com.sigmob.volley.VolleyError;
import com.sigmob.volley.toolbox.HttpHeaderParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrategyRequest extends SigmobRequest<StrategyResponse> {
    public final StrategyManager.StrategyCallback listener;
    public final String adSlotId;
    public final int adSlotType;
    public final String userId;
    /**
     * The builders are public and only built into messages inside getBody, so changes made to them
     * after construction but before the body is produced end up in the request.
     */
    public App.Builder appBuilder;
    public Device.Builder deviceBuilder;
    public Network.Builder networkBuilder;
    public AdSlot.Builder adSlotBuilder;


    public StrategyRequest(String url, int adSlotType, String adSlotId, String userId, StrategyManager.StrategyCallback listener) {
        // Method code 1 is POST in Volley's numbering. The error listener is null because failures
        // reach the callback through deliverError.
        super(url, 1, null);
        Preconditions.NoThrow.checkNotNull(listener);

        this.adSlotId = adSlotId;
        this.listener = listener;
        this.adSlotType = adSlotType;
        this.userId = userId;

        // A 3000 ms timeout with zero retries and a backoff multiplier of 0 means each request
        // makes a single attempt.
        setRetryPolicy(new DefaultRetryPolicy(3000, 0, 0.0F));
        a(false);
        initBuilders();
    }


    private void initBuilders() {
        this.appBuilder = ProtoBuilders.appBuilder();

        this.deviceBuilder = ProtoBuilders.deviceBuilder();

        DeviceId.Builder did_builder = ProtoBuilders.deviceIdBuilder();
        // A null or empty user id leaves user_id unset rather than sending an empty string.
        if (!TextUtils.isEmpty(userId)) {
            did_builder.user_id(userId);
        }

        deviceBuilder.did(did_builder.build());

        this.networkBuilder = ProtoBuilders.networkBuilder();

        this.adSlotBuilder = ProtoBuilders.adSlotBuilder();

        // adslot_type is a repeated field, so the slot type is appended. The slot id is set only
        // when it is non-empty.
        adSlotBuilder.adslot_type.add(Integer.valueOf(adSlotType));

        if (!TextUtils.isEmpty(adSlotId)) {
            adSlotBuilder.adslot_id(adSlotId);
        }
    }


    @Override
    public Response<StrategyResponse> parseNetworkResponse(NetworkResponse networkResponse) {

        try {
            // Any decode failure, including malformed bytes, becomes a ParseError, which Volley
            // routes to deliverError, so the callback receives "600100".
            StrategyResponse resp = StrategyResponse.ADAPTER.decode(networkResponse.data);
            // The uid is stored before success is returned, so it is kept even if handling the
            // response fails later.
            ClientMetadata.getInstance().setUid(resp.uid);
            return Response.success(resp, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Throwable t) {
            return Response.error(new ParseError(t));
        }
    }


    @Override
    public String getBodyContentType() {
        return "application/octet-stream";
    }

    @Override
    public void deliverResponse(StrategyResponse response) {

        SigmobLog.d("strategy response: " + response);
        try {
            if (response.strategy != null && response.strategy.size() > 0) {
                int networkSize = response.strategy.size();

                List<ADStrategy> strategyList = new ArrayList<>(response.strategy.size());

                for (int index = 0; index < networkSize; index++) {

                    Strategy strategy = response.strategy.get(index);

                    Map<String, Object> options = new HashMap<>();

                    // The options are copied into a new map, and the appId, apiKey and placementId
                    // entries are cast to String. A value that is not a String throws
                    // ClassCastException, which the outer catch reports as "600103".
                    if (strategy.options.size() > 0) {
                        options.putAll(strategy.options);
                    }

                    String networkID = "";
                    if (options.get("appId") != null) {
                        networkID = (String) options.get("appId");
                    }

                    String strategyID = "";
                    // A null or empty channel_id leaves the strategy id as an empty string. The
                    // same empty-string default applies to the app id, key and placement id.
                    if (!TextUtils.isEmpty(strategy.channel_id)) {
                        strategyID = strategy.channel_id;
                    }

                    String appKey = "";
                    if (options.get("apiKey") != null) {
                        appKey = (String) options.get("apiKey");
                    }

                    String placementID = "";
                    if (options.get("placementId") != null) {
                        placementID = (String) options.get("placementId");
                    }

                    ADStrategy adStrategy = new ADStrategy(strategy.adapter, strategy.name, options, strategyID, networkID, appKey, placementID);

                    strategyList.add(adStrategy);
                }

                listener.onSuccess(strategyList, adSlotId);

            } else if (response.code == 0) {
                listener.onErrorResponse(adSlotId, adSlotType, new Error("600103"));
            } else {
                boolean isUnknown = true;
                for (SigmobError e : SigmobError.values()) {
                    // The decimal strings are compared, which amounts to numeric equality. A code
                    // that matches an enum constant's error code produces an Error named after
                    // that constant, and only the first match is reported.
                    if (String.valueOf(e.getErrorCode()).equalsIgnoreCase(String.valueOf(response.code))) {
                        isUnknown = false;
                        listener.onErrorResponse(adSlotId, adSlotType, new Error(e.name()));
                        break;
                    }
                }
                // For an unmatched code the Error message is the raw number, for example code 123
                // gives "123".
                if (isUnknown) {
                    SigmobLog.e(adSlotId + " ERROR_SIGMOB_STRATEGY " + response.code);
                    listener.onErrorResponse(adSlotId, adSlotType, new Error(String.valueOf(response.code)));
                }
            }
        } catch (Throwable e) {
            SigmobLog.e("strategy exception ", e);
            listener.onErrorResponse(adSlotId, adSlotType, new Error("600103"));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Every transport or parse failure maps to the same "600100", whatever its cause.
        listener.onErrorResponse(adSlotId, adSlotType, new Error("600100"));
    }


    @Override
    public byte[] getBody() {

        BidRequest bidRequest = null;

        try {
            BidRequest.Builder builder = ProtoBuilders.bidRequestBuilder();
            builder.app(appBuilder.build());
            builder.slots.add(adSlotBuilder.build());
            builder.device(deviceBuilder.build());
            builder.network(networkBuilder.build());

            // The builder's options map may be null, so one is created before the put.
            if (builder.options == null) {
                builder.options = new HashMap<>();
            }

            // The GDPR consent status is added to every request body.
            builder.options.put("gdpr_consent_status", ClientMetadata.getGdprConsentStatus());

            bidRequest = builder.build();
        } catch (Throwable e) {
            e.printStackTrace();
        }


        // When building throws, the exception is only printed, and null is returned as the body.
        if (bidRequest == null) {
            SigmobLog.e("builder Ads Post entry fail ");

            return null;
        }
        SigmobLog.d(j() + "send Bid request: " + bidRequest.toString());

        return bidRequest.encode();


    }


}
