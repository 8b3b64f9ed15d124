// Stand-in for the Alibaba feedback SDK's web-view holder (obfuscated name "d" in
// com.alibaba.sdk.android.feedback.windvane; not served by any registry). The app only keeps a
// reference to one.
package com.alibaba.sdk.android.feedback.windvane;

public class d {
}
