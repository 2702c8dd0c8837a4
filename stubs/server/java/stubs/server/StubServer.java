/*
 * Stand-in for the app's backend (the /sc-app/... service), which is not available here. A small
 * HTTP server on this machine: it keeps real state in memory, seeds its catalogue from
 * seed.json, issues and checks tokens, and answers in the envelope the app reads:
 * {"code", "msg", "data", "timestamp"}, "0" for success and "401" for a missing or unknown token.
 * Start it with: mvn -q test-compile exec:java -Dexec.args=8080
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** One endpoint: returns the reply's "data" (null for none) or throws Refused. */
    public interface Endpoint {
        Object handle(Req req);
    }

    /** A refused request: its code and message go back in the envelope. */
    public static class Refused extends RuntimeException {
        final String code;

        public Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A received request: form, multipart or JSON parameters, and the signed-in user. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonElement json;
        public Map<String, Object> user;

        public String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int i(String name, int otherwise) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    /** What every /img/ address serves: a small grey PNG that stands in for catalogue pictures. */
    private static final byte[] IMAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAATElEQVR42u3PMQ0AAAwDoPrXVlGVsHsJOCB9LgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgIClwFFIkI7EKRuHwAAAABJRU5ErkJggg==");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    /** What the server logged: each request's path, and the verification codes, as in an SMS gateway's log. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Endpoint> open = new HashMap<>();
    private final Map<String, Endpoint> signedIn = new HashMap<>();
    private final Map<String, byte[]> pages = new HashMap<>();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        store.seed(StubServer.class.getResourceAsStream("/seed.json"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::exchange);
        AppEndpoints.register(this);
        MsgEndpoints.register(this);
        MallEndpoints.register(this);
        OrderEndpoints.register(this);
        AccountEndpoints.register(this);
        SchoolEndpoints.register(this);
        DeviceEndpoints.register(this);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Keeps an uploaded file and answers the address it is served at. */
    String upload(String name, byte[] content) {
        String path = "/upload/" + store.newId() + "-" + name.replaceAll("[^A-Za-z0-9.]", "");
        page(path, content);
        return baseUrl() + path;
    }

    /** An endpoint that needs no token. */
    void open(String path, Endpoint endpoint) {
        open.put(path, endpoint);
    }

    /** An endpoint for signed-in users: without a known auth-token it answers "401". */
    void auth(String path, Endpoint endpoint) {
        signedIn.put(path, endpoint);
    }

    /** A file served with GET (documents, downloads). */
    void page(String path, byte[] content) {
        pages.put(path, content);
    }

    void log(String line) {
        log.add(line);
        System.out.println("[stub-server] " + line);
    }

    /** The newest verification code the log shows for this phone. */
    public String lastCode(String mobile) {
        synchronized (log) {
            for (int k = log.size() - 1; k >= 0; k--) {
                String[] words = log.get(k).split(" ");
                if (words[0].equals("sms") && words[1].equals(mobile)) {
                    return words[words.length - 1];
                }
            }
        }
        return null;
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (ex.getRequestMethod().equals("GET")) {
                byte[] content = path.startsWith("/img/") ? IMAGE : pages.get(path);
                send(ex, content == null ? 404 : 200, content == null ? new byte[0] : content,
                        path.endsWith(".html") ? "text/html; charset=utf-8" : path.startsWith("/img/") ? "image/png" : "application/octet-stream");
                return;
            }
            log("post " + path);
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                Req req = read(ex);
                Endpoint endpoint = open.get(path);
                if (endpoint == null && (endpoint = signedIn.get(path)) != null) {
                    req.user = store.find("customer", "token", ex.getRequestHeaders().getFirst("auth-token"));
                    if (req.user == null) {
                        throw new Refused("401", "登录已失效，请重新登录");
                    }
                }
                if (endpoint == null) {
                    throw new Refused("404", "接口不存在: " + path);
                }
                Object data = endpoint.handle(req);
                reply.put("code", "0");
                reply.put("msg", "成功");
                reply.put("data", data);
            } catch (Refused refused) {
                reply.put("code", refused.code);
                reply.put("msg", refused.getMessage());
            }
            reply.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            String json = GSON.toJson(reply).replace("{base}", baseUrl());
            send(ex, 200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            log("error " + path + " " + e);
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    req.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return req;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
