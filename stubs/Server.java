// Stand-in for the app's servers, which can't be had: the php scripts of messaging.example
// (sendmessage.php, upload.php) and chat.example (status.php, sendstatus.php), and the push service
// at push.example (/send). It does their work in memory (uploaded files go to stubs/run/files/) and
// answers GET / on any of these hosts with JSON listing all it stores:
//   {"messages":[{form fields}], "statuses":[{form fields}], "read":[{form fields}], "files":["name"],
//    "pushes":{"regid":[{data}]}}
// Start from the repo root, as root (port 443), with Gson on the class path (see README):
//   java -cp "$(cat target/stub.cp)" stubs/Server.java
// On first start it makes stubs/run/keystore.p12 (self-signed, for the hosts above and localhost) and
// stubs/run/truststore.p12 (that certificate), both with password changeit. The tests reach it through
// -Djdk.net.hosts.file=stubs/hosts and -Djavax.net.ssl.trustStore=stubs/run/truststore.p12 (pom.xml).
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    static final File RUN = new File("stubs/run");
    static final File FILES = new File(RUN, "files");
    static final char[] PASS = "changeit".toCharArray();
    static final Gson GSON = new Gson();

    static final List<Map<String, String>> messages = new ArrayList<>();
    static final List<Map<String, String>> statuses = new ArrayList<>();
    static final List<Map<String, String>> read = new ArrayList<>();
    static final Map<String, List<Object>> pushes = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        FILES.mkdirs();
        File keystore = new File(RUN, "keystore.p12");
        File truststore = new File(RUN, "truststore.p12");
        if (!keystore.exists() || !truststore.exists()) {
            keystore.delete();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=messaging.example",
                    "-ext", "SAN=dns:messaging.example,dns:chat.example,dns:push.example,dns:localhost",
                    "-storetype", "PKCS12", "-keystore", keystore.getPath(), "-storepass", "changeit")
                    .inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, PASS);
            trust.setCertificateEntry("stub", load(keystore).getCertificate("stub"));
            try (FileOutputStream out = new FileOutputStream(truststore)) {
                trust.store(out, PASS);
            }
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(load(keystore), PASS);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("0.0.0.0", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", Server::handle);
        server.start();
        System.out.println("stub serving https on port 443");
    }

    static KeyStore load(File file) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(file)) {
            ks.load(in, PASS);
        }
        return ks;
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        System.out.println(method + " " + ex.getRequestHeaders().getFirst("Host") + path);
        byte[] body = ex.getRequestBody().readAllBytes();
        String reply;
        int code = 200;
        try {
            synchronized (Server.class) {
                if (method.equals("GET") && path.equals("/")) {
                    reply = listing();
                } else if (!method.equals("POST")) {
                    code = 405;
                    reply = "{\"error\":\"method\"}";
                } else if (path.equals("/php/sendmessage.php")) {
                    messages.add(form(body));
                    reply = "{\"success\":1,\"messages\":" + messages.size() + "}";
                } else if (path.equals("/php/status.php")) {
                    Map<String, String> f = form(body);
                    read.add(f);
                    int n = 0;
                    for (Map<String, String> m : messages) {
                        if (m.get("sender") != null && m.get("sender").equalsIgnoreCase(f.get("sender"))
                                && m.get("receiver") != null && m.get("receiver").equalsIgnoreCase(f.get("receiver"))) {
                            m.put("messagestatus", "read");
                            n++;
                        }
                    }
                    reply = "{\"success\":1,\"read\":" + n + "}";
                } else if (path.equals("/php/sendstatus.php")) {
                    statuses.add(form(body));
                    reply = "{\"success\":1,\"statuses\":" + statuses.size() + "}";
                } else if (path.equals("/php/upload.php")) {
                    String name = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
                    if (name == null) {
                        code = 400;
                        reply = "{\"error\":\"no uploaded_file\"}";
                    } else {
                        reply = "{\"success\":1,\"file\":" + json(name) + "}";
                    }
                } else if (path.equals("/send")) {
                    Map<?, ?> push = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
                    List<?> ids = (List<?>) push.get("registration_ids");
                    for (Object id : ids) {
                        pushes.computeIfAbsent((String) id, k -> new ArrayList<>()).add(push.get("data"));
                    }
                    reply = "{\"success\":" + ids.size() + ",\"failure\":0}";
                } else {
                    code = 404;
                    reply = "{\"error\":\"not found\"}";
                }
            }
        } catch (RuntimeException e) {
            code = 400;
            reply = "{\"error\":" + json(String.valueOf(e)) + "}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> form(byte[] body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // Stores the part named uploaded_file under its file name; answers that name, or null.
    static String upload(String contentType, byte[] body) throws IOException {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] end = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        while (start >= 0) {
            int headEnd = indexOf(body, end, start);
            if (headEnd < 0) return null;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd);
            if (next < 0) return null;
            int fn = head.indexOf("filename=\"");
            if (head.contains("name=\"uploaded_file\"") && fn >= 0) {
                String name = new File(head.substring(fn + 10, head.indexOf('"', fn + 10))).getName();
                Files.write(new File(FILES, name).toPath(), Arrays.copyOfRange(body, headEnd + 4, next));
                return name;
            }
            start = next + 2;
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static String listing() {
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("messages", messages);
        all.put("statuses", statuses);
        all.put("read", read);
        String[] names = FILES.list();
        Arrays.sort(names);
        all.put("files", Arrays.asList(names));
        all.put("pushes", pushes);
        return json(all);
    }

    static String json(Object o) {
        return GSON.toJson(o);
    }
}
