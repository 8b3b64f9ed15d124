/*
 * Reads one field per call from a ByteBuffer, looked up by tag. Each typed reader calls find. find
 * uses skipToTag to peek at heads on a duplicate buffer and to step over earlier fields with
 * skipField. It then consumes the head, so the reader parses only the body. All reads share the
 * buffer position and the head fields, so tags have to be read in rising order: a smaller tag
 * asked after a larger one is not found.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads fields of the tagged binary wire format by tag (see {@link WireOutputStream}); fields
 * before the asked tag are skipped. A required field that is missing throws
 * IllegalStateException; a missing optional one reads as null or 0.
 */
public class WireInputStream {
    /**
     * Type codes held in the low four bits of a head byte; skipField throws on any other code.
     */
    static final int BYTE = 0, SHORT = 1, INT = 2, LONG = 3, FLOAT = 4, DOUBLE = 5, STRING1 = 6,
            STRING4 = 7, MAP = 8, LIST = 9, STRUCT_BEGIN = 10, STRUCT_END = 11, ZERO_TAG = 12,
            SIMPLE_LIST = 13;

    /**
     * Empty until wrap is called, so any read before then finds no field.
     */
    protected ByteBuffer bs = ByteBuffer.allocate(0);
    protected String serverEncoding = "GBK";
    private int headType;
    private int headTag;

    public void wrap(byte[] data) {
        bs = ByteBuffer.wrap(data);
    }

    public void setServerEncoding(String encoding) {
        this.serverEncoding = encoding;
    }

    /**
     * Returns how many bytes the head took, so a caller that peeked on a duplicate can move the
     * real buffer by the same amount. Example: 0x26 is type 6 (STRING1) with tag 2 and takes 1
     * byte. 0xF2 followed by 0x14 is type 2 (INT) with tag 20 and takes 2 bytes.
     */
    private int readHead(ByteBuffer b) {
        int x = b.get() & 0xFF;
        headType = x & 0x0F;
        headTag = x >> 4;
        if (headTag == 15) {
            headTag = b.get() & 0xFF;
            return 2;
        }
        return 1;
    }

    /** Moves to the field of the tag, before its head; false when there is none. */
    private boolean skipToTag(int tag) {
        try {
            while (bs.hasRemaining()) {
                // The head is read on a duplicate, so the position stays in front of it. The real
                // position moves past the head only when the field is skipped.
                int n = readHead(bs.duplicate());
                // Stops at a struct end or at the first tag not below the one asked for. Only an
                // exact match counts as found.
                if (headType == STRUCT_END || tag <= headTag) {
                    return headType != STRUCT_END && tag == headTag;
                }
                bs.position(bs.position() + n);
                skipField(headType);
            }
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            return false;
        }
        return false;
    }

    private void skip(int n) {
        bs.position(bs.position() + n);
    }

    /**
     * Expects the head to have been consumed already. Maps and lists read their count as a
     * required tag-0 field; a map's count is doubled because keys and values alternate. Structs
     * are skipped up to and including their end marker.
     */
    private void skipField(int type) {
        switch (type) {
            case BYTE: skip(1); break;
            case SHORT: skip(2); break;
            case INT: case FLOAT: skip(4); break;
            case LONG: case DOUBLE: skip(8); break;
            case STRING1: skip(bs.get() & 0xFF); break;
            case STRING4: skip(bs.getInt()); break;
            case MAP: case LIST: {
                int count = readInt(0, true) * (type == MAP ? 2 : 1);
                for (int i = 0; i < count; i++) {
                    readHead(bs);
                    skipField(headType);
                }
                break;
            }
            // A simple list is one element head, then a tag-0 length field, then that many raw
            // bytes.
            case SIMPLE_LIST:
                readHead(bs);
                skip(readInt(0, true));
                break;
            case STRUCT_BEGIN:
                do {
                    readHead(bs);
                    skipField(headType);
                } while (headType != STRUCT_END);
                break;
            case STRUCT_END: case ZERO_TAG: break;
            default: throw new IllegalStateException("bad field type " + type);
        }
    }

    /**
     * On success headType holds the field's type and the position sits at the body.
     */
    private boolean find(int tag, boolean required) {
        if (skipToTag(tag)) {
            readHead(bs);
            return true;
        }
        if (required) {
            throw new IllegalStateException("required field " + tag + " is missing");
        }
        return false;
    }

    /**
     * BYTE and SHORT values are read signed and widened. ZERO_TAG has no body and stands for 0. A
     * missing optional field also reads as 0.
     */
    public int readInt(int tag, boolean required) {
        if (!find(tag, required)) {
            return 0;
        }
        switch (headType) {
            case ZERO_TAG: return 0;
            case BYTE: return bs.get();
            case SHORT: return bs.getShort();
            case INT: return bs.getInt();
            default: throw new IllegalStateException("field " + tag + " is no int");
        }
    }

    public String readString(int tag, boolean required) {
        if (!find(tag, required)) {
            return null;
        }
        int len;
        if (headType == STRING1) {
            len = bs.get() & 0xFF;
        } else if (headType == STRING4) {
            len = bs.getInt();
        } else {
            throw new IllegalStateException("field " + tag + " is no string");
        }
        byte[] bytes = new byte[len];
        bs.get(bytes);
        try {
            return new String(bytes, serverEncoding);
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }

    public byte[] readBytes(int tag, boolean required) {
        if (!find(tag, required)) {
            return null;
        }
        if (headType != SIMPLE_LIST) {
            throw new IllegalStateException("field " + tag + " is no byte list");
        }
        readHead(bs);
        // The element head read just before is dropped; only the tag-0 length that follows sizes
        // the array.
        byte[] bytes = new byte[readInt(0, true)];
        bs.get(bytes);
        return bytes;
    }

    /**
     * Reads a map whose key and value types are those of the template's first entry (String,
     * byte[] or a map of the same kinds).
     */
    @SuppressWarnings("unchecked")
    public <K, V> HashMap<K, V> readMap(Map<K, V> template, int tag, boolean required) {
        HashMap<K, V> map = new HashMap<>();
        if (!find(tag, required)) {
            return map;
        }
        if (headType != MAP) {
            throw new IllegalStateException("field " + tag + " is no map");
        }
        // Only the first template entry is used to choose how keys and values are read, so the
        // template needs at least one entry.
        Map.Entry<K, V> sample = template.entrySet().iterator().next();
        int size = readInt(0, true);
        // Each key is read as tag 0 and each value as tag 1, both required. A repeated key keeps
        // the last value.
        for (int i = 0; i < size; i++) {
            K key = (K) read(sample.getKey(), 0);
            V value = (V) read(sample.getValue(), 1);
            map.put(key, value);
        }
        return map;
    }

    /**
     * Chooses the reader from the sample's runtime class; a nested map recurses with the sample
     * map as its template.
     */
    private Object read(Object sample, int tag) {
        if (sample instanceof String) {
            return readString(tag, true);
        }
        if (sample instanceof byte[]) {
            return readBytes(tag, true);
        }
        if (sample instanceof Map) {
            return readMap((Map<?, ?>) sample, tag, true);
        }
        throw new IllegalArgumentException("cannot read " + sample.getClass().getName());
    }
}
