/*
 * Works out an image's type by handing one stream to a list of parsers in order; the first answer
 * other than UNKNOWN is returned.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Asks each parser in turn for the image type of a stream and rewinds the stream after each try.
 */
public final class ImageHeaderParserUtils {
    /**
     * Each parser may read up to 5 MiB past the mark; reading further can make reset fail.
     */
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
                                                      ArrayPool arrayPool) throws IOException {
        // A null stream gives UNKNOWN without asking any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Mark and reset need support, so such a stream is read through a local
        // BufferedInputStream wrapper.
        if (!is.markSupported()) {
            is = new BufferedInputStream(is);
        }
        is.mark(MARK_LIMIT);
        for (ImageHeaderParser parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Runs in finally, so a parser that throws or returns a type still leaves the
                // stream back at the mark.
                is.reset();
            }
        }
        // Also the result for an empty parser list.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
