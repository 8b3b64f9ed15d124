package unnamed;

/**
 * The feedback SDK's entry in the SDK registry.
 */
public class FeedbackSdkCallback {
}
