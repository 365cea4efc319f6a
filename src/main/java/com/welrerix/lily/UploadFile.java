/*
 * Sends one file as a multipart/form-data POST over HTTPS and returns the HTTP status code, or 0
 * when an I/O or TLS error is thrown. uploadFile creates the trust manager and hostname verifier.
 * upload puts them into a fresh TLS context used only by this connection, writes the part header,
 * streams the file, writes the closing boundary and reads the status. The finally block
 * disconnects the connection in every outcome.
 */
package com.welrerix.lily;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import unnamed.UploadHostnameVerifier;
import unnamed.UploadTrustManager;

// Uploads one file to the messaging server's upload script as a multipart POST (field "uploaded_file").
public class UploadFile {
    static final String UPLOAD_URL = "https://messaging.example/php/upload.php";

    // answers the HTTP status code (200 = stored), 0 when no answer came
    public int uploadFile(String path) {
        return upload(new File(path), new UploadTrustManager(this), new UploadHostnameVerifier(this));
    }

    /**
     * Kept apart from uploadFile so that UploadFileSD can reuse it with its own trust manager,
     * verifier and file.
     */
    int upload(File file, TrustManager trustManager, HostnameVerifier verifier) {
        HttpsURLConnection conn = null;
        try {
            SSLContext ssl = SSLContext.getInstance("TLS");
            // Only this connection's socket factory uses the context, so other HTTPS connections
            // are left as they are.
            ssl.init(null, new TrustManager[] { trustManager }, null);
            conn = (HttpsURLConnection) new URL(UPLOAD_URL).openConnection();
            conn.setSSLSocketFactory(ssl.getSocketFactory());
            conn.setHostnameVerifier(verifier);
            String boundary = "----lily" + System.currentTimeMillis();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = conn.getOutputStream();
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"uploaded_file\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            // read returns -1 at end of file, which ends the loop; each chunk is at most 8192
            // bytes.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            // The leading CRLF ends the file's part, and the two trailing dashes close the whole
            // body.
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            Log.d("upload", code + " " + file.getName());
            return code;
        } catch (IOException | GeneralSecurityException e) {
            Log.e("upload", Log.getStackTraceString(e));
            return 0;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
