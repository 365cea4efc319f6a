/*
 * Checks hostnames by passing every check to HttpsURLConnection's default verifier, so it accepts
 * exactly the hosts that verifier accepts.
 */
package unnamed;

import com.welrerix.lily.UploadFile;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class UploadHostnameVerifier implements HostnameVerifier {
    final UploadFile uploader;

    public UploadHostnameVerifier(UploadFile uploader) {
        this.uploader = uploader;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
