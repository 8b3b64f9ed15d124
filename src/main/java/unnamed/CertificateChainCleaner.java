/*
 * Rebuilds a server's certificate chain into an ordered path from the leaf toward a trusted root,
 * as OkHttp's chain-cleaning hook. clean starts from the first certificate. It then repeatedly
 * appends either a trusted certificate from trustRootIndex that issued the last one, or a
 * certificate from the remaining input that signed it, checking each with signedBy. It returns at
 * a self-signed trusted root, returns the partial path once a trusted certificate was reached and
 * nothing further signs it, and otherwise throws SSLPeerUnverifiedException. Instances compare
 * equal when their trust indexes do.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {
  public final TrustRootIndex trustRootIndex;

  public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
    this.trustRootIndex = trustRootIndex;
  }

  @Override public List<Certificate> clean(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException {
    Deque<Certificate> queue = new ArrayDeque<>(chain);
    List<Certificate> result = new ArrayList<>();
    // The first element is taken as the leaf. An empty chain makes removeFirst throw
    // NoSuchElementException.
    result.add(queue.removeFirst());
    boolean foundTrustedCertificate = false;

    // At most nine extension steps are tried, and a path still open after them is rejected as too
    // long.
    chainLoop:
    for (int i = 0; i < 9; i++) {
      X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
      X509Certificate trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify);
      if (trustedCert != null) {
        // A lone leaf that is itself the trusted certificate is not added a second time.
        if (result.size() > 1 || !toVerify.equals(trustedCert)) {
          result.add(trustedCert);
        }
        // Example: a leaf, then an intermediate taken from the queue, then a self-signed root from
        // the index gives a three-element result on the second pass.
        if (signedBy(trustedCert, trustedCert)) {
          return result; // 我们找到了确实为自签名的根证书。
        }
        // A trusted certificate that is not self-signed is kept, and the loop keeps climbing from
        // it.
        foundTrustedCertificate = true;
        continue;
      }

      // 在链中找到签署了上一个证书的证书。
      for (Iterator<Certificate> iterator = queue.iterator(); iterator.hasNext(); ) {
        X509Certificate signingCert = (X509Certificate) iterator.next();
        if (signedBy(toVerify, signingCert)) {
          // Removing the signer from the queue keeps the same certificate from being appended
          // twice.
          iterator.remove();
          result.add(signingCert);
          continue chainLoop;
        }
      }

      // 链中既没有可信证书也没有签名者：若之前已找到可信证书则返回当前结果，
      // 否则拒绝该链。
      if (!foundTrustedCertificate) {
        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
      }
      return result;
    }

    throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
  }

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    return other instanceof CertificateChainCleaner
        && ((CertificateChainCleaner) other).trustRootIndex.equals(trustRootIndex);
  }

  @Override public int hashCode() {
    return trustRootIndex.hashCode();
  }

  /** 如果 {@code toVerify} 由 {@code signingCert} 的私钥签名，则返回 true。 */
  public final boolean signedBy(X509Certificate toVerify, X509Certificate signingCert) {
    // Issuer and subject names are compared first, so verify runs only on a likely signer. Any key
    // or signature failure from verify yields false.
    if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
      return false;
    }
    try {
      toVerify.verify(signingCert.getPublicKey());
      return true;
    } catch (GeneralSecurityException e) {
      return false;
    }
  }
}
