package unnamed;

/**
 * Names the time unit of an ad config's one-letter type code ("m", "h", "d").
 */
public class AdTypeHelper {
    public static String describeUnit(String type) {
        switch (type) {
            case "m": return "minute";
            case "h": return "hour";
            case "d": return "day";
            default: return type;
        }
    }
}
