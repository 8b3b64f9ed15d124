package unnamed;

/**
 * The machine-readable error of a {@link RequestException}.
 */
public class ErrorCode {
}
