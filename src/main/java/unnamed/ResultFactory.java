/*
 * Contract for building a Long, Integer and Payload triple from a key, value, count and payload.
 */
package unnamed;

public interface ResultFactory {
    Triple<Long, Integer, Payload> create(int key, long value, int count, Payload payload);
}
