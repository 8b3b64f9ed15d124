/*
 * Base class for plugins hosted in a hybrid web view. The enabled flag is switched by pause,
 * resume and detach.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.feedback.xblink.webview.XBHybridWebView;

/**
 * 具备 WebViewPlugin，需要正式实现：handleEvent 方法
 */
public abstract class WebPlugin {

	/**
	 * 插件Enabled状态
	 */
	public boolean enabled = true;

	/**
	 * 插件Context
	 */
	public Context context;
	
	/**
	 * 宿主WebView
	 */
	public XBHybridWebView webView;

	/**
	 * 暂停插件
	 */
	public void pause(){
		enabled = false;
	}
	
	/**
	 * 重新启用插件
	 */
	public void resume(){
		enabled = true;
	}

	public abstract boolean handleEvent(String eventName, String eventParams, WvCallback event);
	
	/**
	 * 页面分离，插件失效
	 */
	public void detach() {
		// Clears the context but keeps the webView reference.
		enabled = false;
		context = null;
	}

	/**
	 * 页面关联，插件生效
	 * @param context 宿主Context
	 * @param webView 页面webview
	 */
	public void attach(Context context, XBHybridWebView webView) {
		// Does not set enabled, so a plugin that was detached stays disabled until resume is
		// called.
		this.context = context;
		this.webView = webView;
	}


	/**
	 * Activity返回结果时的回调
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent){

	}
}
