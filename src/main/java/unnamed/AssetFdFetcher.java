/*
 * Opens an asset as a ParcelFileDescriptor for the AssetLoader base class. loadData asks the
 * AssetManager for an asset file descriptor and returns its parcel descriptor, closeData closes
 * that descriptor, and getDataClass reports the type produced.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;

import java.io.IOException;

/**
 * Fetches a {@link ParcelFileDescriptor} for an asset path.
 */
public class AssetFdFetcher extends AssetLoader<ParcelFileDescriptor> {

  public AssetFdFetcher(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  @Override
  public ParcelFileDescriptor loadData(AssetManager assetManager, String path) throws IOException {
    // openFd throws IOException when the asset cannot be opened as a descriptor, for example when
    // it is stored compressed, and the exception reaches the caller unchanged.
    AssetFileDescriptor afd = assetManager.openFd(path);
    return afd.getParcelFileDescriptor();
  }

  @Override
  public void closeData(ParcelFileDescriptor data) throws IOException {
    // Only the parcel descriptor is closed, because loadData keeps no reference to the
    // AssetFileDescriptor.
    data.close();
  }

  @Override
  @NonNull
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }
}
