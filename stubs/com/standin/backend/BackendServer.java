/*
 * Stand-in for the app's REST backend, which can't be had here (together with the two other hosts
 * the app talks to: the Aliyun OSS bucket its uploads go to and the host of the update APK). A
 * small JDK HttpServer + Gson server on this machine: it serves the 23 /api/... endpoints the app
 * calls, keeps its state in memory seeded from seed.json and computes every answer.
 * Envelope {"code","msg","message","data"}, success code "200"; business errors come with HTTP 200
 * and their own code, a missing/unknown/expired token outside /api/public/ gets HTTP 401.
 */
package com.standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    /** The envelope code of a successful call (the app's RxUtils stand-in treats it as success). */
    public static final String SUCCESS = "200";
    public static final int DEFAULT_PORT = 18686;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final long ACCESS_TTL = 2 * 3600_000L, REFRESH_TTL = 30 * 24 * 3600_000L;

    private final HttpServer server;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    private final String tokenType;
    private final int pageSize, apkSize;
    private final List<JsonObject> users = new ArrayList<>(), banners = new ArrayList<>(),
            articles = new ArrayList<>(), products = new ArrayList<>(), policies = new ArrayList<>(),
            versions = new ArrayList<>();
    private final Map<String, Object[]> accessTokens = new HashMap<>(); // token -> {loginId, expiry}
    private final Map<String, Object[]> refreshTokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(); // phone -> last SMS code
    private final Map<String, String> stsKeys = new HashMap<>(); // accessKeyId -> secret
    private final Map<String, byte[]> objects = new HashMap<>(); // OSS object key -> bytes
    private final Map<String, JsonObject> devices = new HashMap<>(); // device_id -> registration
    private final Map<String, byte[]> images = new HashMap<>();

    /** One answer: HTTP status, body, content type and extra headers. */
    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private BackendServer(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        tokenType = seed.get("tokenType").getAsString();
        pageSize = seed.get("pageSize").getAsInt();
        apkSize = seed.get("apkSize").getAsInt();
        fill(users, seed, "users");
        fill(banners, seed, "banners");
        fill(articles, seed, "articles");
        fill(products, seed, "products");
        fill(policies, seed, "policies");
        fill(versions, seed, "versions");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    private static void fill(List<JsonObject> list, JsonObject seed, String key) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // ---- test hooks ----

    /** Lets every access token issued so far expire (refresh tokens stay valid). */
    public synchronized void expireAccessTokens() {
        for (Object[] t : accessTokens.values()) {
            t[1] = 0L;
        }
    }

    /** Lets every refresh token issued so far expire (a refresh then answers 400401). */
    public synchronized void expireRefreshTokens() {
        for (Object[] t : refreshTokens.values()) {
            t[1] = 0L;
        }
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The device registration (POST /api/user/device) stored for this device id, or null. */
    public synchronized JsonObject device(String deviceId) {
        return devices.get(deviceId);
    }

    /** The bytes of an object uploaded to the OSS stand-in under this object key, or null. */
    public synchronized byte[] storedObject(String key) {
        return objects.get(key);
    }

    /** Flags the newest version as a forced update (updateFlag 1). */
    public synchronized void forceLatestUpdate() {
        JsonObject latest = versions.get(0);
        for (JsonObject v : versions) {
            latest = v.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt() ? v : latest;
        }
        latest.addProperty("updateFlag", 1);
    }

    /** The port of api_base_url in src/main/res/values/config.xml, else 18686. */
    public static int configuredPort() throws IOException {
        Path config = Paths.get("src/main/res/values/config.xml");
        if (Files.exists(config)) {
            String xml = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"api_base_url\"\\s*>\\s*([^<\\s]+)").matcher(xml);
            if (m.find() && URI.create(m.group(1)).getPort() > 0) {
                return URI.create(m.group(1)).getPort();
            }
        }
        return DEFAULT_PORT;
    }

    /** Port from args[0], else the configured one. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        BackendServer s = start(port);
        System.out.println("[backend] stand-in listening on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                r = route(ex, ex.getRequestMethod(), ex.getRequestURI().getPath(), in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = envelope(500, "500", "服务器错误: " + e, null);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.status);
        ex.getResponseHeaders().set("Content-Type", r.type);
        for (Map.Entry<String, String> h : r.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean noBody = r.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(r.status, noBody ? -1 : r.body.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        }
        ex.close();
    }

    private static Reply envelope(int status, String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Reply(status, GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static Reply ok(JsonElement data) {
        return envelope(200, SUCCESS, "ok", data);
    }

    private static Reply fail(String code, String msg) {
        return envelope(200, code, msg, null);
    }

    private Reply route(HttpExchange ex, String method, String path, byte[] in) throws Exception {
        String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port());
        if (path.startsWith("/img/")) {
            return image(path);
        }
        if (path.startsWith("/download/")) {
            return apk(path);
        }
        if (!path.startsWith("/api/")) {
            return oss(ex, method, path, in);
        }
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject b = in.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject user = null;
        if (!path.startsWith("/api/public/")) {
            user = authorise(ex.getRequestHeaders().getFirst("Authorization"));
            if (user == null) {
                return envelope(401, "401", "登录已过期，请重新登录", null);
            }
        }
        switch (method + " " + path) {
            case "POST /api/public/token/verify_code": return sendCode(b);
            case "POST /api/public/token/bind_phone": return bindPhone(b, base);
            case "POST /api/public/token/phone": return phoneLogin(b, base);
            case "POST /api/public/token/wechat": return wechatLogin(b, base);
            case "POST /api/public/token/refresh": return refresh(q.get("refresh_token"));
            case "POST /api/public/app/selectNewVersion": return version(b, base);
            case "GET /api/public/article/queryListFromIndex": return articleFeed(q, base);
            case "GET /api/public/third/get/stsToken": return sts();
            case "GET /api/user/info": return ok(userBean(user, base));
            case "POST /api/user/device": return device(user, b);
            case "POST /api/adPosition/firstPageBanner": return bannerList(b, base);
            case "POST /api/user/article/save": return saveArticle(user, b);
            case "GET /api/my/articles/list": return myArticles(user, q);
            case "GET /api/product/appFirstPageProducts": return ok(withUrl(products, null, null, "productUrl", base));
            case "GET /api/policy/policyList": return policyList(user);
            case "GET /api/account/info": return accountInfo(user);
            case "GET /api/account/biz": return accountRecords(user, q);
            case "PUT /api/account/withdraw": return withdraw(user, q.get("amount"));
            case "GET /api/user/bankcard/info": return bankInfo(user);
            case "POST /api/user/bankcard/bind": return bindBank(user, b);
            case "GET /api/user/baby/info": return ok(user.get("baby"));
            case "PUT /api/user/baby/info": return saveBaby(user, b);
            default:
                if (method.equals("GET") && path.startsWith("/api/policy/getPolicyDetailInfo/")) {
                    return policyDetail(user, path.substring("/api/policy/getPolicyDetailInfo/".length()));
                }
                return envelope(404, "404", "接口不存在: " + method + " " + path, null);
        }
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A new object holding these fields of o. */
    private static JsonObject copy(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            r.add(k, o.get(k));
        }
        return r;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Seeded paths ("/img/...") become absolute URLs on this server. */
    private static String abs(String base, String url) {
        return url != null && url.startsWith("/") ? base + url : url;
    }

    /** One page (1-based; size from the "size" parameter, else pageSize) as {content, pages, total}. */
    private JsonObject page(List<JsonObject> all, Map<String, String> q) {
        int page = empty(q.get("page")) ? 1 : Integer.parseInt(q.get("page"));
        int size = empty(q.get("size")) ? pageSize : Integer.parseInt(q.get("size"));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            content.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("pages", Math.max(1, (all.size() + size - 1) / size));
        o.addProperty("total", all.size());
        return o;
    }

    // ---- auth ----

    private JsonObject authorise(String header) {
        if (header == null) {
            return null;
        }
        String[] parts = header.trim().split("\\s+");
        if (parts.length > 2 || parts.length == 2 && !parts[0].equalsIgnoreCase(tokenType)) {
            return null;
        }
        Object[] t = accessTokens.get(parts[parts.length - 1]);
        return t == null || (Long) t[1] < System.currentTimeMillis() ? null : userById((String) t[0]);
    }

    private JsonObject tokens(String loginId) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, new Object[] {loginId, System.currentTimeMillis() + ACCESS_TTL});
        refreshTokens.put(refresh, new Object[] {loginId, System.currentTimeMillis() + REFRESH_TTL});
        JsonObject token = new JsonObject();
        token.addProperty("tokenType", tokenType);
        token.addProperty("value", access);
        token.addProperty("expiresIn", ACCESS_TTL / 1000);
        JsonObject r = new JsonObject();
        r.addProperty("value", refresh);
        token.add("refreshToken", r);
        return token;
    }

    private Reply login(JsonObject user, String base) {
        JsonObject data = new JsonObject();
        data.add("token", tokens(str(user, "loginId")));
        data.add("user", userBean(user, base));
        return ok(data);
    }

    private Reply refresh(String refreshToken) {
        Object[] t = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (t == null) {
            return fail("1008", "登录已失效，请重新登录");
        }
        if ((Long) t[1] < System.currentTimeMillis()) {
            return fail("400401", "登录已过期，请重新登录");
        }
        return ok(tokens((String) t[0]));
    }

    private Reply sendCode(JsonObject b) {
        String phone = str(b, "phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("1002", "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        return ok(null);
    }

    /** Null when the code matches (and is used up), else the error reply. */
    private Reply checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return fail("1004", "验证码错误");
        }
        codes.remove(phone);
        return null;
    }

    private JsonObject userById(String loginId) {
        return find(users, "loginId", loginId);
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    private JsonObject newUser(String phone, String openid) {
        int id = 10001;
        for (JsonObject u : users) {
            id = Math.max(id, Integer.parseInt(str(u, "loginId")) + 1);
        }
        JsonObject u = new JsonObject();
        u.addProperty("loginId", String.valueOf(id));
        u.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("headImgUrl", "/img/u" + id + ".png");
        u.addProperty("openid", openid);
        u.addProperty("phone", phone);
        u.add("userFlag", new JsonArray());
        for (String k : new String[] {"readCount", "shareCount", "tradeCount", "inviteCount"}) {
            u.addProperty(k, 0);
        }
        u.addProperty("tradeAmount", "0.00");
        u.add("account", JsonParser.parseString("{settleBalance:'0.00',unSettleBalance:'0.00',totalSettleBalance:'0.00',"
                + "withdrawBalance:'0.00',withdrawIngBalance:'0.00',records:[]}"));
        users.add(u);
        return u;
    }

    private Reply phoneLogin(JsonObject b, String base) {
        String phone = str(b, "phoneNumber");
        Reply error = checkCode(phone, str(b, "verifyCode"));
        if (error != null) {
            return error;
        }
        JsonObject user = find(users, "phone", phone);
        return login(user != null ? user : newUser(phone, null), base);
    }

    private Reply wechatLogin(JsonObject b, String base) {
        String openid = str(b, "openid");
        if (empty(openid)) {
            return fail("1005", "微信授权失败");
        }
        JsonObject user = find(users, "openid", openid);
        if (user == null || empty(str(user, "phone"))) {
            return fail("1001", "请先绑定手机号");
        }
        return login(user, base);
    }

    private Reply bindPhone(JsonObject b, String base) {
        String openid = str(b, "openid"), phone = str(b, "phoneNumber");
        if (empty(openid)) {
            return fail("1005", "微信授权失败");
        }
        Reply error = checkCode(phone, str(b, "verifyCode"));
        if (error != null) {
            return error;
        }
        JsonObject byOpenid = find(users, "openid", openid), byPhone = find(users, "phone", phone);
        if (byPhone != null && byPhone != byOpenid && (byOpenid != null || !empty(str(byPhone, "openid")))) {
            return fail("1003", "该手机号已绑定其他账号");
        }
        JsonObject user = byOpenid != null ? byOpenid : byPhone != null ? byPhone : newUser(phone, openid);
        user.addProperty("openid", openid);
        user.addProperty("phone", phone);
        return login(user, base);
    }

    // ---- user, device, version, STS ----

    private static BigDecimal money(JsonObject o, String key) {
        return new BigDecimal(str(o, key));
    }

    private JsonObject userBean(JsonObject u, String base) {
        JsonObject o = new JsonObject();
        String id = str(u, "loginId"), phone = str(u, "phone");
        o.addProperty("loginId", id);
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("headImgUrl", abs(base, str(u, "headImgUrl")));
        o.addProperty("mobileNo", phone == null ? "" : phone.substring(0, 3) + "****" + phone.substring(7));
        int policyCount = 0, articleCount = 0;
        for (JsonObject p : policies) {
            policyCount += id.equals(str(p, "owner")) ? 1 : 0;
        }
        for (JsonObject a : articles) {
            articleCount += id.equals(str(a, "authorId")) ? 1 : 0;
        }
        o.addProperty("policyCount", policyCount);
        o.addProperty("articleCount", articleCount);
        JsonObject account = u.getAsJsonObject("account");
        o.addProperty("rewardBalance", money(account, "settleBalance").add(money(account, "unSettleBalance")).toPlainString());
        for (String k : new String[] {"readCount", "shareCount", "tradeCount", "tradeAmount", "inviteCount", "userFlag"}) {
            o.add(k, u.get(k));
        }
        return o;
    }

    private Reply device(JsonObject user, JsonObject b) {
        if (empty(str(b, "device_id"))) {
            return fail("1006", "设备信息不完整");
        }
        b.addProperty("loginId", str(user, "loginId"));
        devices.put(str(b, "device_id"), b);
        return ok(null);
    }

    /** The latest version, or the caller's own one (same versionCode) when it is not older. */
    private Reply version(JsonObject b, String base) {
        JsonObject latest = versions.get(0);
        for (JsonObject v : versions) {
            latest = v.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt() ? v : latest;
        }
        JsonObject mine = find(versions, "versionName", str(b, "version"));
        boolean upToDate = mine != null && mine.get("versionCode").getAsInt() >= latest.get("versionCode").getAsInt();
        String name = str(upToDate ? mine : latest, "versionName");
        return ok(withUrl(versions, "versionName", name, "downloadUrl", base).get(0));
    }

    private Reply sts() {
        String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String secret = UUID.randomUUID().toString().replace("-", "");
        stsKeys.put(id, secret);
        JsonObject o = new JsonObject();
        o.addProperty("accessKeyId", id);
        o.addProperty("accessKeySecret", secret);
        o.addProperty("securityToken", UUID.randomUUID().toString() + UUID.randomUUID());
        return ok(o);
    }

    // ---- content ----

    /** Copies of the items whose key field has this value (all when key is null), the url field made absolute. */
    private static JsonArray withUrl(List<JsonObject> items, String key, String value, String url, String base) {
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            if (key == null || value.equals(str(item, key))) {
                JsonObject o = item.deepCopy();
                o.addProperty(url, abs(base, str(item, url)));
                list.add(o);
            }
        }
        return list;
    }

    private Reply bannerList(JsonObject b, String base) {
        String position = empty(str(b, "positionCode")) ? "INDEX" : str(b, "positionCode");
        return ok(withUrl(banners, "positionCode", position, "adPicture", base));
    }

    private List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> r = new ArrayList<>(list);
        r.sort((x, y) -> y.get("id").getAsInt() - x.get("id").getAsInt());
        return r;
    }

    private Reply articleFeed(Map<String, String> q, String base) {
        String keyword = q.get("keyword") == null ? "" : q.get("keyword").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : newestFirst(articles)) {
            if ("AUDITED".equals(str(a, "statusCode")) && str(a, "title").toLowerCase().contains(keyword)) {
                JsonObject o = copy(a, "id", "title"), author = userById(str(a, "authorId"));
                o.addProperty("mainImgUrl", abs(base, str(a, "mainImgUrl")));
                if (author != null) {
                    o.add("author", copy(author, "nickName"));
                    o.getAsJsonObject("author").addProperty("headImgUrl", abs(base, str(author, "headImgUrl")));
                }
                o.add("count", copy(a, "praiseCount", "commentCount"));
                found.add(o);
            }
        }
        return ok(page(found, q));
    }

    private Reply myArticles(JsonObject user, Map<String, String> q) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : newestFirst(articles)) {
            if (str(user, "loginId").equals(str(a, "authorId"))) {
                mine.add(copy(a, "id", "title", "praiseCount", "commentCount", "shareCount", "gmtCreated", "statusCode"));
            }
        }
        return ok(page(mine, q));
    }

    /** A published article waits for review (AUDITING); its cover is its first uploaded image. */
    private Reply saveArticle(JsonObject user, JsonObject b) {
        if (empty(str(b, "title"))) {
            return fail("3001", "标题不能为空");
        }
        int id = 1;
        for (JsonObject a : articles) {
            id = Math.max(id, a.get("id").getAsInt() + 1);
        }
        JsonArray imgs = b.has("imgUrls") && b.get("imgUrls").isJsonArray() ? b.getAsJsonArray("imgUrls") : new JsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("authorId", str(user, "loginId"));
        a.addProperty("title", str(b, "title"));
        a.addProperty("content", str(b, "content"));
        a.add("imgUrls", imgs);
        a.addProperty("mainImgUrl", imgs.size() > 0 ? "/demowappro/" + imgs.get(0).getAsString() : "/img/a" + id + ".png");
        for (String k : new String[] {"praiseCount", "commentCount", "shareCount"}) {
            a.addProperty(k, 0);
        }
        a.addProperty("gmtCreated", now());
        a.addProperty("statusCode", "AUDITING");
        articles.add(a);
        return ok(null);
    }

    private static JsonObject policyBean(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("owner");
        return o;
    }

    private Reply policyList(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject p : policies) {
            if (str(user, "loginId").equals(str(p, "owner"))) {
                list.add(policyBean(p));
            }
        }
        return ok(list);
    }

    private Reply policyDetail(JsonObject user, String policyId) {
        JsonObject p = find(policies, "policyId", policyId);
        if (p == null || !str(user, "loginId").equals(str(p, "owner"))) {
            return fail("4004", "保单不存在");
        }
        return ok(policyBean(p));
    }

    // ---- account, bank card, baby ----

    private Reply accountInfo(JsonObject user) {
        JsonObject account = user.getAsJsonObject("account");
        JsonObject o = copy(account, "settleBalance", "totalSettleBalance", "unSettleBalance", "withdrawBalance", "withdrawIngBalance");
        o.addProperty("rewardBalance", money(account, "settleBalance").add(money(account, "unSettleBalance")).toPlainString());
        return ok(o);
    }

    private Reply accountRecords(JsonObject user, Map<String, String> q) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : user.getAsJsonObject("account").getAsJsonArray("records")) {
            records.add(0, e.getAsJsonObject()); // newest first
        }
        return ok(page(records, q));
    }

    /** Moves the amount from the settled (withdrawable) balance to the one being withdrawn. */
    private Reply withdraw(JsonObject user, String amountText) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return fail("2001", "提现金额格式不正确");
        }
        JsonObject account = user.getAsJsonObject("account");
        BigDecimal settle = money(account, "settleBalance");
        if (amount.signum() <= 0) {
            return fail("2001", "提现金额格式不正确");
        }
        if (amount.compareTo(settle) > 0) {
            return fail("2002", "提现金额超过可提现余额（" + settle.toPlainString() + "）");
        }
        account.addProperty("settleBalance", settle.subtract(amount).toPlainString());
        account.addProperty("withdrawIngBalance", money(account, "withdrawIngBalance").add(amount).toPlainString());
        JsonObject record = new JsonObject();
        record.addProperty("bizLogTypeName", "提现");
        record.addProperty("bizDate", now());
        record.addProperty("bizAmount", amount.negate().toPlainString());
        record.addProperty("statusCode", "WITHDRAW_ING");
        record.addProperty("statusCodeName", "提现中");
        account.getAsJsonArray("records").add(record);
        return ok(null);
    }

    private Reply bankInfo(JsonObject user) {
        JsonElement card = user.get("bankCard");
        if (card == null || card.isJsonNull()) {
            return ok(null);
        }
        JsonObject o = copy(card.getAsJsonObject(), "realName", "bankcard");
        o.add("real_name", o.get("realName"));
        return ok(o);
    }

    private Reply bindBank(JsonObject user, JsonObject b) {
        String name = str(b, "real_name"), idNo = str(b, "id_no"), card = str(b, "bankcard");
        if (empty(name) || empty(idNo) || card == null || !card.matches("\\d{12,19}")) {
            return fail("5001", "银行卡信息不完整或卡号有误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("realName", name);
        o.addProperty("idNo", idNo);
        o.addProperty("bankcard", card);
        user.add("bankCard", o); // read back by bankInfo
        return ok(null);
    }

    /** Creates the record when the user has none; "" (or a missing field) leaves a field unchanged. */
    private Reply saveBaby(JsonObject user, JsonObject b) {
        JsonObject baby = user.get("baby") != null && user.get("baby").isJsonObject() ? user.getAsJsonObject("baby") : null;
        if (baby == null) {
            int id = 1;
            for (JsonObject u : users) {
                JsonElement e = u.get("baby");
                id = e != null && e.isJsonObject() ? Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1) : id;
            }
            baby = new JsonObject();
            baby.addProperty("id", id);
            baby.addProperty("birthday", "");
            baby.addProperty("sex", "");
            user.add("baby", baby);
        }
        if (!empty(str(b, "birthday"))) {
            baby.addProperty("birthday", str(b, "birthday"));
        }
        if (!empty(str(b, "sex"))) {
            baby.addProperty("sex", str(b, "sex"));
        }
        return ok(baby);
    }

    // ---- OSS bucket, APK host, images ----

    private static Reply ossError(int status, String code, String msg, String requestId) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        Reply r = new Reply(status, xml.getBytes(StandardCharsets.UTF_8), "application/xml");
        r.headers.put("x-oss-request-id", requestId);
        return r;
    }

    /**
     * Objects are read path style: GET /&lt;bucket&gt;/&lt;key&gt;. The OSS SDK 2.9.5 sends an IP endpoint's
     * PUT to "//&lt;key&gt;" (the bucket goes in its Host header). A PUT must be signed with an access
     * key id issued by the STS endpoint ("Authorization: OSS id:signature").
     */
    private Reply oss(HttpExchange ex, String method, String path, byte[] in) throws Exception {
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        String raw = ex.getRequestURI().getRawSchemeSpecificPart();
        path = raw.startsWith("//") ? "/-/" + URLDecoder.decode(raw.substring(2).split("\\?")[0], "UTF-8") : path;
        int slash = path.indexOf('/', 1);
        if (slash < 0 || slash == path.length() - 1) {
            return ossError(404, "NoSuchKey", "The specified key does not exist.", requestId);
        }
        // The bucket segment of the path is dropped and objects are stored by key alone, so every
        // bucket shares one key space, unlike OSS, where each bucket holds its own objects.
        String key = path.substring(slash + 1);
        if (method.equals("PUT")) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Only the access key id before the colon is checked against the issued STS ids. The
            // signature after it and any security token header are never verified, unlike OSS,
            // which rejects a request whose signature does not match.
            String keyId = auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4
                    ? auth.substring(4, auth.indexOf(':')) : null;
            if (keyId == null || !stsKeys.containsKey(keyId)) {
                return ossError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist.", requestId);
            }
            objects.put(key, in);
            StringBuilder md5 = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(in)) {
                md5.append(String.format("%02X", x));
            }
            Reply r = new Reply(200, new byte[0], "application/xml");
            r.headers.put("ETag", "\"" + md5 + "\"");
            r.headers.put("x-oss-request-id", requestId);
            return r;
        }
        if ((method.equals("GET") || method.equals("HEAD")) && objects.containsKey(key)) {
            // Every stored object comes back as image/jpeg, whatever was uploaded, unlike OSS,
            // which returns the Content-Type saved with the object.
            Reply r = new Reply(200, objects.get(key), "image/jpeg");
            r.headers.put("x-oss-request-id", requestId);
            return r;
        }
        return ossError(404, "NoSuchKey", "The specified key does not exist.", requestId);
    }

    /** The update APK at a version's downloadUrl: apkSize bytes, fixed per file name. */
    private Reply apk(String path) {
        for (JsonObject v : versions) {
            if (path.equals(str(v, "downloadUrl"))) {
                byte[] bytes = new byte[apkSize];
                new Random(path.hashCode()).nextBytes(bytes);
                bytes[0] = 'P';
                bytes[1] = 'K';
                return new Reply(200, bytes, "application/vnd.android.package-archive");
            }
        }
        return envelope(404, "404", "文件不存在", null);
    }

    /** The seeded image URLs: a small PNG in a colour picked from the name. */
    private Reply image(String path) throws IOException {
        byte[] png = images.get(path);
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(path.hashCode() & 0xFFFFFF));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(path, png);
        }
        return new Reply(200, png, "image/png");
    }
}
