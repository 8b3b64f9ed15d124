/*
 * Only available() differs from the wrapped stream; reads are not capped at the limit, so more
 * bytes than the limit can still be read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/*
 * Delegates to the wrapped stream but reports a fixed number of available bytes.
 */
public class LimitedInputStream extends InputStream {

    public final InputStream wrapped;
    public final int limit;

    /**
     * limit is not checked; a negative value is returned by available() as it is.
     */
    public LimitedInputStream(InputStream inputStream, int limit) {
        wrapped = inputStream;
        this.limit = limit;
    }

    @Override
    public int read() throws IOException {
        return wrapped.read();
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return wrapped.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return wrapped.read(buffer, offset, length);
    }

    @Override
    public int available() {
        // Constant: with a limit of 100 it still returns 100 after 40 bytes are read, and even at
        // end of stream.
        return limit;
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public long skip(long count) throws IOException {
        return wrapped.skip(count);
    }

    @Override
    public void close() throws IOException {
        // Closing this stream closes the wrapped one too.
        wrapped.close();
    }
}
