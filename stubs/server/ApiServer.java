// Stand-in for the app's own API server, which can't be had here: a small HTTP server
// on 127.0.0.1 that answers the paths the app calls, on its API, live and upload hosts alike, in
// the app's reply envelope {"code", "msg", "data"}. Its state is kept in memory (Store), seeded
// from seed.json, and changed by the writes it is sent; the handlers are in Routes, the IM's rooms
// in ImRooms.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** Answers one request with the reply's data, or throws Fail for an error reply. */
    public interface Handler {
        Object handle(Req req) throws Fail;
    }

    /** An error reply: the code and message go into the envelope, with null data. */
    public static final class Fail extends Exception {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Codes the app's code handles: 9530 logs the user out, 401 clears a stale session. */
    public static final int OK = 200;
    public static final int LOGIN_EXPIRED = 9530;
    public static final int NOT_LOGGED_IN = 401;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final Map<String, Handler> exact = new HashMap<>();
    private final List<Map.Entry<String[], Handler>> patterns = new ArrayList<>();
    ImRooms rooms;

    private ApiServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on 127.0.0.1 at the port (0 takes any free one), seeded from seed.json. */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http, Store.load());
        Routes.register(server);
        server.rooms = ImRooms.register(server, http);
        http.createContext("/", server::serve);
        http.setExecutor(server.pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        rooms.stop();
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server stand-in on http://127.0.0.1:" + server.port());
    }

    /**
     * Registers a handler for a path, any method. A "{}" segment matches any one segment, which
     * the handler reads with Req.var.
     */
    public void route(String path, Handler handler) {
        if (path.contains("{}")) {
            patterns.add(Map.entry(path.split("/"), handler));
        } else {
            exact.put(path, handler);
        }
    }

    /** The handler registered for the exact path, or null. */
    Handler handler(String path) {
        return exact.get(path);
    }

    private Handler find(String path, List<String> vars) {
        Handler handler = exact.get(path);
        if (handler != null) {
            return handler;
        }
        String[] segments = path.split("/");
        for (Map.Entry<String[], Handler> entry : patterns) {
            String[] pattern = entry.getKey();
            if (pattern.length != segments.length) {
                continue;
            }
            List<String> found = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if ("{}".equals(pattern[i])) {
                    found.add(segments[i]);
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                vars.addAll(found);
                return entry.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            List<String> vars = new ArrayList<>();
            Handler handler = find(path, vars);
            if (handler == null) {
                throw new Fail(NOT_FOUND, "not served: " + path);
            }
            Req req = new Req(this, exchange, vars);
            Object data;
            synchronized (store) {
                data = handler.handle(req);
            }
            if (data instanceof Page) {
                send(exchange, 200, "text/html; charset=utf-8", ((Page) data).html().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (data instanceof byte[]) {
                send(exchange, 200, "application/octet-stream", (byte[]) data);
                return;
            }
            reply.addProperty("code", OK);
            reply.addProperty("msg", "success");
            // No data is sent as an empty object, so that the app's parsers emit a value.
            reply.add("data", data == null ? new JsonObject() : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Fail fail) {
            reply.addProperty("code", fail.code);
            reply.addProperty("msg", fail.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", String.valueOf(e));
            reply.add("data", JsonNull.INSTANCE);
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // This server is the origin itself, as the app's domain checks ask of each answer.
        exchange.getResponseHeaders().set("x-hit-server", "origin");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A web page, sent as HTML instead of in the app's reply. */
    public record Page(String html) {
    }

    /** One request: its path variables, its params from query, form or JSON body, and its user. */
    public static final class Req {
        public final String method;
        public final String path;
        private final List<String> vars;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, byte[]> files = new LinkedHashMap<>();
        private JsonElement json;
        private final String authorization;
        private final ApiServer server;
        private final String host;

        Req(ApiServer server, HttpExchange exchange, List<String> vars) throws IOException {
            this.server = server;
            this.vars = vars;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            host = exchange.getRequestHeaders().getFirst("Host");
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/json") && !text.isBlank()) {
                json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                    }
                }
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                parseForm(text);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            Set<String> keys = new HashSet<>();
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                // An array goes as one param an item (HttpRequests.build): its items, joined by commas.
                params.put(key, keys.add(key) ? value : params.get(key) + "," + value);
            }
        }

        /** Text parts become params; parts with a file name are kept as files under their name. */
        private void parseMultipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = between(head, "name=\"");
                if (name == null) {
                    continue;
                }
                if (between(head, "filename=\"") != null) {
                    files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String between(String text, String start) {
            int i = text.indexOf(start);
            return i < 0 ? null : text.substring(i + start.length(), text.indexOf('"', i + start.length()));
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        /** The n-th "{}" segment of the route. */
        public String var(int n) {
            return URLDecoder.decode(vars.get(n), StandardCharsets.UTF_8);
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public long longParam(String name, long fallback) {
            try {
                return Long.parseLong(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A param that must be there, else a 400 reply. */
        public String required(String name) throws Fail {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Fail(BAD_REQUEST, "missing " + name);
            }
            return value;
        }

        public Map<String, String> params() {
            return params;
        }

        public Map<String, byte[]> files() {
            return files;
        }

        /** The JSON body as sent, or null. */
        public JsonElement json() {
            return json;
        }

        /** The base URL the app reached this server by, as in "http://127.0.0.1:8080". */
        public String origin() {
            return "http://" + (host != null ? host : "127.0.0.1:" + server.port());
        }

        /** The bearer token sent, or null for the app's anonymous Basic credential or none. */
        public String token() {
            if (authorization != null && authorization.startsWith("Bearer ")) {
                return authorization.substring(7).trim();
            }
            return null;
        }

        /** The logged-in user, or null when none; a token the server does not know is a 9530. */
        public JsonObject user() throws Fail {
            String token = token();
            if (token == null || token.isEmpty()) {
                return null;
            }
            JsonObject user = server.store.userByToken(token);
            if (user == null) {
                throw new Fail(LOGIN_EXPIRED, "login expired, please log in again");
            }
            return user;
        }

        /** The logged-in user, else a 401 reply. */
        public JsonObject needUser() throws Fail {
            JsonObject user = user();
            if (user == null) {
                throw new Fail(NOT_LOGGED_IN, "please log in");
            }
            return user;
        }

        /** The logged-in user's id, else 0. */
        public long uid() throws Fail {
            JsonObject user = user();
            return user == null ? 0 : user.get("uid").getAsLong();
        }
    }
}
