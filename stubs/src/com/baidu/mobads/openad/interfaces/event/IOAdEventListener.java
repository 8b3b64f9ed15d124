// Stand-in for the Baidu ad SDK (com.baidu.mobads), which no registry serves: what an ad reports
// its events to.
package com.baidu.mobads.openad.interfaces.event;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
