/*
 * Runnable that builds a ConfigHttpRequest to the server base URL plus "/getConfiguration.do",
 * with the stored params and callback, and executes it on whichever thread runs the task.
 */
package unnamed;

import java.util.Map;

public class ConfigFetchTask implements Runnable {

    public final Map params;
    public final ConfigFetcher owner;
    public final ConfigListener callback;

    public ConfigFetchTask(final ConfigFetcher owner, final Map params, final ConfigListener callback) {
        this.owner = owner;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        final ConfigHttpRequest request = new ConfigHttpRequest(this.params, this.callback, ServerConfig.getBaseUrl() + "/getConfiguration.do");
        request.execute();
    }
}
