package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * Byte-level read operations over an internal buffer, usable both as a channel and as a plain
 * source.
 */
public interface BufferedByteSource extends ReadableByteChannel, IoSource {
    /** Returns this source's internal buffer. */
    IoBuffer buffer();

    /**
     * Removes {@code byteCount} bytes from this source and writes them to
     * {@code sink}.
     */
    void readTo(IoBuffer sink, long byteCount) throws IOException;

    /** Returns true if there are no more bytes in this source. */
    boolean exhausted() throws IOException;

    /** Returns an input stream that reads from this source. */
    InputStream inputStream();

    /**
     * Removes and returns one byte; throws if the source is exhausted first.
     */
    byte readByte() throws IOException;

    byte[] readByteArray() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    /**
     * Reads two bytes with the least significant byte first.
     */
    short readShortLe() throws IOException;

    /**
     * Returns the index of the first {@code b} in this source, or {@code -1} if
     * the source is exhausted before the byte is found.
     */
    long indexOf(byte b) throws IOException;

    /**
     * Returns true if the bytes of this source starting at {@code offset} are
     * equal to {@code bytes}.
     */
    boolean rangeEquals(long offset, ImmutableBytes bytes) throws IOException;

    /**
     * Returns false instead of throwing when fewer than byteCount bytes can be buffered.
     */
    boolean request(long byteCount) throws IOException;

    /**
     * Like request, but throws when the bytes cannot be buffered.
     */
    void require(long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;

    String readUtf8(long byteCount) throws IOException;

    /** Removes all bytes from this source and returns them decoded as {@code charset}. */
    String readString(Charset charset) throws IOException;

    String readUtf8LineStrict() throws IOException;

    long readDecimalLong() throws IOException;

    /**
     * Parses hexadecimal digits into an unsigned value, so "ffffffffffffffff" yields -1.
     */
    long readHexadecimalUnsignedLong() throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    /**
     * Reads four bytes with the least significant byte first.
     */
    int readIntLe() throws IOException;

    long readLong() throws IOException;

    ImmutableBytes readByteString(long byteCount) throws IOException;

    void readFully(byte[] sink) throws IOException;
}
