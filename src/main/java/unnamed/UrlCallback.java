package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import w.WebActivity;

/**
 * The server answered: the page itself is asked for next, with the token kept for it.
 */
public class UrlCallback implements Callback {

    public final WebActivity activity;

    public UrlCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.i(StringDecoder.decode(""), String.valueOf(e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
        WebActivity.requestWithToken(activity);
    }
}
