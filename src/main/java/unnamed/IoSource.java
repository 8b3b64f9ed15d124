package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes that reads into a buffer.
 */
public interface IoSource extends Closeable {
    /** Reads at most byteCount bytes into sink; returns the count read, or -1 at the end. */
    long read(IoBuffer sink, long byteCount) throws IOException;

    @Override
    void close() throws IOException;

    IoTimeout getTimeout();
}
