package unnamed;

/**
 * A claim of a reward; its ClaimCallback holds it as the owner of the request.
 */
public class ClaimTask {
}
