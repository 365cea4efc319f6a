/*
 * Checks hostnames for UploadFileSD by passing every check to the platform's default
 * HttpsURLConnection verifier. The result is unchanged.
 */
package unnamed;

import com.welrerix.lily.UploadFileSD;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class UploadSDHostnameVerifier implements HostnameVerifier {
    final UploadFileSD uploader;

    public UploadSDHostnameVerifier(UploadFileSD uploader) {
        this.uploader = uploader;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
