/*
 * Logs a finished TLS handshake when registered as a listener on an SSL socket. It writes the
 * cipher suite, the session and the session's peer host as separate lines under one tag.
 */
package unnamed;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

public class HandshakeLogger implements HandshakeCompletedListener {

  public final Connection connection;

  public HandshakeLogger(Connection connection) {

    this.connection = connection;
  }

  @Override
  public void handshakeCompleted(HandshakeCompletedEvent event) {
    DebugLog.log("tag", "Handshake finished!");
    DebugLog.log("tag", "\t CipherSuite:" + event.getCipherSuite());
    DebugLog.log("tag", "\t SessionId " + event.getSession());
    DebugLog.log("tag", "\t PeerHost " + event.getSession().getPeerHost());
  }
}
