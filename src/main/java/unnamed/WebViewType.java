/*
 * Single-constant enum naming the kind of web view a page runs in.
 */
package unnamed;

public enum WebViewType {
	/**
	 * H5内嵌WebView
	 */
	UT_H5_IN_WebView
}
