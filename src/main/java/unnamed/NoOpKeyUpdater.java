/*
 * A key updater that adds nothing to the digest, whatever bytes and key it is given.
 */
package unnamed;

import java.security.MessageDigest;

public class NoOpKeyUpdater  implements CacheOption.KeyUpdater<Object> {
    @Override
    public void update(byte[] arr, Object key, MessageDigest messageDigest) {}
}
