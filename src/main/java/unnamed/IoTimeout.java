package unnamed;

/**
 * The timeout of an {@link IoSource}.
 */
public class IoTimeout {
}
