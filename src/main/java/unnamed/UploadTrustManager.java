/*
 * X509TrustManager used by UploadFile that passes each call to the platform's default trust
 * manager. It builds no cache: every method asks platformTrustManager for a fresh default manager
 * made from the system trust store. Certificate failures arrive as CertificateException from that
 * manager, and setup failures arrive as IllegalStateException.
 */
package unnamed;

import com.welrerix.lily.UploadFile;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class UploadTrustManager implements X509TrustManager {
    final UploadFile uploader;

    public UploadTrustManager(UploadFile uploader) {
        this.uploader = uploader;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // The platform's trusted CA certificates are returned.
        return platformTrustManager().getAcceptedIssuers();
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        // Client chains are checked only by the default manager.
        platformTrustManager().checkClientTrusted(certs, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        // A failed server chain makes the default manager throw CertificateException, which
        // reaches the caller unchanged.
        platformTrustManager().checkServerTrusted(certs, authType);
    }

    // the system's default trust manager, used to validate certificates
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing null tells the factory to load the system default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                // Only the first X509TrustManager found is used.
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Errors from the algorithm lookup or from init come back as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }
}
