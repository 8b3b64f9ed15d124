/*
 * Decodes an InputStream into an animated GifDrawable. handles accepts the stream only when
 * animation is not disabled and the header parsers report a GIF. decode then buffers the whole
 * stream into a byte array and gives a ByteBuffer over it to the byte-buffer GIF decoder, so both
 * stream decoders share one decoding path. Only handles uses the array pool, for header sniffing.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 将一个原始{@code InputStream}解码为一个动画{@link GifDrawable}。
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder,
                            ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options)
            throws IOException {
        // The option is checked first, so a request with animation disabled never reads the stream
        // header.
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(@NonNull InputStream source,
                                         int width, int height, @NonNull Options options)
            throws IOException {
        byte[] data = readStream(source);
        // A read failure returns null instead of throwing, so the decoder reports no resource.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferDecoder.decode(byteBuffer, width, height, options);
    }

    /**
     * Reads to end of stream at most 16 KB per call into a buffer that starts at 16 KB and grows;
     * the whole payload sits in memory, e.g. a 40 KB GIF needs at least three reads.
     */
    public static byte[] readStream(InputStream is) {
        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream(16384 /* 16kb */);
        try {
            byte[] buffer = new byte[16384];
            int read;
            while ((read = is.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            // The error is logged only when WARN is loggable for this tag; closing the stream is
            // left to the caller.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }
}
