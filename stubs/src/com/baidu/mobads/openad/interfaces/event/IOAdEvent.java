// Stand-in for the Baidu ad SDK (com.baidu.mobads), which no registry serves: an ad event, known by
// its type.
package com.baidu.mobads.openad.interfaces.event;

public interface IOAdEvent {
    String getType();
}
