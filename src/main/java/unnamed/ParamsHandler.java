package unnamed;

import java.util.Map;

/**
 * Keeps the params last handed to it.
 */
public final class ParamsHandler {
    public static volatile Map params;

    public static void handle(Map params) {
        ParamsHandler.params = params;
    }
}
