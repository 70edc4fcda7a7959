// Stands in for the app's backend: an HTTP server on loopback that routes by path and answers {"code","msg","data"}.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

/**
 * Routes are registered by path (after "//" is collapsed; the host is ignored). post() routes need a session: the
 * common fields uid (RSA) and deviceId must name a logged-in user on the device of that user's last login.
 * Calls run one at a time. See stubs/server/README.md.
 */
public class Server {
    /** Path prefixes of the app: a/ = /estate/agent/, p/ = /estate/agent/plus/, f/ = /fin/broker/. */
    public static final String A = "/estate/agent/", P = "/estate/agent/plus/", F = "/fin/broker/";
    /** The parts that may add stubserver.routes.<Part>Routes and seed/<part>.json. */
    static final String[] PARTS = {"Start", "Home", "Product", "Pretrial", "Order", "Earning", "Team", "Chat", "Web"};
    private static final long CODE_TTL = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static PrivateKey privateKey;

    /** A route that answers the exchange itself (files, images, pages). */
    public interface Raw {
        void handle(HttpExchange ex) throws IOException;
    }

    private static class Route {
        final Handler handler;
        final boolean session;

        Route(Handler handler, boolean session) {
            this.handler = handler;
            this.session = session;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Raw> raws = new LinkedHashMap<>();
    private final List<String> seeds = new ArrayList<>();
    private final Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;

    /** Loads the seeds, registers the core routes and every part's routes class that exists. */
    public Server() {
        addSeed("core");
        for (String part : PARTS) addSeed(part.toLowerCase());
        stubserver.routes.AccountRoutes.register(this);
        stubserver.routes.CoreRoutes.register(this);
        for (String part : PARTS) {
            Class<?> c;
            try {
                c = Class.forName("stubserver.routes." + part + "Routes");
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method m = c.getMethod("register", Server.class);
                m.invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + c.getName(), e);
            }
        }
        reset();
    }

    /** A server listening on 127.0.0.1:port (0 = a free port). */
    public static Server start(int port) throws IOException {
        Server s = new Server();
        s.listen(port);
        return s;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        reset();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ (the value for the app's broker.server). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Back to the seed data: tables, sessions, codes and uploads. "{server}" in a seed reads as url(). */
    public void reset() {
        String base = http == null ? "http://127.0.0.1/" : url();
        synchronized (store) {
            store.clear();
            for (String text : seeds) store.load(JSON.parseObject(text.replace("{server}", base)));
        }
    }

    /** A route that needs a session (SESSION_INVALID / ESTATE_AGENT_OTHER_DEVICE_LOGIN otherwise). Replaces any earlier one. */
    public void post(String path, Handler h) {
        routes.put(normalize(path), new Route(h, true));
    }

    /** A route that works without a session; Req.user is still set when the call carries a valid one. */
    public void open(String path, Handler h) {
        routes.put(normalize(path), new Route(h, false));
    }

    /** A raw route for every path that starts with prefix. */
    public void raw(String prefix, Raw h) {
        raws.put(normalize(prefix), h);
    }

    private void addSeed(String name) {
        try (InputStream in = Server.class.getResourceAsStream("/seed/" + name + ".json")) {
            if (in != null) seeds.add(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request's path, decoded, with "//" collapsed (java.net.URI would read "//estate" as a host). */
    public static String path(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceFirst("[?#].*", "");
        return normalize(URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8"));
    }

    static String normalize(String path) {
        return ("/" + path).replaceAll("/+", "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = path(ex);
        for (Map.Entry<String, Raw> e : raws.entrySet()) {
            if (path.startsWith(e.getKey())) {
                synchronized (store) {
                    e.getValue().handle(ex);
                }
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        String uri = ex.getRequestURI().toString();
        parseForm(uri.contains("?") ? uri.substring(uri.indexOf('?') + 1) : null, params);
        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        Req r = new Req(ex.getRequestMethod(), path, params, this);
        JSONObject out = new JSONObject(true);
        try {
            Route route = routes.get(path);
            if (route == null) throw new ApiError("FAIL", "没有这个接口: " + path);
            synchronized (store) {
                r.user = session(r, route.session);
                Object data = route.handler.handle(r);
                out.put("code", "SUCCESS");
                out.put("msg", r.msg);
                if (data != null) out.put("data", data);
            }
        } catch (ApiError e) {
            out.put("code", e.code);
            out.put("msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out.put("code", "SYSTEM_ERROR");
            out.put("msg", "系统错误: " + e);
        }
        if (!"SUCCESS".equals(out.getString("code"))) System.err.println("[stub-server] " + path + " -> " + out);
        send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONBytes(out, SerializerFeature.DisableCircularReferenceDetect));
    }

    /** The user the call's uid + deviceId name; with required, the failure codes the app reacts to. */
    private JSONObject session(Req r, boolean required) {
        String enc = r.str("uid");
        JSONObject user = null, session = null;
        if (enc != null) {
            try {
                String uid = decrypt(enc);
                user = store.find("users", "uid", uid);
                session = store.find("sessions", "uid", uid);
            } catch (ApiError ignored) {
            }
        }
        if (user == null || session == null) {
            if (required) throw new ApiError("SESSION_INVALID", "登录已失效，请重新登录");
            return null;
        }
        if (!Store.same(session.get("deviceId"), r.str("deviceId"))) {
            if (required) throw new ApiError("ESTATE_AGENT_OTHER_DEVICE_LOGIN", "您的账号已在其他设备登录");
            return null;
        }
        return user;
    }

    /** Starts the user's session on deviceId; a session on any other device ends. */
    public void login(JSONObject user, String deviceId) {
        if (deviceId == null) throw new ApiError("PARAMETER_ERROR", "缺少参数 deviceId");
        store.delete("sessions", "uid", user.get("uid"));
        JSONObject s = new JSONObject();
        s.put("uid", user.get("uid"));
        s.put("deviceId", deviceId);
        s.put("createTime", System.currentTimeMillis());
        store.insert("sessions", null, s);
    }

    /**
     * The user as UserInfo.data: the row without password, plus the session's deviceId, the support account, the inviter's
     * name (masterName) and, for a partner (role 1 or 3), the grade name (bizGrade = levelName).
     */
    public JSONObject userView(JSONObject user) {
        JSONObject v = new JSONObject(new LinkedHashMap<>(user));
        v.remove("password");
        JSONObject inviter = store.find("users", "uid", user.get("inviterUid"));
        if (inviter != null) v.put("masterName", inviter.get("trueName"));
        if (user.getIntValue("role") == 1 || user.getIntValue("role") == 3) v.put("bizGrade", user.get("levelName"));
        JSONObject session = store.find("sessions", "uid", user.get("uid"));
        if (session != null) v.put("deviceId", session.get("deviceId"));
        List<JSONObject> servicers = store.table("imServicers");
        if (!servicers.isEmpty()) v.put("servicer", servicers.get(0));
        return v;
    }

    /** Generates and "sends" an SMS code (stored; printed; readable with lastCode). */
    public String sendCode(String purpose, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        storeCode(purpose, mobile, code);
        System.out.println("[stub-server] SMS " + purpose + " to " + mobile + ": " + code);
        return code;
    }

    /** Keeps code as the one valid code of purpose for mobile. */
    public void storeCode(String purpose, String mobile, String code) {
        store.delete("codes", "key", purpose + ":" + mobile);
        JSONObject row = new JSONObject();
        row.put("key", purpose + ":" + mobile);
        row.put("purpose", purpose);
        row.put("mobile", mobile);
        row.put("code", code);
        row.put("time", System.currentTimeMillis());
        store.insert("codes", null, row);
    }

    /** Checks and uses up the code last sent to mobile for purpose; FAIL when wrong or expired. */
    public void checkCode(String purpose, String mobile, String code) {
        JSONObject row = store.find("codes", "key", purpose + ":" + mobile);
        if (row == null || code == null || System.currentTimeMillis() - row.getLongValue("time") > CODE_TTL) {
            throw ApiError.fail("验证码已失效，请重新获取");
        }
        if (!code.equals(row.getString("code"))) throw ApiError.fail("验证码错误");
        store.delete("codes", "key", purpose + ":" + mobile);
    }

    /** For tests: the latest code (SMS or picture) sent for mobile, or null. */
    public String lastCode(String mobile) {
        JSONObject last = null;
        for (JSONObject row : store.where("codes", "mobile", mobile)) {
            if (last == null || row.getLongValue("time") >= last.getLongValue("time")) last = row;
        }
        return last == null ? null : last.getString("code");
    }

    /** For tests: the code of the given purpose sent to mobile, or null. */
    public String code(String purpose, String mobile) {
        JSONObject row = store.find("codes", "key", purpose + ":" + mobile);
        return row == null ? null : row.getString("code");
    }

    /** Decrypts an RSADefault.encrypt value with the private key; PARAMETER_ERROR when it is not one. */
    public static String decrypt(String base64) {
        try {
            if (privateKey == null) {
                try (InputStream in = Server.class.getResourceAsStream("/rsa/private.key")) {
                    byte[] der = Base64.getDecoder().decode(new String(readAll(in), StandardCharsets.US_ASCII).trim());
                    privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
                }
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError("PARAMETER_ERROR", "加密参数无法解密");
        }
    }

    /** A random token of hex digits. */
    public static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    /** yyyy-MM-dd HH:mm:ss of a time in ms. */
    public static String timeStr(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }
}
