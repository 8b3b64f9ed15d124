package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Writes fields of the tagged binary wire format. Each field starts with a head byte: the type in
 * the low four bits and the tag in the high four (tag 15 means the tag follows in the next byte).
 */
public class WireOutputStream {
    private ByteBuffer buf = ByteBuffer.allocate(128);
    public String encoding = "GBK";

    private void reserve(int n) {
        if (buf.remaining() < n) {
            ByteBuffer bigger = ByteBuffer.allocate((buf.capacity() + n) * 2);
            bigger.put(buf.array(), 0, buf.position());
            buf = bigger;
        }
    }

    public void writeHead(int type, int tag) {
        reserve(2);
        if (tag < 15) {
            buf.put((byte) (type | tag << 4));
        } else {
            buf.put((byte) (type | 0xF0));
            buf.put((byte) tag);
        }
    }

    /** A string of up to 255 bytes has a one-byte length, a longer one a four-byte length. */
    public void write(String s, int tag) {
        byte[] bytes;
        try {
            bytes = s.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            bytes = s.getBytes();
        }
        reserve(bytes.length + 7);
        if (bytes.length > 255) {
            writeHead(WireInputStream.STRING4, tag);
            buf.putInt(bytes.length);
        } else {
            writeHead(WireInputStream.STRING1, tag);
            buf.put((byte) bytes.length);
        }
        buf.put(bytes);
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(buf.array(), buf.position());
    }
}
