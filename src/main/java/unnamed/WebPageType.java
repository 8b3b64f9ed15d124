package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The web pages the app shows: each lives on the server under /h5/ and is kept on the device once
 * fetched.
 */
public enum WebPageType {
    LINKED;

    public String getName() {
        return name();
    }

    public String getUrl(Context context) {
        return ApiUrls.baseUrl + "/h5/" + name().toLowerCase(Locale.US) + ".html";
    }

    public File getLocalFile(Context context) {
        return new File(context.getFilesDir(), name().toLowerCase(Locale.US) + ".html");
    }
}
