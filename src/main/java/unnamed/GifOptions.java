package unnamed;

/**
 * Options read by the GIF decoders.
 */
public final class GifOptions {
    public static final CacheOption<Boolean> DISABLE_ANIMATION =
            new CacheOption<>("unnamed.GifOptions.DisableAnimation", false);
}
