// Stand-in for the app's server (test code): a small HTTP server on the JDK's HttpServer that answers
// the paths of api/ApiInterface in the envelope of bean/HttpResult, from state kept in memory.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server. Routes are paths relative to the base URL; a path registered with
 * {@link #openRoute} is answered without a token, every other one needs the token that login
 * issued (header "token", or a "token" query/form/multipart/JSON field), else code "401".
 * Unknown paths answer code "404". Uploaded files are served back at GET /files/{name}.
 */
public class StubServer {
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ServerState state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> openPaths = new HashSet<>();

    private StubServer(int port, ServerState state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        registerAll();
    }

    /** Every area's endpoints: each registers its handlers here. */
    private void registerAll() {
        AuthHandlers.register(this);
        ShopHandlers.register(this);
        MainHandlers.register(this);
        AccountHandlers.register(this);
        WaresHandlers.register(this);
        OrderHandlers.register(this);
        ServiceHandlers.register(this);
        ActivityHandlers.register(this);
        CouponHandlers.register(this);
        AdPlaceHandlers.register(this);
        AdPutHandlers.register(this);
        ChatHandlers.register(this);
        MoneyHandlers.register(this);
    }

    /** Starts a server with fresh state read from the seed; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port, ServerState.load());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on port " + port, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        StubServer server = start(port);
        System.out.println("Stub server listening at " + server.baseUrl());
    }

    /** E.g. "http://127.0.0.1:8088/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public ServerState state() {
        return state;
    }

    /** The last SMS code sent to this mobile (also printed to the log), or null. */
    public String lastSmsCode(String mobile) {
        return state.lastSmsCode(mobile);
    }

    /** Adds an endpoint that needs a valid token. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Whether an area has already registered this path (for endpoints that several areas' screens call). */
    public boolean hasRoute(String path) {
        return routes.containsKey(path);
    }

    /** Adds an endpoint that answers without a token. */
    public void openRoute(String path, Handler handler) {
        routes.put(path, handler);
        openPaths.add(path);
    }

    /** Keeps an uploaded file and returns the URL that serves it. */
    public String saveFile(Request.Upload upload) {
        return baseUrl() + "files/" + state.putFile(upload);
    }

    // ---------------------------------------------------------------- request handling

    /** True while a request is being answered. */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    private void exchange(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            Result result;
            try {
                Request r = parse(ex, path);
                result = dispatch(r);
            } catch (Exception e) {
                e.printStackTrace();
                result = Result.fail("500", "服务器错误: " + e);
            }
            System.out.println("[stub] " + ex.getRequestMethod() + " /" + path + " -> " + result.code);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            inFlight.decrementAndGet();
        }
    }

    private Result dispatch(Request r) throws Exception {
        synchronized (state) {
            if (!openPaths.contains(r.path)) {
                JsonObject account = state.accountByToken(r.token);
                if (account == null) {
                    return Result.fail("401", "登录已失效，请重新登录");
                }
                r.account = account;
            }
            Handler handler = routes.get(r.path);
            if (handler == null) {
                return Result.fail("404", "接口不存在: " + r.path);
            }
            Object answer = handler.handle(r);
            return answer instanceof Result ? (Result) answer : Result.ok(answer);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Request.Upload file = state.getFile(name);
        if (file == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = file.contentType == null ? "application/octet-stream" : file.contentType;
        send(ex, 200, type, file.bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Request parse(HttpExchange ex, String path) throws IOException {
        Request r = new Request(this, ex.getRequestMethod(), path);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.params);

        byte[] body = readAll(ex.getRequestBody());
        String type = r.header("content-type");
        type = type == null ? "" : type;
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(body, boundary(type), r);
        } else if (body.length > 0 && (lower.contains("json") || body[0] == '{' || body[0] == '[')) {
            try {
                r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                r.json = null;
            }
        }

        String token = r.header("token");
        if (token == null || token.isEmpty()) {
            token = r.params.get("token");
        }
        if ((token == null || token.isEmpty()) && r.json != null && r.json.isJsonObject()) {
            JsonElement t = r.json.getAsJsonObject().get("token");
            token = t != null && t.isJsonPrimitive() ? t.getAsString() : null;
        }
        r.token = token == null || token.isEmpty() ? null : token;
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() >= 2) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        throw new IllegalArgumentException("multipart without boundary");
    }

    /** Text parts go to params, file parts (those with a filename) to files. */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;                                   // closing delimiter
            }
            start += 2;                                  // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : headers.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    name = dispositionValue(line, "name");
                    fileName = dispositionValue(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    contentType = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    r.files.put(name, new Request.Upload(name, fileName, contentType, content));
                } else {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String dispositionValue(String line, String key) {
        for (String part : line.split(";")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
