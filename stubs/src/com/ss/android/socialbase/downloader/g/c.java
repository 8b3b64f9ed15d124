// Stand-in for the download library's download info record (com.ss.android.socialbase.downloader.g.c);
// the app only passes it on.
package com.ss.android.socialbase.downloader.g;

public class c {
}
