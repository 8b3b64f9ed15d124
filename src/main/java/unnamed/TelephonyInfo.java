/*
 * Adds the carrier name, the network operator code as mcc_mnc, and a udid to a JSON object using
 * the system TelephonyManager. The udid comes from DeviceIdUtil when the DeviceIdSource asks for
 * the system id, and from the source's custom value otherwise.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

/**
 * Collect telephony info.
 */
public class TelephonyInfo extends DeviceInfo {

    public final DeviceIdSource deviceIdSource;

    public final Context context;

    public TelephonyInfo(Context context, final DeviceIdSource deviceIdSource) {
        super(true, false);
        this.context = context;
        this.deviceIdSource = deviceIdSource;
    }

    @Override
    public boolean fillTelephonyInfo(JSONObject json) {
        TelephonyManager telephonyManager =
                (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service it returns false and writes nothing. Any exception from the
        // manager or the puts is reported and also gives false, possibly after some keys were
        // already written.
        if (telephonyManager != null) {
            try {
                JsonPutter.put(json, "carrier", telephonyManager.getNetworkOperatorName());
                JsonPutter.put(json, "mcc_mnc", telephonyManager.getNetworkOperator());
                JsonPutter.put(json, "udid",
                        deviceIdSource.useSystemUdid() ? DeviceIdUtil.getUdid(telephonyManager)
                                : deviceIdSource.getCustomUdid());
                return true;
            } catch (Exception e) {
                ErrorReporter.report(e);
                return false;
            }
        }
        return false;
    }
}
