// Stand-in for the app's server (the real one can't be had): answers POST <base>/entweb/baseAction.do from data held in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * The endpoint travels as pathVar=path@session, in the query or in the form, with or without a
 * leading "/"; a caller without a session in pathVar may send it as a raw cookie header. Replies
 * are JSON with code "0000" (success), or "0001" with msg (refusal, and "缓存过期" for an unknown
 * session). The data is seeded from standin-data.json and changed by the requests.
 */
public class StandInServer {

    /** One request to baseAction.do. */
    public static class Call {
        public String path;
        public String session;
        public Map<String, String> form = new LinkedHashMap<>();
        public Map<String, byte[]> files = new LinkedHashMap<>();
        /** The logged-in account of the session, or null. */
        public JsonObject account;
        /** http://host:port of this server, as the client called it. */
        public String base;

        public String param(String name) {
            String value = form.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int defaultValue) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /** A refusal: answered as code "0001" with this message. */
    public static class Refusal extends Exception {
        public Refusal(String msg) {
            super(msg);
        }
    }

    public interface Endpoint {
        JsonObject answer(Call call) throws Refusal;
    }

    /** A GET path under /entweb or /web that answers with bytes. */
    public interface Page {
        /** Returns {content type, bytes}, or null when there is no such page. */
        Object[] get(String path, Map<String, String> query, String base);
    }

    public static final Gson GSON = new Gson();

    public final JsonObject data;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Page> pages = new LinkedHashMap<>();
    private HttpServer http;

    public StandInServer() {
        data = new JsonObject();
        load("standin-data.json");
        AccountApi.register(this);
        WarnApi.register(this);
        PageApi.register(this);
        CheckApi.register(this);
        HazardApi.register(this);
        TransportApi.register(this);
        UploadApi.register(this);
    }

    /** Adds the top-level entries of a data file beside this server to the data. */
    public void load(String name) {
        InputStream in = StandInServer.class.getResourceAsStream("/" + name);
        JsonObject file = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : file.entrySet()) {
            data.add(entry.getKey(), entry.getValue());
        }
    }

    /** An endpoint that needs a logged-in session. */
    public void post(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** An endpoint that is called before login (no session). */
    public void postOpen(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        endpoints.put("open:" + path, endpoint);
    }

    /** Pages served by GET under a path prefix. */
    public void page(String prefix, Page page) {
        pages.put(prefix, page);
    }

    /** Starts on 127.0.0.1:port (0 takes a free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Logs an account in and returns its new session key. */
    public synchronized String openSession(String accountName) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, accountName);
        return key;
    }

    public synchronized void closeSession(String key) {
        sessions.remove(key);
    }

    /** The account logged in under a session key (e.g. from a page's query), or null. */
    public synchronized JsonObject sessionAccount(String key) {
        String accountName = sessions.get(key);
        return accountName == null ? null : AccountApi.account(this, accountName);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            if ("/entweb/baseAction.do".equals(path)) {
                Call call = new Call();
                call.base = base;
                readBody(exchange, call);
                String pathVar = query.containsKey("pathVar") ? query.get("pathVar") : call.form.get("pathVar");
                if (pathVar == null) {
                    send(exchange, 404, "text/plain", "no pathVar".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                int at = pathVar.indexOf('@');
                call.path = (at < 0 ? pathVar : pathVar.substring(0, at)).replaceFirst("^/", "");
                call.session = at < 0 ? "" : pathVar.substring(at + 1);
                if (call.session.isEmpty() && exchange.getRequestHeaders().getFirst("cookie") != null) {
                    call.session = exchange.getRequestHeaders().getFirst("cookie");
                }
                sendJson(exchange, answer(call));
                return;
            }
            for (Map.Entry<String, Page> entry : pages.entrySet()) {
                if (path.startsWith(entry.getKey())) {
                    Object[] page;
                    synchronized (this) {
                        page = entry.getValue().get(path, query, base);
                    }
                    if (page != null) {
                        send(exchange, 200, (String) page[0], (byte[]) page[1]);
                        return;
                    }
                }
            }
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject answer(Call call) {
        Endpoint endpoint = endpoints.get(call.path);
        if (endpoint == null) {
            return refusal("没有这个接口: " + call.path);
        }
        if (!endpoints.containsKey("open:" + call.path)) {
            String accountName = sessions.get(call.session);
            if (accountName == null) {
                return refusal("缓存过期");
            }
            call.account = AccountApi.account(this, accountName);
        }
        try {
            JsonObject reply = endpoint.answer(call);
            reply.addProperty("code", "0000");
            return reply;
        } catch (Refusal refusal) {
            return refusal(refusal.getMessage());
        }
    }

    private static JsonObject refusal(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0001");
        reply.addProperty("msg", msg);
        return reply;
    }

    private static void readBody(HttpExchange exchange, Call call) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body.toByteArray(), type, call.form, call.files);
        } else {
            call.form.putAll(parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8)));
        }
    }

    static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return form;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static void sendJson(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    // ---- helpers for the endpoints ----

    public JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    /** The element of the named array whose field equals value (compared as text), or null. */
    public JsonObject find(String array, String field, String value) {
        for (JsonElement element : array(array)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** The next free number for the named id field of an array. */
    public long nextId(String array, String field) {
        long max = 0;
        for (JsonElement element : array(array)) {
            max = Math.max(max, element.getAsJsonObject().get(field).getAsLong());
        }
        return max + 1;
    }

    /** One page (1-based) of the given rows. */
    public static JsonArray page(JsonArray rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(rows.size(), page * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/entweb/baseAction.do");
    }
}
