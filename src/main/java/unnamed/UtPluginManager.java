package unnamed;

/**
 * The user-tracking SDK's plugin manager, which owns the plugin list.
 */
public class UtPluginManager {
}
