/*
 * Output stream that exposes its written bytes through buffer() and size(); close() passes any
 * IOException to ExceptionUtil instead of declaring it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class BufferOutput extends OutputStream {
    public abstract PooledBytes buffer();

    public abstract int size();

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            ExceptionUtil.propagate(e);
            throw null;
        }
    }
}
