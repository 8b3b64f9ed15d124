// Stand-in for the app-log SDK's on-screen event picker (com.bytedance.embedapplog.IPicker).
package com.bytedance.embedapplog;

public interface IPicker {
    void show(boolean show);
}
