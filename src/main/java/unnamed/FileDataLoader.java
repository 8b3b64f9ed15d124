package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Loads data from files.
 */
public class FileDataLoader {
    /**
     * Opens and closes one kind of data for a file.
     */
    public interface Opener<Data> {
        Data open(File file) throws FileNotFoundException;

        void close(Data data) throws IOException;

        Class<Data> getDataClass();
    }
}
