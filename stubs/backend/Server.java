/*
 * Part of the replacement backend: a stand-in for the app's own server, which can't be had. Written from the
 * app's calls alone (never from a published source of the real backend). It answers the app's API on
 * https://cs.shopserver.example/server/shop/web/app/<module>/<action> from records kept in memory.
 *
 * Key store (server.p12, beside this file) and trust store (truststore.p12, holding only its certificate), both
 * with the password "shopserver", were made with:
 *   keytool -genkeypair -alias cs.shopserver.example -keyalg RSA -keysize 2048 -validity 36500 \
 *     -dname "CN=cs.shopserver.example" -ext "SAN=dns:cs.shopserver.example" -storetype PKCS12 \
 *     -keystore server.p12 -storepass shopserver -keypass shopserver
 *   keytool -exportcert -alias cs.shopserver.example -keystore server.p12 -storepass shopserver -rfc -file cert.pem
 *   keytool -importcert -noprompt -alias cs.shopserver.example -file cert.pem -storetype PKCS12 \
 *     -keystore truststore.p12 -storepass shopserver
 * The JVM that runs the app reaches it with:
 *   -Djdk.net.hosts.file=stubs/backend/hosts -Djavax.net.ssl.trustStore=stubs/backend/truststore.p12
 *   -Djavax.net.ssl.trustStorePassword=shopserver -Djavax.net.ssl.trustStoreType=PKCS12
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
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
import java.net.UnknownHostException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start with {@link #start(int)} (443 is the port the app's URLs imply), stop with {@link #stop()}, go back to
 * the seed with {@link #reset()}. Tokens issued stay valid across a reset.
 */
public final class Server {

    public static final String HOST = "cs.shopserver.example";
    public static final String STORE_PASSWORD = "shopserver";
    static final String PREFIX = "/server/shop/web/app/";

    interface Api {
        Object call(Req r) throws Exception;
    }

    final Store store = new Store();
    final Map<String, Api> routes = new HashMap<>();
    /** Paths answered without a token. */
    private final Set<String> open = new HashSet<>(Arrays.asList("login/login", "login/send-code", "login/sure-code",
            "login/modify-pwd", "basic/version-check", "basic/version-history", "basic/hotfix-check", "public/region-list"));
    /** token -> {user_id, shop_id} */
    private final Map<String, int[]> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    final Path uploads;
    final SysApi sys;
    final GoodsApi goods;
    final BillApi bills;
    private HttpsServer http;
    private ExecutorService pool;

    private Server() throws IOException {
        uploads = Files.createTempDirectory("backend-upload");
        reset();
        sys = new SysApi(this);
        goods = new GoodsApi(this);
        bills = new BillApi(this);
        sys.routes(routes);
        goods.routes(routes);
        bills.routes(routes);
        new ReportApi(this).routes(routes);
    }

    /** Starts a server on the port (0 picks a free one) and returns it. */
    public static Server start(int port) throws Exception {
        Server s = new Server();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = open("server.p12")) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        s.http = HttpsServer.create(new InetSocketAddress(bindAddress(), port), 0);
        s.http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.http.createContext("/", s::handle);
        s.pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "backend");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    /** Where the app's host resolves to in this JVM (the hosts file points it at this machine). */
    private static InetAddress bindAddress() {
        try {
            return InetAddress.getByName(HOST);
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        deleteTree(uploads.toFile(), true);
    }

    /** Drops every change and reloads the seed records. */
    public void reset() {
        synchronized (store) {
            try (InputStream in = open("seed.json")) {
                store.load(new String(readAll(in), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("seed.json not found", e);
            }
            deleteTree(uploads.toFile(), false);
        }
    }

    /** Logs in as login/login does and returns the reply's data as JSON text (token, user and shop fields). */
    public String login(String account, String plainPassword) {
        Map<String, String> p = new HashMap<>();
        p.put("account", account);
        p.put("password", SysApi.md5(plainPassword));
        Req r = new Req("login/login", p, new HashMap<>(), "https://" + HOST);
        synchronized (store) {
            try {
                return JSON.toJSONString(clean(routes.get("login/login").call(r), r),
                        SerializerFeature.DisableCircularReferenceDetect);
            } catch (Exception e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
    }

    /** Copies of the stored records of a kind in a shop (shop 0 for the kinds of no shop), oldest first. */
    public List<JSONObject> records(String kind, int shop) {
        synchronized (store) {
            List<JSONObject> out = new java.util.ArrayList<>();
            for (JSONObject r : store.list(kind, shop)) out.add(JSON.parseObject(r.toJSONString()));
            return out;
        }
    }

    /** The last SMS code sent to the account (the stand-in has no SMS gateway: it logs them), or null. */
    public String smsCode(String account) {
        synchronized (store) {
            return sys.code(account);
        }
    }

    public static void main(String[] args) throws Exception {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        System.out.println("backend listening on https://" + HOST + ":" + s.port() + PREFIX);
    }

    // ---------------------------------------------------------------- sessions

    String issue(int userId, int shopId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        sessions.put(t.toString(), new int[]{userId, shopId});
        return t.toString();
    }

    void drop(String token) {
        if (token != null) sessions.remove(token);
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/upload/")) {
                serveFile(ex, path.substring(8));
                return;
            }
            if (path.startsWith("/download/")) {
                // the update packages named by basic/version-check: a placeholder body, there is no real build
                send(ex, 200, "application/vnd.android.package-archive", ("package " + path.substring(10)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!path.startsWith(PREFIX)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String route = path.substring(PREFIX.length()).replaceAll("/+$", "");
            Api api = routes.get(route);
            if (api == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Req.Upload> files = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) parseMultipart(body, type, params, files);
            else if (type.contains("json") && body.length > 0) parseJson(body, params);
            else parseQuery(new String(body, StandardCharsets.UTF_8), params);
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(route, params, files, "https://" + (host == null ? HOST : host));
            JSONObject reply;
            synchronized (store) {
                reply = dispatch(api, r);
            }
            String text = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
            // The app turns every "[]" of a reply into null, even inside strings; keep strings intact.
            text = text.replace("[]", "[\\u005d");
            send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JSONObject dispatch(Api api, Req r) {
        r.token = r.s("token");
        if (r.token != null) {
            int[] s = sessions.get(r.token);
            if (s != null) {
                r.user = store.get("user", 0, s[0]);
                r.shop = s[1];
            }
        }
        try {
            if (!open.contains(r.path) && r.user == null) throw Req.fail(410, "登录已失效，请重新登录");
            Object data = api.call(r);
            if (data instanceof Req.Raw) return (JSONObject) clean(((Req.Raw) data).body, r);
            return Store.o("code", 200, "message", r.msg, "data", clean(data, r));
        } catch (Req.Fail f) {
            return Store.o("code", f.code, "message", f.getMessage(), "data", null);
        } catch (Exception e) {
            e.printStackTrace();
            return Store.o("code", 500, "message", "服务器错误: " + e, "data", null);
        }
    }

    /** Copies a reply, leaving out empty lists (the app reads them as null) and making upload paths absolute. */
    static Object clean(Object v, Req r) {
        if (v instanceof Map) {
            JSONObject out = new JSONObject(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Object c = clean(e.getValue(), r);
                if (c != null) out.put(String.valueOf(e.getKey()), c);
            }
            return out;
        }
        if (v instanceof List || v instanceof Object[]) {
            List<?> l = v instanceof List ? (List<?>) v : Arrays.asList((Object[]) v);
            if (l.isEmpty()) return null;
            JSONArray out = new JSONArray();
            for (Object o : l) out.add(clean(o, r));
            return out;
        }
        if (v instanceof String && ((String) v).startsWith("/upload/")) return r.url((String) v);
        return v;
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        File f = uploads.resolve(rel).normalize().toFile();
        if (!f.toPath().startsWith(uploads) || !f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = f.getName().toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        }
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void parseJson(byte[] body, Map<String, String> into) {
        JSONObject j = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        for (Map.Entry<String, Object> e : j.entrySet()) {
            Object v = e.getValue();
            if (v != null) into.put(e.getKey(), v instanceof String ? (String) v : JSON.toJSONString(v));
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> into, Map<String, Req.Upload> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name != null) {
                if (file != null) files.put(name, new Req.Upload(file, content));
                else into.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String part : head.split("[;\r\n]")) {
            String t = part.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Opens one of this folder's files: from the folder named by -Dbackend.dir, else from the class path
     * (backend/<name>), else from stubs/backend/ under the working directory.
     */
    static InputStream open(String name) throws IOException {
        String dir = System.getProperty("backend.dir");
        if (dir != null) return new FileInputStream(new File(dir, name));
        InputStream in = Server.class.getResourceAsStream(name);
        return in != null ? in : new FileInputStream(new File("stubs/backend", name));
    }

    /** Saves an upload under a folder of the upload dir and returns its stored path (relative to /upload/). */
    String save(String folder, Req.Upload up) throws IOException {
        String ext = up.name != null && up.name.contains(".") ? up.name.substring(up.name.lastIndexOf('.')) : ".jpg";
        String rel = "shop/" + folder + "/" + System.currentTimeMillis() + "_" + Math.abs(random.nextInt()) + ext.toLowerCase();
        Path f = uploads.resolve(rel);
        Files.createDirectories(f.getParent());
        Files.write(f, up.data);
        return rel;
    }

    private static void deleteTree(File f, boolean self) {
        File[] kids = f.listFiles();
        if (kids != null) for (File k : kids) deleteTree(k, true);
        if (self) f.delete();
    }
}
