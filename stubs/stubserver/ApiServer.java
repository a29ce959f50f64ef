// Stands in for the app's web servers: the REST hosts its code posts to (www.campus-news.example, api.example, ...)
// and the file hosts of Constants.BASE_*_URL, reached by JVM proxy settings alone. An HTTP proxy port (the request
// URI is absolute; any host) serves the *.php services (Api) and file downloads (stubs/data/files/<last segment>);
// an HTTPS CONNECT tunnel port relays to a local HttpsServer with the same handler, keyed from a PKCS12 keystore.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * System properties: stub.http.port (default 18080; use it as http.proxyPort), stub.tunnel.port (default 18443; use
 * it as https.proxyPort), stub.keystore / stub.storepass (PKCS12 key for the https hosts; without stub.keystore no
 * tunnel is started), api.data (default stubs/data/api.json), api.files (default: "files" next to api.data),
 * api.cut (a file whose download the connection drops halfway).
 * The hall-ticket results lookup is any request carrying a hallticketNumber param, whatever its path.
 */
public final class ApiServer {
    private static boolean started;

    private ApiServer() {}

    /** Starts the HTTP server, and with a keystore the HTTPS server and its tunnel, once per JVM (loopback only). */
    public static synchronized void start() {
        if (started) return;
        InetAddress lo = InetAddress.getLoopbackAddress();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(lo, Integer.getInteger("stub.http.port", 18080)), 0);
            run(http);
            String ks = System.getProperty("stub.keystore");
            if (ks == null) {
                System.err.println("stubserver: stub.keystore not set, no https tunnel");
            } else {
                char[] pass = System.getProperty("stub.storepass", "").toCharArray();
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(ks)) {
                    store.load(in, pass);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(store, pass);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 0), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                run(https);
                int target = https.getAddress().getPort();
                ServerSocket tunnel = new ServerSocket(Integer.getInteger("stub.tunnel.port", 18443), 50, lo);
                daemon(() -> {
                    while (true) {
                        try {
                            Socket client = tunnel.accept();
                            daemon(() -> tunnel(client, lo, target));
                        } catch (IOException e) {
                            return;
                        }
                    }
                });
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver did not start", e);
        }
        started = true;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.err.println("stubserver: http proxy on " + Integer.getInteger("stub.http.port", 18080)
                + (System.getProperty("stub.keystore") == null ? ""
                        : ", https tunnel on " + Integer.getInteger("stub.tunnel.port", 18443)));
        new CountDownLatch(1).await();
    }

    private static void run(HttpServer server) throws InterruptedException {
        server.createContext("/", ApiServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread so that its dispatcher thread (which inherits that) does not keep the JVM up.
        daemon(server::start).join();
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        t.start();
        return t;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String name = URLDecoder.decode(raw.substring(raw.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
            name = name.substring(name.lastIndexOf('/') + 1); // e.g. a storage URL's "o/files%2Fnotice.pdf"
            Map<String, String> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            Map<String, Object> reply = p.containsKey("hallticketNumber") ? Api.lookup(p)
                    : name.endsWith(".php") ? Api.reply(name, p) : null;
            if (reply != null) {
                send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
            } else if (name.endsWith(".php")) {
                send(ex, 404, "application/json; charset=utf-8",
                        Json.write(Api.fail("Unknown service " + name)).getBytes(StandardCharsets.UTF_8));
            } else {
                String dir = System.getProperty("api.files");
                File f = new File(dir != null ? new File(dir) : Api.dataFile().getAbsoluteFile().getParentFile()
                        .toPath().resolve("files").toFile(), name);
                if (name.isEmpty() || name.startsWith(".") || !f.isFile()) {
                    send(ex, 404, "text/plain", ("No such file: " + name).getBytes(StandardCharsets.UTF_8));
                } else if (name.equals(System.getProperty("api.cut"))) {
                    cut(ex, Files.readAllBytes(f.toPath()));
                } else {
                    String type = Files.probeContentType(f.toPath());
                    send(ex, 200, type != null ? type : name.endsWith(".pdf") ? "application/pdf"
                            : "application/octet-stream", Files.readAllBytes(f.toPath()));
                }
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    /** A download whose connection drops halfway: half the body in one chunk, then the connection closes. */
    private static void cut(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, 0);
        ex.getResponseBody().write(body, 0, body.length / 2);
        ex.getResponseBody().flush();
        throw new IOException("connection dropped");
    }

    /** One CONNECT tunnel: reads the request head, answers 200, then relays bytes both ways to the HTTPS server. */
    private static void tunnel(Socket client, InetAddress lo, int target) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            String first = line(in);
            while (!line(in).isEmpty()) { /* skip headers */ }
            if (!first.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            try (Socket server = new Socket(lo, target)) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                Thread up = daemon(() -> pipe(in, server));
                pipe(server.getInputStream(), c);
                up.join();
            }
        } catch (Exception e) {
            // the client went away: nothing to relay any more
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // one side closed
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch; (ch = in.read()) != '\n'; ) {
            if (ch < 0) {
                if (b.size() == 0) return "";
                break;
            }
            if (ch != '\r') b.write(ch);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }
}
