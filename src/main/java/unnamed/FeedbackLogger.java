package unnamed;

/**
 * The feedback SDK's event log holder.
 */
public class FeedbackLogger {
}
