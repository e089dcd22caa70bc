// Stand-in for the app's backend: one small HTTP server on 127.0.0.1 (JDK HttpServer + Gson) serving every
// domain of the app (slipcase, note, baidu) from one host; answers in the app's envelope {"code","msg","data"}.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store = new Store();
    private final Api api;
    private final HttpServer http;
    private ExecutorService pool;
    private final Map<String, byte[]> covers = new ConcurrentHashMap<>();

    public StandInServer(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Seed.seed(store);
        api = new Api(store);
        http.createContext("/", this::handle);
    }

    public StandInServer start() {
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stand-in-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    public Store store() { return store; }

    public static void main(String[] args) {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(s.baseUrl());
    }

    // ---- request ----

    /** An uploaded file part. */
    public static class FilePart {
        public String name, filename, type; public byte[] bytes;
    }

    /** One request: all parameters in one map (query, urlencoded body, multipart text parts, JSON body), the file parts, and the host. */
    public static class Req {
        public final Map<String, String> p = new LinkedHashMap<>();
        public final Map<String, FilePart> files = new LinkedHashMap<>();
        public String base, method, path;
        final Store store;

        Req(Store store) { this.store = store; }

        public String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        public String need(String k) {
            String v = s(k);
            if (v.isEmpty()) throw new Store.Fail("缺少参数" + k);
            return v;
        }

        /** A number sent as "12", "12.0" or 12. */
        public long id(String k) {
            try {
                return (long) Double.parseDouble(need(k));
            } catch (NumberFormatException e) {
                throw new Store.Fail("参数" + k + "有误");
            }
        }

        public int i(String k, int def) {
            try {
                return s(k).isEmpty() ? def : (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Comma-joined ids, trailing comma allowed. */
        public List<Long> ids(String k) {
            List<Long> l = new ArrayList<>();
            for (String x : s(k).split(",")) if (!x.trim().isEmpty()) l.add((long) Double.parseDouble(x.trim()));
            return l;
        }

        public Store.User user() { return store.userByToken(p.get("accesstoken")); }

        public Store.User userOpt() {
            try {
                return s("accesstoken").isEmpty() ? null : user();
            } catch (Store.AuthFail e) {
                return null;
            }
        }

        /** An absolute URL for a path stored on this server. */
        public String url(String path) {
            if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
            return base + path;
        }

        public FilePart file(String name) {
            FilePart f = files.get(name);
            return f != null ? f : files.isEmpty() ? null : files.values().iterator().next();
        }
    }

    /** A reply that is sent as it is, outside the envelope (Baidu's answers, images). */
    static class Raw {
        final String type; final byte[] body; final int status;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Raw json(Object o) { return new Raw(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8)); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            if (path.startsWith("/covers/")) {
                String name = path.substring("/covers/".length());
                send(ex, new Raw(200, "image/png", covers.computeIfAbsent(name, Seed::cover)));
                return;
            }
            if (path.startsWith("/uploads/")) {
                Store.Upload up = store.uploads.get(path.substring("/uploads/".length()));
                send(ex, up == null ? new Raw(404, "text/plain", "not found".getBytes()) : new Raw(200, up.type, up.bytes));
                return;
            }
            Req r = parse(ex, path);
            Api.Handler h = api.route(path);
            if (h == null) {
                send(ex, new Raw(404, "application/json; charset=utf-8", envelope(404, "接口不存在", new LinkedHashMap<>())));
                return;
            }
            Object data;
            int code = 200; String msg = "success";
            try {
                if (path.startsWith("/rest/")) data = h.handle(r); // OCR runs outside the store lock
                else synchronized (store) { store.sweepPins(); data = h.handle(r); }
            } catch (Store.AuthFail e) {
                code = 10; msg = e.getMessage(); data = new LinkedHashMap<>();
            } catch (Store.Fail e) {
                code = 400; msg = e.getMessage(); data = new LinkedHashMap<>();
            } catch (NumberFormatException | com.google.gson.JsonParseException | IllegalStateException e) {
                code = 400; msg = "参数有误"; data = new LinkedHashMap<>();
            }
            if (data instanceof Raw) send(ex, (Raw) data);
            else send(ex, new Raw(200, "application/json; charset=utf-8", envelope(code, msg, data == null ? new LinkedHashMap<>() : data)));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, new Raw(200, "application/json; charset=utf-8", envelope(500, "服务器错误：" + e, new LinkedHashMap<>())));
        } finally {
            ex.close();
        }
    }

    static byte[] envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code); m.put("msg", msg == null ? "" : msg); m.put("data", data);
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        if (raw.body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(raw.body); }
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req(store);
        r.path = path; r.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = host == null || host.isEmpty() ? baseUrl() : "http://" + host + "/";
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("").toLowerCase();
        if (body.length == 0) return r;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        } else if (type.startsWith("multipart/")) {
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            multipart(body, boundary, r);
        } else if (type.contains("json") || (body[0] == '{')) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                    JsonElement v = en.getValue();
                    if (!v.isJsonNull()) r.p.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        return r;
    }

    static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become parameters, parts with a filename or a non-text type are kept as files. */
    static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) { pos = next; continue; }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = null, filename = null, ctype = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name"); filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                boolean text = filename == null && (ctype == null || ctype.startsWith("text/") || ctype.contains("json"));
                if (text) {
                    r.p.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    FilePart f = new FilePart(); f.name = name; f.filename = filename == null ? name : filename;
                    f.type = ctype; f.bytes = content;
                    r.files.put(name, f);
                }
            }
            pos = next;
        }
    }

    static String attr(String header, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
