package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import w.WebActivity;

public class HeaderCallback implements Callback {

    public final WebActivity activity;

    public HeaderCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        Log.i(StringDecoder.decode(""), e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            int result = response.code();
            String headerValue = response.header(StringDecoder.decode(""));
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + result + StringDecoder.decode("") + headerValue);
            if (headerValue == null) {
                Headers headers = response.headers();
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + headers);
            }

            if (result == 304) {
                WebActivity.finishAsync(activity);
            } else if (result == 200) {
                String bodyString = response.body().string();
                WebActivity.writeText(activity, bodyString);
                if (headerValue != null) {
                    TokenStore.getInstance(WebActivity.getContext(activity)).put(WebActivity.getKey(activity), headerValue);
                }
                WebActivity.finishAsync(activity);
            } else {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        } finally {
            // Every answer's body is closed, so its connection is given back.
            response.close();
        }
    }
}
