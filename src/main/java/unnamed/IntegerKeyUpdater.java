package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A {@link unnamed.CacheOption.KeyUpdater} that updates a message digest with the given bytes and integer.
 */
public class IntegerKeyUpdater implements CacheOption.KeyUpdater<Integer> {
    public final ByteBuffer buffer = ByteBuffer.allocate(4);

    public IntegerKeyUpdater() {
    }

    @Override
    public void update(byte[] arr, Integer num, MessageDigest messageDigest) {
        // A null value leaves the digest untouched, and the key bytes are not added either.
        if (num == null) {
            return;
        }
        messageDigest.update(arr);
        // The buffer is shared between calls, so position and put must not interleave across
        // threads.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putInt(num.intValue()).array());
        }
    }
}
