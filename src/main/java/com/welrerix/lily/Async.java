/*
 * Sends HTTP POST requests with HttpURLConnection and reads the reply as UTF-8 text. The
 * constructor builds a form body from the name-value pairs, calls post on a new thread and stores
 * the reply in ServerResponse; Content calls post directly to send JSON.
 */
package com.welrerix.lily;

import android.content.Context;
import android.util.Log;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

// Posts the pairs form-encoded to url on a thread of its own; the server's reply lands in ServerResponse.
public class Async {
    /**
     * Volatile so that another thread sees the reply once it is written; it stays empty until the
     * reply arrives, and also when the request fails with an IOException.
     */
    public volatile String ServerResponse = "";

    public Async(Context context, final List<NameValuePair> pairs, final String tag, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder form = new StringBuilder();
                    for (NameValuePair pair : pairs) {
                        // Separators go only between pairs, so {a=1, b=x y} becomes a=1&b=x+y.
                        if (form.length() > 0) form.append('&');
                        form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
                    }
                    ServerResponse = post(url, "application/x-www-form-urlencoded", form.toString());
                    Log.d(tag, ServerResponse);
                } catch (IOException e) {
                    Log.e(tag, Log.getStackTraceString(e));
                }
            }
        }).start();
    }

    // POSTs body to url on the calling thread and answers the server's reply.
    static String post(String url, String contentType, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", contentType);
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // For codes from 400 up the body is on the error stream, which may be null; the loop
            // then reads nothing and the reply is empty.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0; ) reply.write(buf, 0, n);
            return reply.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
