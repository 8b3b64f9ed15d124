package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An animated GIF drawable, as produced by the GIF decoders.
 */
public abstract class GifDrawable extends Drawable {
}
