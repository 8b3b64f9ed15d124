package unnamed;

import java.util.Map;

/**
 * How long a fetched ad-unit config stays valid, and the parameters of the request.
 */
public class ConfigPolicy {
    public final long validPeriod;
    public final Map<String, String> requestParams;

    public ConfigPolicy(long validPeriod, Map<String, String> requestParams) {
        this.validPeriod = validPeriod;
        this.requestParams = requestParams;
    }

    public long getValidPeriod() {
        return validPeriod;
    }

    public Map<String, String> getRequestParams() {
        return requestParams;
    }
}
