package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BufferedFallbackInputStream extends FilterInputStream {
    public final byte[] buffer;
    public int position;
    public int markPosition;

    public BufferedFallbackInputStream(InputStream input, byte[] buffer) {
        super(input);
        if (input == null) throw new NullPointerException();
        if (buffer == null) throw new NullPointerException();
        this.buffer = buffer;
    }

    // buffered byte / position从0递增到buffer.length
    public final int readBufferedByte() {
        if (position >= buffer.length) return -1;
        return buffer[position++] & 0xFF;
    }

    @Override
    public void mark(int readlimit) {
        if (in.markSupported()) {
            super.mark(readlimit);
            markPosition = position;
        }
    }

    // 返回0~255，全部读完时返回-1
    // 先调用真实stream，读完后，读存在内存中的buffer
    @Override
    public int read() throws IOException {
        int read = in.read();
        if (read != -1) return read;
        return readBufferedByte();
    }

    @Override
    public void reset() throws IOException {
        if (!in.markSupported()) throw new IOException("mark is not supported");
        in.reset();
        position = markPosition;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int readSize) throws IOException {
        int numRead = in.read(buffer, offset, readSize);

        if (numRead != -1) {
            return numRead;
        }

        if (readSize == 0) {
            return 0;
        }

        int c = 0;
        while (c < readSize) {
            int oneRead = readBufferedByte();
            if (oneRead == -1) break;
            buffer[offset + c++] = (byte) oneRead;
        }

        return c > 0 ? c : -1;
    }
}
