package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** The tagged binary wire format: a string field and the packet codec's table map. */
public class WireFormatTest {

    private static String roundTrip(String value) {
        StringField field = new StringField();
        field.value = value;
        WireOutputStream out = new WireOutputStream();
        field.writeTo(out);
        WireInputStream in = new WireInputStream();
        in.wrap(out.toByteArray());
        StringField back = (StringField) field.newInit();
        back.readFrom(in);
        return back.value;
    }

    @Test
    public void stringFieldRoundTrips() {
        assertEquals("", roundTrip(""));
        assertEquals("答题 quiz", roundTrip("答题 quiz"));
        char[] longText = new char[300];
        Arrays.fill(longText, 'x');
        assertEquals(new String(longText), roundTrip(new String(longText)));
    }

    @Test(expected = IllegalStateException.class)
    public void missingRequiredStringFieldFails() {
        WireInputStream in = new WireInputStream();
        in.wrap(new byte[0]);
        new StringField().readFrom(in);
    }

    @Test
    public void packetCodecDecodesItsTables() {
        // {"req": {"body": [1, 2, 3]}}: map (tag 0) of string (tag 0) to map (tag 1) of string
        // (tag 0) to a byte list (tag 1), each map led by its size as a one-byte int at tag 0.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0x08);
        b.write(0x00);
        b.write(1);
        write(b, "req", 0);
        b.write(0x18);
        b.write(0x00);
        b.write(1);
        write(b, "body", 0);
        b.write(0x1D);
        b.write(0x00);
        b.write(0x00);
        b.write(3);
        b.write(1);
        b.write(2);
        b.write(3);

        PacketCodec codec = new PacketCodec();
        codec.setEncoding("UTF-8");
        codec.decode(b.toByteArray());
        assertArrayEquals(new byte[]{1, 2, 3}, codec.tables.get("req").get("body"));
    }

    private static void write(ByteArrayOutputStream b, String s, int tag) {
        WireOutputStream out = new WireOutputStream();
        out.write(s, tag);
        byte[] bytes = out.toByteArray();
        b.write(bytes, 0, bytes.length);
    }
}
