package unnamed;

import java.io.IOException;

/**
 * Data that can be rewound to its start before each decode attempt.
 */
public interface RewindableData<T> {
    T rewindAndGet() throws IOException;
}
