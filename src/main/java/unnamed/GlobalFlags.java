package unnamed;

/**
 * A single static mutable flag shared across the process, starting false.
 */
public final class GlobalFlags {
    public static boolean enabled = false;
}
