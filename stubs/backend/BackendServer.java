/*
 * Backend stand-in: a local HTTP server that answers the app's API paths with the
 * {code, msg, data} envelope, from data the run gives it, and records every request.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens on 127.0.0.1. A path is answered with HTTP 200 and {"code":200,"msg":"success","data":D}
 * where D is the JSON registered with answer(path, D), or else the content of the file
 * &lt;dataDir&gt;&lt;path&gt;.json; answerError(path, code, msg) registers an error envelope instead.
 * Any other path gets HTTP 200 with {"code":404,"msg":"no data for &lt;path&gt;","data":null}, so
 * a call the run gave no data for fails visibly at the caller instead of seeming to succeed; the
 * HTTP status stays 200 because the app's domain interceptor takes an HTTP error for a dead host
 * and switches to its coded ones.
 * Each request (method, path, query, headers, body) is printed and kept for requests().
 */
public final class BackendServer implements Closeable {

    /**
     * One request as the server received it.
     */
    public static final class Recorded {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final String body;

        Recorded(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /**
         * A parameter of the query or of a url-encoded form body, decoded; null when absent.
         */
        public String param(String name) {
            for (String source : new String[]{query, body}) {
                if (source == null || source.isEmpty()) {
                    continue;
                }
                for (String pair : source.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    if (key.equals(name)) {
                        return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    }
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + (query != null ? "?" + query : "") + " " + headers + " " + body;
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();

    private BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts on a port the system picks; dataDir may be null when all data is registered.
     */
    public static BackendServer start(File dataDir) throws IOException {
        return new BackendServer(0, dataDir);
    }

    /**
     * Starts the server from the command line: BackendServer [dataDir [port]].
     */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 1 ? Integer.parseInt(args[1]) : 0,
                args.length > 0 ? new File(args[0]) : null);
        System.out.println("backend listening on " + backend.baseUrl());
    }

    /**
     * http://127.0.0.1:port, the address to save as the app's domain.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void answer(String path, String dataJson) {
        answers.put(path, envelope(200, "success", dataJson));
    }

    public void answerError(String path, int code, String msg) {
        answers.put(path, envelope(code, msg, "null"));
    }

    public List<Recorded> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * The last request to path, or null.
     */
    public Recorded request(String path) {
        Recorded last = null;
        for (Recorded recorded : requests) {
            if (recorded.path.equals(path)) {
                last = recorded;
            }
        }
        return last;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Recorded recorded = new Recorded(exchange.getRequestMethod(), uri.getPath(), uri.getRawQuery(), body);
        exchange.getRequestHeaders().forEach((name, values) -> recorded.headers.put(name, String.join(",", values)));
        requests.add(recorded);
        System.out.println("backend: " + recorded);

        String answer = answers.get(recorded.path);
        if (answer == null && dataDir != null) {
            File file = new File(dataDir, recorded.path + ".json");
            if (file.isFile()) {
                answer = envelope(200, "success", Files.readString(file.toPath(), StandardCharsets.UTF_8));
            }
        }
        int status = 200;
        if (answer == null) {
            answer = envelope(404, "no data for " + recorded.path, "null");
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String envelope(int code, String msg, String dataJson) {
        return "{\"code\":" + code + ",\"msg\":" + new com.google.gson.JsonPrimitive(msg) + ",\"data\":" + dataJson.trim() + "}";
    }
}
