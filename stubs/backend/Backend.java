package backend;

import android.util.Base64;

import com.elnedex.yuebaobao.api.DeviceIdProvider;
import com.elnedex.yuebaobao.net.util.EncryptDES;
import com.elnedex.yuebaobao.net.util.MD5Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend server (not part of the first commit): a plain HTTP server on a
 * free localhost port (okhttp3 mockwebserver), in the same JVM as the tests and the start command.
 * It reads the requests as net/interceptor/SignatureInterceptor sends them (form field n: the JSON
 * body, Base64, DES with the request key, hex; query t, sign, userId), checks the sign, and answers
 * with the envelope the app's converters read: {"common":{"status","desc","reset"},"options":
 * hex(DES(Base64(json)))} with the same key. Everything it answers comes from what earlier requests
 * created, kept in memory (Store); nothing is sent anywhere (an SMS code is printed to System.out).
 * Files: network/OssManager's uploads (the OSS SDK's PutObject: PUT /objectKey, the bucket going
 * only in an OSS host name; PUT /bucket/objectKey is taken too) are kept in memory and served back
 * with GET at the same path and at /file/objectKey, where ImageUrlUtils points the pictures.
 * Start it with {@link #start()}: it returns the base URL and sets the system property
 * "api.base.url" to it. {@link #reset()} clears what the requests created, for a clean test.
 */
public final class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One handler per endpoint path (without leading "/"). */
    interface Route {
        Object answer(Call c) throws Exception;
    }

    /** An answer with status 1 (or the given reset code) and a message. */
    static final class Fail extends RuntimeException {
        final String reset;

        Fail(String msg) {
            this("1", msg);
        }

        Fail(String reset, String msg) {
            super(msg);
            this.reset = reset;
        }
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Map<String, Route> PAGES = new HashMap<>();
    private static MockWebServer server;
    /** MockWebServer logs every request at INFO; kept here so the setting is not collected. */
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
    private static String baseUrl;

    private Backend() {
    }

    /** Starts the server once; returns its base URL (ending in "/") and sets "api.base.url". */
    public static synchronized String start() {
        if (server == null) {
            try {
                QUIET.setLevel(Level.WARNING);
                MockWebServer s = new MockWebServer();
                s.setDispatcher(new Dispatcher() {
                    @Override
                    public MockResponse dispatch(RecordedRequest request) {
                        return serve(request);
                    }
                });
                s.start(InetAddress.getByName("127.0.0.1"), 0);
                server = s;
                baseUrl = s.url("/").toString();
                System.setProperty("api.base.url", baseUrl);
                Accounts.install();
                Social.install();
                Rooms.install();
                Posts.install();
                Wallet.install();
                Misc.install();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.out.println("[backend] listening at " + baseUrl + " (" + ROUTES.size() + " endpoints)");
        }
        System.setProperty("api.base.url", baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                server.shutdown();
            } catch (Exception ignored) {
            }
            server = null;
        }
    }

    /**
     * Forgets everything the requests created (accounts, SMS codes, rooms, posts, orders, uploaded
     * files...), so a test starts clean; the server keeps running and the catalogue stays.
     */
    public static void reset() {
        synchronized (Store.class) {
            Store.clear();
            Rooms.clear();
        }
    }

    /**
     * Marks a recharge or member order paid and credits it; the stand-in itself never does (a pay
     * answers unpaid): only a test calls this. Returns false for an unknown or already paid order.
     */
    public static boolean markPaid(String orderId) {
        synchronized (Store.class) {
            return Wallet.markPaid(orderId);
        }
    }

    /**
     * Publishes an app release (version, download address, what changed), which the update checks
     * then offer; the stand-in itself never does: only a test calls this.
     */
    public static void release(String version, String url, String description) {
        synchronized (Store.class) {
            Store.release = o("androidVersion", version, "upgradeUrl", url, "title", "V" + version,
                    "description", description, "isUpgradeMandatory", "1");
        }
    }

    /** The orders made so far, newest last, as JSON text (orderId, userId, kind, yuan, state...). */
    public static String orders() {
        synchronized (Store.class) {
            return GSON.toJson(Store.orders);
        }
    }

    static void on(Route route, String... paths) {
        for (String p : paths) {
            ROUTES.put(norm(p), route);
        }
    }

    static void page(Route route, String... paths) {
        for (String p : paths) {
            PAGES.put(norm(p), route);
        }
    }

    static boolean has(String path) {
        return ROUTES.containsKey(norm(path));
    }

    private static String norm(String p) {
        p = p.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.replaceAll("/+", "/");
    }

    // ---- HTTP ----

    private static MockResponse serve(RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        String path;
        try {
            path = norm(URLDecoder.decode(url.encodedPath(), "UTF-8"));
        } catch (Exception e) {
            path = norm(url.encodedPath());
        }
        try {
            if ("PUT".equals(r.getMethod())) {
                return putFile(path, r);
            }
            if (!"POST".equals(r.getMethod())) {
                Store.Upload file;
                synchronized (Store.class) {
                    file = Store.upload(path);
                }
                if (file != null) {
                    return new MockResponse().setHeader("Content-Type", file.type).setHeader("ETag", file.etag)
                            .setBody(new okio.Buffer().write(file.bytes));
                }
                Route page = PAGES.get(path);
                if (page == null && path.indexOf('/') > 0) {
                    page = PAGES.get(path.substring(0, path.indexOf('/')) + "/*");
                }
                if (page == null) {
                    return new MockResponse().setResponseCode(404).setBody("not found: " + path);
                }
                Call c = new Call(path, new JsonObject(), null, null);
                Object body;
                synchronized (Store.class) {
                    body = page.answer(c);
                }
                if (body instanceof okio.Buffer) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody((okio.Buffer) body);
                }
                String type = body.toString().startsWith("{") ? "application/json" : "text/html";
                return new MockResponse().setHeader("Content-Type", type + "; charset=utf-8").setBody(String.valueOf(body));
            }
            String form = r.getBody().readUtf8();
            String n = formField(form, "n");
            String userId = nz(url.queryParameter("userId"));
            String t = nz(url.queryParameter("t"));
            String sign = nz(url.queryParameter("sign"));

            JsonObject json = null;
            String key = null;
            Store.User user = null;
            synchronized (Store.class) {
                if (!userId.isEmpty()) {
                    user = Store.users.get(userId);
                }
            }
            List<String> keys = new ArrayList<>();
            if (user != null && user.tk != null && user.tk.length() >= 8) {
                keys.add(user.tk);
            }
            keys.add(DeviceIdProvider.defaultKey);
            if (n != null) {
                for (String k : keys) {
                    JsonObject j = open(n, k);
                    if (j != null) {
                        json = j;
                        key = k;
                        break;
                    }
                }
            }
            if (json == null) {
                if (!userId.isEmpty() && n != null) {
                    // the user's key is unknown here: the session is gone (the app logs out)
                    return envelope(null, null, "30001", "登录信息有误");
                }
                json = new JsonObject();
                key = DeviceIdProvider.defaultKey;
            } else if (!sign.equals(String.valueOf(DeviceIdProvider.generateSign(t, n, key)))) {
                return envelope(null, key, "1", "签名错误");
            }
            if (!userId.isEmpty() && key.equals(DeviceIdProvider.defaultKey)) {
                user = null; // not signed with the user's key: treated as signed out
            }
            Route route = ROUTES.get(path);
            if (route == null) {
                System.out.println("[backend] no endpoint " + path);
                return new MockResponse().setResponseCode(404).setBody("");
            }
            Object answer;
            synchronized (Store.class) {
                answer = route.answer(new Call(path, json, user, key));
            }
            return envelope(answer == null ? new JsonObject() : GSON.toJsonTree(answer), key, "0", "");
        } catch (Fail f) {
            return envelope(null, DeviceIdProvider.defaultKey, f.reset, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(null, DeviceIdProvider.defaultKey, "1", "服务器错误: " + e);
        }
    }

    /**
     * An upload as the OSS SDK's PutObject sends it: the body is the file. Answers as OSS does:
     * 200, the ETag (quoted MD5 of the bytes, which PutObjectResponseParser reads) and a request id.
     */
    private static MockResponse putFile(String path, RecordedRequest r) {
        if (path.isEmpty()) {
            return new MockResponse().setResponseCode(400).setHeader("Content-Type", "application/xml")
                    .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidObjectName</Code>"
                            + "<Message>no object key</Message><RequestId>" + Store.secret(16) + "</RequestId></Error>");
        }
        // Unlike OSS, which rejects an upload whose Content-MD5 header does not match the body,
        // this stub never reads that header; the ETag below is computed from whatever bytes
        // arrived.
        byte[] bytes = r.getBody().readByteArray();
        String type = r.getHeader("Content-Type");
        Store.Upload file = new Store.Upload(bytes, type == null || type.isEmpty() ? "application/octet-stream" : type,
                "\"" + MD5Util.byte2hex(okio.ByteString.of(bytes).md5().toByteArray()) + "\"");
        synchronized (Store.class) {
            // Files are keyed by path alone, because the bucket in an OSS host name is never read.
            // The same object key in two buckets is therefore one file here and the later upload
            // replaces the earlier, whereas OSS keeps a separate object in each bucket.
            Store.files.put(path, file);
        }
        return new MockResponse().setHeader("ETag", file.etag).setHeader("x-oss-request-id", Store.secret(16))
                .setHeader("Content-Length", "0");
    }

    private static MockResponse envelope(JsonElement options, String key, String reset, String desc) {
        JsonObject common = new JsonObject();
        common.addProperty("status", "0".equals(reset) ? 0 : 1);
        common.addProperty("desc", desc);
        common.addProperty("reset", reset);
        JsonObject out = new JsonObject();
        out.add("common", common);
        if (options == null || key == null) {
            out.add("options", new JsonObject());
        } else {
            out.addProperty("options", seal(options.toString(), key));
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(out.toString());
    }

    /** The body form the app reads: Base64, DES with the first 8 key chars (zero padded), hex. */
    static String seal(String json, String key) {
        byte[] b64 = Base64.encode(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return MD5Util.byte2hex(EncryptDES.getInstance(key.substring(0, 8)).encryptor(b64));
    }

    private static JsonObject open(String hex, String key) {
        try {
            String s = EncryptDES.getInstance(key.substring(0, 8)).decryptor(MD5Util.hex2byte(hex)).trim();
            if (!s.startsWith("{")) {
                return null;
            }
            return JsonParser.parseString(s).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads an account field the app sends as SecretBase64(SecretUtil.encryptMode(text)): the
     * server side of that DES/ECB/PKCS5 cipher, keyed like SecretUtil with the default key.
     */
    static String openAccount(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DeviceIdProvider.defaultKey.substring(0, 8).getBytes())));
            return new String(cipher.doFinal(Base64.decode(value, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("账号信息有误");
        }
    }

    private static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (Exception e) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return null;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    // ---- request helper ----

    /** One request: its path, body (common + options) and the signed-in user, if any. */
    static final class Call {
        final String path;
        final JsonObject body;
        final JsonObject o;
        final Store.User user;
        final String key;

        Call(String path, JsonObject body, Store.User user, String key) {
            this.path = path;
            this.body = body;
            JsonElement opt = body.get("options");
            this.o = opt != null && opt.isJsonObject() ? opt.getAsJsonObject() : new JsonObject();
            this.user = user;
            this.key = key;
        }

        boolean is(String p) {
            return path.equals(norm(p));
        }

        /** The signed-in user; a request without one is refused as the server's token error. */
        Store.User me() {
            if (user == null) {
                throw new Fail("30001", "请先登录");
            }
            return user;
        }

        String s(String k) {
            return s(k, "");
        }

        String s(String k, String def) {
            JsonElement e = o.get(k);
            if (e == null || e.isJsonNull()) {
                return def;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The first non-empty of several option names. */
        String any(String... ks) {
            for (String k : ks) {
                String v = s(k);
                if (!v.isEmpty()) {
                    return v;
                }
            }
            return "";
        }

        int i(String k, int def) {
            try {
                String v = s(k);
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonArray arr(String k) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonArray()) {
                return e.getAsJsonArray();
            }
            if (e != null && e.isJsonPrimitive()) {
                try {
                    JsonElement p = JsonParser.parseString(e.getAsString());
                    if (p.isJsonArray()) {
                        return p.getAsJsonArray();
                    }
                } catch (Exception ignored) {
                }
            }
            return new JsonArray();
        }

        /** A user named by one of the option names; the signed-in user when none is given. */
        Store.User who(String... ks) {
            String id = any(ks);
            if (id.isEmpty()) {
                return me();
            }
            Store.User u = Store.find(id);
            if (u == null) {
                throw new Fail("用户不存在");
            }
            return u;
        }

        /** The slice of a list the request asks for: rowStart/rows, or page/size (from 1). */
        <T> List<T> page(List<T> all) {
            int start;
            int rows;
            if (o.has("rowStart") || o.has("rows")) {
                start = i("rowStart", 0);
                rows = i("rows", 20);
            } else if (o.has("page")) {
                rows = i("size", i("pageSize", 20));
                int p = i("page", 1);
                start = Math.max(0, (p <= 0 ? 0 : p - 1)) * rows;
            } else {
                start = 0;
                rows = 20;
            }
            if (rows <= 0) {
                rows = 20;
            }
            if (start >= all.size() || start < 0) {
                return Collections.emptyList();
            }
            return new ArrayList<>(all.subList(start, Math.min(all.size(), start + rows)));
        }
    }

    // ---- JSON helpers ----

    /** A JSON object from name/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(j, (String) kv[i], kv[i + 1]);
        }
        return j;
    }

    static JsonObject put(JsonObject j, String k, Object v) {
        if (v == null) {
            j.add(k, com.google.gson.JsonNull.INSTANCE);
        } else if (v instanceof JsonElement) {
            j.add(k, (JsonElement) v);
        } else if (v instanceof String) {
            j.addProperty(k, (String) v);
        } else if (v instanceof Number) {
            j.addProperty(k, (Number) v);
        } else if (v instanceof Boolean) {
            j.addProperty(k, (Boolean) v);
        } else {
            j.add(k, GSON.toJsonTree(v));
        }
        return j;
    }

    static <T> JsonArray list(Iterable<T> items, java.util.function.Function<T, Object> f) {
        JsonArray a = new JsonArray();
        for (T t : items) {
            a.add(GSON.toJsonTree(f.apply(t)));
        }
        return a;
    }
}
