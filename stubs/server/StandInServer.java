// Stand-in for the app's own backend (the HTTP APIs of the Urls classes, UrlConfig/UrlsConfig and the Retrofit
// services: news, car library, prices and dealers, forum, community, user, AI, ads), which can't be had here.
// A content store on the JDK's HTTP server that holds no content of its own: every answer is a file of the data
// folder it is started with, and what the app sends is kept.
//
//   java stubs/server/StandInServer.java 8080 src/test/resources/server/start
//
// The app reaches it through the setting app.http.host=127.0.0.1:8080 (AppHttpHost), which keeps path and query.
// The document of a request is found in the data folder by its path: /a/b/c.xsp is the file a/b/c.xsp, or, where
// the app asks one path with different ids or pages, a file a/b/c.xsp@k=v&k2=v2 whose pairs are all among the
// request's query (and form) values; the file with the most pairs answers. Where the path is a folder, the file
// named @ (or @k=v...) inside it answers. GET, POST and PUT alike; nothing given: 404. A file <document>.headers
// beside a document ("Name: value" lines) gives the answer's headers, such as the Set-Cookie of a login.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {

    /** One request as the app sent it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String contentType;
        public final Map<String, List<String>> headers;
        public final byte[] body;
        public final int status;

        Request(String method, String path, String query, String contentType, Map<String, List<String>> headers,
                byte[] body, int status) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.contentType = contentType;
            this.headers = headers;
            this.body = body;
            this.status = status;
        }

        public String body() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The query and form values of the request (URL-decoded). */
        public Map<String, String> params() {
            Map<String, String> params = parse(query);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(body()));
            }
            return params;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + status
                    + (body.length > 0 ? " (" + body.length + " bytes sent)" : "");
        }
    }

    private final File data;
    private final HttpServer http;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastAnswer = System.currentTimeMillis();

    public StandInServer(int port, File data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::answer);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/server/StandInServer.java <port> <data folder>");
            System.exit(2);
        }
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stand-in server on 127.0.0.1:" + server.port() + " serving " + new File(args[1]).getAbsolutePath());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Every request so far, in order. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests whose path ends with the given path. */
    public List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        for (Request r : requests()) {
            if (r.path.endsWith(path)) found.add(r);
        }
        return found;
    }

    /** True when no request is being answered and none came in the last given milliseconds. */
    public boolean quietFor(long millis) {
        return open.get() == 0 && System.currentTimeMillis() - lastAnswer >= millis;
    }

    private void answer(HttpExchange exchange) throws IOException {
        open.incrementAndGet();
        try {
            String method = exchange.getRequestMethod();
            // A request target that starts with "//" reads as an authority; it is a path here.
            String authority = exchange.getRequestURI().getRawAuthority();
            String path = (authority == null ? "" : "//" + authority) + exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> params = parse(query);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            }
            File doc = find(URLDecoder.decode(path, StandardCharsets.UTF_8), params);
            byte[] out = doc == null ? ("nothing given for " + path).getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(doc.toPath());
            int status = doc == null ? 404 : 200;
            Request request = new Request(method, path, query, type, new LinkedHashMap<>(exchange.getRequestHeaders()), body, status);
            requests.add(request);
            System.out.println("stand-in server: " + request);
            exchange.getResponseHeaders().set("Content-Type", doc == null ? "text/plain" : contentType(doc.getName(), out));
            File headers = doc == null ? null : new File(doc.getPath() + ".headers");
            if (headers != null && headers.isFile()) {
                for (String line : Files.readAllLines(headers.toPath(), StandardCharsets.UTF_8)) {
                    int colon = line.indexOf(':');
                    if (colon > 0) exchange.getResponseHeaders().add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            lastAnswer = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    /** The document for a path: the file of the path, or of path@pairs, the one with most matching pairs. */
    private File find(String path, Map<String, String> params) throws IOException {
        File target = new File(data, path.replaceAll("^/+", ""));
        if (!target.getCanonicalFile().toPath().startsWith(data.getCanonicalFile().toPath())) return null;
        File dir = target.isDirectory() ? target : target.getParentFile();
        String name = target.isDirectory() ? "" : target.getName();
        String[] files = dir == null ? null : dir.list();
        if (files == null) return null;
        File best = null;
        int bestPairs = -1;
        for (String file : files) {
            int pairs;
            if (file.equals(name) && !name.isEmpty()) {
                pairs = 0;
            } else if (file.startsWith(name + "@") && !file.endsWith(".headers")) {
                Map<String, String> wanted = parse(file.substring(name.length() + 1));
                boolean all = true;
                for (Map.Entry<String, String> e : wanted.entrySet()) {
                    all &= e.getValue().equals(params.get(e.getKey()));
                }
                pairs = all ? wanted.size() : -1;
            } else {
                continue;
            }
            File f = new File(dir, file);
            if (pairs > bestPairs && f.isFile()) {
                best = f;
                bestPairs = pairs;
            }
        }
        return best;
    }

    private static String contentType(String name, byte[] content) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html;charset=utf-8";
        String text = new String(content, 0, Math.min(content.length, 64), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") || text.startsWith("[")) return "application/json;charset=utf-8";
        return text.startsWith("<") ? "text/html;charset=utf-8" : "text/plain;charset=utf-8";
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                params.put(key, value);
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
