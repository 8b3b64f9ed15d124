// Stand-in for the app-log SDK's source of extra URL parameters (com.bytedance.embedapplog.IAppParam).
package com.bytedance.embedapplog;

public interface IAppParam {
}
