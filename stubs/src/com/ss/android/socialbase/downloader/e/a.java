// Stand-in for the download library's record that goes with a download event
// (com.ss.android.socialbase.downloader.e.a); the app only passes it on.
package com.ss.android.socialbase.downloader.e;

public class a {
}
