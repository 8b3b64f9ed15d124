/*
 * Checks two HTTP pieces against fixed inputs. CertificateChainCleaner reorders a server's
 * certificates into a chain that ends at a trusted root. RequestLineUtils writes the first line of
 * an HTTP/1.1 request. The certificates are embedded as base64 DER and parsed by cert. The trust
 * index holds only the root, so any chain the cleaner accepts must reach the root through
 * signatures.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.net.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.BasicTrustRootIndex;

import org.junit.Test;

public class HttpTlsPiecesTest {
    // root (self-signed) signs intermediate, intermediate signs leaf; other is unrelated.
    static final String ROOT = "MIIBdTCCARugAwIBAgIUSCEqaZuSIjj66+wRM98wjrtXNnUwCgYIKoZIzj0EAwIwDzENMAsGA1UEAwwEUm9vdDAgFw0yNjEyMTgxNDM5MThaGA8yMTI2MTEyNDE0MzkxOFowDzENMAsGA1UEAwwEUm9vdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABHeQYokF4QpDWqhoP+BgR+fSu0IRI1wIMFAOk62OpF580XVy4+SLXkFiBsONSII3oc6FMT0MKJ/OcQJFn5hydMWjUzBRMB0GA1UdDgQWBBTd1zq32PZaRgOVlkxQjQRGKgv36DAfBgNVHSMEGDAWgBTd1zq32PZaRgOVlkxQjQRGKgv36DAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCIQCg6CitYRbyUtC+yE0yNtI6nP56b0SErE3gUVhFXsnHDQIgAXpr6PTdNCA5odubX60QlMLipSe7pE6EW2xuHehUBuc=";
    static final String INTERMEDIATE = "MIIBfTCCASOgAwIBAgIUfBKFzLD5W9379g7P42jrZ56C9MUwCgYIKoZIzj0EAwIwDzENMAsGA1UEAwwEUm9vdDAgFw0yNjEyMTgxNDM5MThaGA8yMTI2MTEyNDE0MzkxOFowFzEVMBMGA1UEAwwMSW50ZXJtZWRpYXRlMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE2X+upl5i3X5wOLfFmwQJIylZpCkeYIvjtn4vovff8mJdId3UugiYuVdunMZuXO89SjQDnDsN73DoqnNbTmuwOaNTMFEwDwYDVR0TAQH/BAUwAwEB/zAdBgNVHQ4EFgQUbh95gKgX8BLww6OEBEX3+e2mdd0wHwYDVR0jBBgwFoAU3dc6t9j2WkYDlZZMUI0ERioL9+gwCgYIKoZIzj0EAwIDSAAwRQIhAJzdALf34OpcXj+3L/phFHHL5mV39aZN5+Dyr0JRjDuFAiB1gnSasyarpTTMykznRnNiBIxedyd78zFABzQCuc3jdQ==";
    static final String LEAF = "MIIBKjCB0QIUVPNLLsTdO/NepBmeQbQIikuVuSkwCgYIKoZIzj0EAwIwFzEVMBMGA1UEAwwMSW50ZXJtZWRpYXRlMCAXDTI2MTIxODE0MzkxOFoYDzIxMjYxMTI0MTQzOTE4WjAXMRUwEwYDVQQDDAxsZWFmLmV4YW1wbGUwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAQzxXoT5QovKeDx3MFKcDsOoYlWjh4Kcj24wrN4MMQoql+IsbhcQWJqSVYh9muLC55BnBbvjNerdIxzVIzHdkmPMAoGCCqGSM49BAMCA0gAMEUCIQC1LNBzGxkawUL91F7+akL/UnuK8nlcvPRQinH1ShJ9vwIgQMtkYWUXy1vDoYWEMS3N4opL2SftlRY0KlG3AS4QeYM=";
    static final String OTHER = "MIIBdzCCAR2gAwIBAgIUDWUMbC31hl5KaOrOqKWgkLodgaUwCgYIKoZIzj0EAwIwEDEOMAwGA1UEAwwFT3RoZXIwIBcNMjYxMjE4MTQzOTE4WhgPMjEyNjExMjQxNDM5MThaMBAxDjAMBgNVBAMMBU90aGVyMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEnSQbGbK+/oCMPHbVXxtpgyN6WQCQcxFoJ6yAkGzuL+OeBHj0fw6C4+IkZhQKUdfJF33VQJcWqCh327+sbiyAyqNTMFEwHQYDVR0OBBYEFGyvTB5lCt4fKdpMe35baqOdubmaMB8GA1UdIwQYMBaAFGyvTB5lCt4fKdpMe35baqOdubmaMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSAAwRQIhAMdjL09200X2nPcwjwlMfzUxHDJjWBSC979yn0d0nzyXAiBsSOF/lzDsf7P+GnvrgC0MKnke33w0JXyM16fJfTEaMQ==";

    /**
     * Parses base64 DER bytes with the platform X.509 factory, whose certificates are
     * X509Certificate objects, so the cast holds.
     */
    static X509Certificate cert(String base64) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }

    @Test
    public void chainCleanerOrdersLeafToTrustedRootAndRejectsAnUnsignedChain() throws Exception {
        X509Certificate root = cert(ROOT), intermediate = cert(INTERMEDIATE), leaf = cert(LEAF), other = cert(OTHER);
        CertificateChainCleaner cleaner = new CertificateChainCleaner(new BasicTrustRootIndex(root));

        // The unrelated certificate is dropped. The root, absent from the input, is taken from the
        // trust index and appended, giving leaf, intermediate, root.
        List<Certificate> cleaned = cleaner.clean(Arrays.<Certificate>asList(leaf, other, intermediate), "leaf.example");
        assertEquals(Arrays.<Certificate>asList(leaf, intermediate, root), cleaned);

        try {
            // With only leaf and other, nothing links the leaf to the root, so clean throws
            // instead of returning a partial chain.
            cleaner.clean(Arrays.<Certificate>asList(leaf, other), "leaf.example");
            fail("a chain without the intermediate reaches no trusted root");
        } catch (SSLPeerUnverifiedException expected) {
        }
    }

    @Test
    public void requestLineUsesThePathExceptForPlainHttpThroughAnHttpProxy() {
        HttpRequest get = new HttpRequest("GET", new RequestUrl("http://example.com/a/b?c=d"));
        // A direct connection sends only the path and query.
        assertEquals("GET /a/b?c=d HTTP/1.1", RequestLineUtils.buildRequestLine(get, Proxy.Type.DIRECT));
        // Plain http through an HTTP proxy sends the absolute URL, so the proxy can see the target
        // host.
        assertEquals("GET http://example.com/a/b?c=d HTTP/1.1", RequestLineUtils.buildRequestLine(get, Proxy.Type.HTTP));

        HttpRequest post = new HttpRequest("POST", new RequestUrl("https://example.com/submit"));
        // An https URL keeps the path form even through an HTTP proxy.
        assertEquals("POST /submit HTTP/1.1", RequestLineUtils.buildRequestLine(post, Proxy.Type.HTTP));
    }
}
