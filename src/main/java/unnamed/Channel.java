/*
 * Defines a message channel where sending yields a SendHandle and replies are received or
 * discarded by MessageKey.
 */
package unnamed;

import java.io.IOException;

public interface Channel {
    SendHandle send(ChannelMessage req) throws IOException;
    ChannelMessage receive(MessageKey key) throws IOException;
    void close();
    void setListener(ChannelListener listener);
    void replace(ChannelMessage oldReq, ChannelMessage newReq);
    void discard(MessageKey key) throws IOException;
}
