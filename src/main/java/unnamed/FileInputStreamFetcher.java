/*
 * Opens a file as a FileInputStream, closes such a stream when asked and reports InputStream as
 * its data type, for a file data loader.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileInputStreamFetcher  implements FileDataLoader.Opener<InputStream> {

    @Override
    public void close(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @Override
    public InputStream open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
