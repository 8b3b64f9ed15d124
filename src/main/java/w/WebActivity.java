package w;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.io.PrintWriter;

import okhttp3.Request;

import unnamed.ApiUrls;
import unnamed.WebHttpClient;
import unnamed.LayoutIds;
import unnamed.NavBackListener;
import unnamed.PathEncoder;
import unnamed.StringDecoder;
import unnamed.TokenStore;
import unnamed.WebPageType;
import unnamed.UrlCallback;
import unnamed.HeaderCallback;
import unnamed.UrlLoadTask;
import unnamed.WebPageViewIds;

public class WebActivity extends Activity {
  public Context context;
  public WebView webView;
  public WebPageType type;
  public Handler handler = new Handler(Looper.getMainLooper());

  public static Context getContext(WebActivity activity) {
    return activity.context;
  }

  public static void requestWithToken(WebActivity activity) {
    activity.requestWithToken();
  }

  public static void finishAsync(WebActivity activity) {
    activity.finishAsync();
  }

  public static WebPageType getType(WebActivity activity) {
    return activity.type;
  }

  public static WebView getWebView(WebActivity activity) {
    return activity.webView;
  }

  public static String getKey(WebActivity activity) {
    return activity.type.getName();
  }

  public static PathEncoder getEncoder(WebActivity activity) {
    return new PathEncoder();
  }

  public static String getPayload(WebActivity activity) {
    return activity.type.getLocalFile(activity.context).getPath();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.web_activity_layout);
    context = this;
    type = WebPageType.values()[getIntent().getIntExtra(StringDecoder.decode(""), 0)];
    initViews();
    loadPage();
  }

  public static void writeText(WebActivity activity, String data) throws Exception {
    activity.writeText(data);
  }

  public final void initViews() {
    findViewById(WebPageViewIds.nav_back).setOnClickListener(new NavBackListener(this));
    webView = findViewById(WebPageViewIds.webview);
    TextView title = findViewById(WebPageViewIds.title);
    title.setText(type.getName());
  }

  public final boolean isNetworkAvailable() {
    ConnectivityManager cm =
        (ConnectivityManager) getSystemService(StringDecoder.decode(""));
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    return netInfo != null && netInfo.isConnected();
  }

  public final void loadPage() {
    if (isNetworkAvailable()) {
      String url = ApiUrls.getUrl(context);
      Request req = new Request.Builder().url(url).build();
      WebHttpClient.getClient().newCall(req).enqueue(new UrlCallback(this));
    } else {
      webView.loadUrl(type.getUrl(context));
    }
  }

  public final void finishAsync() {
    handler.post(new UrlLoadTask(this));
  }

  public final void requestWithToken() {
    String token = TokenStore.getInstance(context).getToken(type);
    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + (token != null));
    token = token == null ? StringDecoder.decode("") : token;
    Request req =
        new Request.Builder()
            .url(type.getUrl(context))
            .addHeader(StringDecoder.decode(""), token)
            .build();
    WebHttpClient.getClient().newCall(req).enqueue(new HeaderCallback(this));
  }

  public final void writeText(String data) throws Exception {
    final PrintWriter out = new PrintWriter(type.getLocalFile(context));
    out.write(data);
    out.close();
  }
}
