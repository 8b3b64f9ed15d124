/*
 * Wraps a stream and counts the bytes read through it. Reaching end of stream before
 * expectedLength bytes have arrived throws an IOException.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitInputStream extends FilterInputStream {

    public int bytesRead;
    public final long expectedLength;

    @NonNull
    public static InputStream wrap(@NonNull InputStream connection, long contentLength) {
        return new LengthLimitInputStream(connection, contentLength);
    }

    public LengthLimitInputStream(@NonNull InputStream other, long expectedLength) {
        super(other);
        this.expectedLength = expectedLength;
    }


    @Override
    public synchronized int available() throws IOException {
        
        // Reports the larger of the bytes still expected and what the inner stream says. With 100
        // expected, 40 read and 10 available from the inner stream, it returns 60.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }


    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // A single-byte read counts as 1, and end of stream is passed on as -1 so the length check
        // runs.
        onBytesRead(read >= 0 ? 1 : -1);
        return read;
    }

    /**
     * Adds a non-negative count to bytesRead and returns it unchanged. A negative value is end of
     * stream, which throws only while bytes are still owed; a count of zero adds nothing and never
     * throws.
     */
    public final int onBytesRead(int read) throws IOException {
        if (read >= 0) {
            bytesRead += read;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength
                    + ", but read: " + bytesRead);
        }
        return read;
    }


    @Override
    public int read(byte[] buffer) throws IOException {
        // Delegates to the three-argument overload so each byte is counted exactly once.
        return read(buffer, 0 /*byteOffset */, buffer.length /* byteCount */);
    }


    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return onBytesRead(super.read(buffer, byteOffset, byteCount));
    }
}
