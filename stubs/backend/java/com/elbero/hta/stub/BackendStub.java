// Stand-in for the app's backend, which isn't here: a small working HTTP server (JDK HttpServer +
// Gson) that answers every endpoint of base/net/ApiService (ApiService.BaseUrl "/app/<name>.php",
// BaseUrl1 "/searchBook", BaseUrl3 "/sns/oauth2/access_token" and "/sns/userinfo") with JSON shaped
// like the app's beans. It starts from stubs/backend/seed.json, keeps everything in memory (users,
// passwords, profiles, tokens, SMS and image codes, works, albums, likes, comments, follows,
// notices, feedback, counts) and answers from that state. It serves its own media under /files/.
// Start: BackendStub.start() in tests, or main() on its own; the app reaches it through the
// system property hta.backend = baseUrl().
package com.elbero.hta.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class BackendStub {

    // ---------------------------------------------------------------- state
    static final class User {
        String id, username, mobile = "", password = "", nickname = "", sign = "", sex = "", birthday = "", city = "";
        String avatar = "", background = "", openid = "", token = "", editToken = "";
        final Set<String> aliases = new HashSet<>();
    }

    static final class Work {
        String id, author, name, classifyid = "", cover = "", background = "", secretype = "0";
        int tone = 440, seconds = 2, plays, shares, likeBase;
        long time;
        final Map<String, Integer> pv = new HashMap<>();
    }

    static final class Album {
        String id, author, name, permission = "0", cover = "", backcolor = "#535551";
        final List<String> tracks = new ArrayList<>();
        long time, updated;
    }

    static final class Like {
        String user, target, type;
        long time;
    }

    static final class Comment {
        String id, opus, user, message;
        long time;
        final Set<String> lauds = new LinkedHashSet<>();
    }

    static final class Follow {
        String fan, target;
        long time;
    }

    static final class Notice {
        String user, title, message;
        long time;
    }

    static final class Code {
        String phone, code;
        long time;
        boolean used;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<String[]> categories = new ArrayList<>();
    private final Map<String, Work> works = new LinkedHashMap<>();
    private final Map<String, Album> albums = new LinkedHashMap<>();
    private final List<Like> likes = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Follow> follows = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Code> smsCodes = new ArrayList<>();
    private final List<Code> imageCodes = new ArrayList<>();
    private final List<String[]> feedback = new ArrayList<>();
    private final List<String[]> history = new ArrayList<>();
    private final Map<String, Map<String, Long>> seen = new HashMap<>();
    private final Map<String, Integer> feedCursor = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> mediaCache = new HashMap<>();
    private final List<String> backgrounds = new ArrayList<>();
    private JsonObject version = new JsonObject();
    private String shareUrl = "";
    private final Random random = new Random();
    private int nextId = 1000;
    private long codeTtl = 5 * 60 * 1000L;
    /** The requests carry no session: the last signed-in user that sent a userid stands for "me". */
    private String lastViewer = "";

    /** Endpoints whose userid is the one using the app (others may carry a profile's id). */
    private static final Set<String> ACTOR_ROUTES = new HashSet<>(java.util.Arrays.asList("addlike", "cancelike",
            "addcriticism", "addlaudcriticism", "cancelaudcriticism", "addsolicitude", "cancelsolicitude", "addhistory",
            "addshare", "getrecommendshortvideolist", "getsolicitudeshortvideolist", "getuserinfo1", "audiodiscover",
            "audiodiscoverother", "audiodiscoverlist", "getmessagelist"));

    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();

    // ---------------------------------------------------------------- start / stop
    /** Starts on a free port of 127.0.0.1 with the default seed file. */
    public static BackendStub start() {
        return start(0, null);
    }

    /** Starts on the given port (0 = free port) with the given seed file (null = the default one). */
    public static BackendStub start(int port, File seed) {
        System.setProperty("java.awt.headless", "true");
        BackendStub stub = new BackendStub();
        try (Reader r = seedReader(seed)) {
            stub.load(JsonParser.parseReader(r).getAsJsonObject());
            stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
        stub.routes();
        stub.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        stub.server.setExecutor(stub.executor);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        stub.baseUrl = "http://127.0.0.1:" + stub.port();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", the value for the system property hta.backend. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** How long issued SMS and image codes stay valid (default 5 minutes). */
    public synchronized void setCodeTtlMillis(long millis) {
        codeTtl = millis;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? new File(args[1]) : null);
        System.out.println(stub.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    private static Reader seedReader(File seed) throws IOException {
        if (seed == null && System.getProperty("hta.seed") != null) {
            seed = new File(System.getProperty("hta.seed"));
        }
        if (seed == null) {
            for (File d = new File("").getAbsoluteFile(); d != null && seed == null; d = d.getParentFile()) {
                File f = new File(d, "stubs/backend/seed.json");
                seed = f.isFile() ? f : null;
            }
        }
        if (seed != null) {
            return Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8);
        }
        InputStream in = BackendStub.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IOException("seed.json not found (set -Dhta.seed=<path>)");
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- seed
    private void load(JsonObject s) {
        shareUrl = str(s, "shareurl");
        version = s.has("version") ? s.getAsJsonObject("version") : new JsonObject();
        for (JsonElement e : arr(s, "backgrounds")) {
            backgrounds.add(e.getAsString());
        }
        for (JsonElement e : arr(s, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.username = str(o, "username");
            u.mobile = str(o, "mobile");
            u.password = str(o, "password");
            u.nickname = str(o, "nickname");
            u.sign = str(o, "sign");
            u.sex = str(o, "sex");
            u.birthday = str(o, "birthday");
            u.city = str(o, "city");
            u.avatar = str(o, "avatar");
            u.background = str(o, "background");
            u.openid = str(o, "openid");
            u.aliases.add(u.username);
            users.put(u.id, u);
        }
        for (JsonElement e : arr(s, "categories")) {
            categories.add(new String[] {str(e.getAsJsonObject(), "classifyid"), str(e.getAsJsonObject(), "title")});
        }
        for (JsonElement e : arr(s, "works")) {
            JsonObject o = e.getAsJsonObject();
            Work w = new Work();
            w.id = str(o, "opusid");
            w.author = str(o, "authorid");
            w.name = str(o, "opusname");
            w.classifyid = str(o, "classifyid");
            w.cover = str(o, "cover");
            w.background = str(o, "background");
            w.secretype = str(o, "secretype").isEmpty() ? "0" : str(o, "secretype");
            w.tone = num(str(o, "tone"), 440);
            w.seconds = num(str(o, "seconds"), 2);
            w.plays = num(str(o, "plays"), 0);
            w.shares = num(str(o, "shares"), 0);
            w.likeBase = num(str(o, "likes"), 0);
            w.time = time(str(o, "addtime"));
            works.put(w.id, w);
        }
        for (JsonElement e : arr(s, "albums")) {
            JsonObject o = e.getAsJsonObject();
            Album a = new Album();
            a.id = str(o, "albumid");
            a.author = str(o, "authorid");
            a.name = str(o, "albumname");
            a.permission = str(o, "permission").isEmpty() ? "0" : str(o, "permission");
            a.cover = str(o, "cover");
            a.backcolor = str(o, "backcolor").isEmpty() ? "#535551" : str(o, "backcolor");
            for (JsonElement t : arr(o, "tracks")) {
                a.tracks.add(t.getAsString());
            }
            a.time = a.updated = time(str(o, "addtime"));
            albums.put(a.id, a);
        }
        for (JsonElement e : arr(s, "likes")) {
            JsonObject o = e.getAsJsonObject();
            Like l = new Like();
            l.user = str(o, "userid");
            l.target = str(o, "id");
            l.type = str(o, "type");
            l.time = time(str(o, "addtime"));
            likes.add(l);
        }
        for (JsonElement e : arr(s, "comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = str(o, "criticismid");
            c.opus = str(o, "opusid");
            c.user = str(o, "userid");
            c.message = str(o, "message");
            c.time = time(str(o, "addtime"));
            for (JsonElement l : arr(o, "lauds")) {
                c.lauds.add(l.getAsString());
            }
            comments.add(c);
        }
        for (JsonElement e : arr(s, "follows")) {
            JsonObject o = e.getAsJsonObject();
            Follow f = new Follow();
            f.fan = str(o, "userid");
            f.target = str(o, "authorid");
            f.time = time(str(o, "addtime"));
            follows.add(f);
        }
        for (JsonElement e : arr(s, "notices")) {
            JsonObject o = e.getAsJsonObject();
            Notice n = new Notice();
            n.user = o.has("userid") ? str(o, "userid") : null;
            n.title = str(o, "title");
            n.message = str(o, "message");
            n.time = time(str(o, "addtime"));
            notices.add(n);
        }
    }

    // ---------------------------------------------------------------- HTTP
    static final class Req {
        final JsonObject body;
        final Map<String, String> query;
        final byte[] raw;
        final String contentType;

        Req(JsonObject body, Map<String, String> query, byte[] raw, String contentType) {
            this.body = body;
            this.query = query;
            this.raw = raw;
            this.contentType = contentType;
        }

        /** A request field (JSON body first, then the query), "" when absent or null; spaces trimmed. */
        String s(String name) {
            if (body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
            }
            return query.getOrDefault(name, "").trim();
        }

        boolean has(String name) {
            return body.has(name) && !body.get(name).isJsonNull() || query.containsKey(name);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            if (path.startsWith("/files/")) {
                byte[] data;
                synchronized (this) {
                    data = file(path.substring("/files/".length()));
                }
                String type = path.endsWith(".wav") ? "audio/wav" : path.endsWith(".png") ? "image/png" : "image/jpeg";
                send(ex, data == null ? 404 : 200, type, data == null ? new byte[0] : data);
                return;
            }
            Map<String, String> query = new HashMap<>();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        query.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                                URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = new JsonObject();
            if (raw.length > 0 && (contentType == null || !contentType.startsWith("multipart/"))) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        body = e.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: answered from the query alone
                }
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.endsWith(".php")) {
                name = name.substring(0, name.length() - 4);
            }
            if (path.startsWith("/sns/") && name.equals("access_token")) {
                name = "sns_access_token";
            } else if (path.startsWith("/sns/") && name.equals("userinfo")) {
                name = "sns_userinfo";
            }
            Function<Req, JsonElement> route = routes.get(name);
            if (route == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        o("code", "404", "msg", "no such endpoint: " + path).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement answer;
            synchronized (this) {
                Req req = new Req(body, query, raw, contentType);
                User viewer = user(req.s("userid"));
                if (viewer != null && ACTOR_ROUTES.contains(name)) {
                    lastViewer = viewer.id;
                }
                answer = route.apply(req);
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8",
                    o("code", "500", "msg", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    /** /files/audio/<opusid>.wav, /files/img/<name>.png, /files/captcha/<id>.png, /files/upload/<name>. */
    private byte[] file(String rest) {
        if (rest.startsWith("upload/")) {
            return uploads.get(rest.substring(7));
        }
        byte[] cached = mediaCache.get(rest);
        if (cached != null) {
            return cached;
        }
        byte[] data = null;
        if (rest.startsWith("audio/") && rest.endsWith(".wav")) {
            Work w = works.get(rest.substring(6, rest.length() - 4));
            data = w == null ? null : StubMedia.wav(w.tone, w.seconds);
        } else if (rest.startsWith("img/") && rest.endsWith(".png")) {
            String n = rest.substring(4);
            data = n.startsWith("bg") ? StubMedia.picture(n, 360, 640) : StubMedia.picture(n, 240, 240);
        } else if (rest.startsWith("captcha/") && rest.endsWith(".png")) {
            int i = num(rest.substring(8, rest.length() - 4), -1);
            return i >= 0 && i < imageCodes.size() ? StubMedia.captcha(imageCodes.get(i).code) : null;
        }
        if (data != null) {
            mediaCache.put(rest, data);
        }
        return data;
    }

    // ---------------------------------------------------------------- endpoints
    private void route(String name, Function<Req, JsonElement> f) {
        routes.put(name, f);
    }

    private void routes() {
        // ---- sign-in, codes, passwords, mobile
        route("login_password", r -> {
            User u = user(r.s("username").replace(" ", ""));
            if (u != null && !u.password.isEmpty() && u.password.equals(r.s("userpass"))) {
                return loginOk(u);
            }
            return o("loginstate", "1", "msg", "手机号或密码错误");
        });
        route("login_fast", r -> {
            String phone = r.s("username").replace(" ", "");
            int check = checkSms(phone, r.s("userpass"), true);
            if (check != 0) {
                return o("loginstate", String.valueOf(check), "msg", check == 2 ? "验证码超时" : "验证码错误");
            }
            User u = user(phone);
            if (u == null) {
                u = newUser(phone);
                u.mobile = phone;
                u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            }
            u.editToken = UUID.randomUUID().toString().replace("-", "");
            return loginOk(u);
        });
        route("otherlogin_fast", this::thirdLogin);
        route("wxlogin_fast", this::thirdLogin);
        route("getverificationcode", r -> {
            String phone = r.s("phonenum").replace(" ", "");
            boolean exists = user(phone) != null;
            if (!phone.matches("1\\d{10}")) {
                return o("state", "1", "code", "", "accountexis", exists ? "0" : "1", "msg", "手机号有误");
            }
            if (r.has("imagecode") && activeCode(imageCodes, null, r.s("imagecode")) == null) {
                return o("state", "3", "code", "", "accountexis", exists ? "0" : "1", "msg", "图形验证码超时");
            }
            if (r.s("gettype").equals("1") && !exists) {
                return o("state", "1", "code", "", "accountexis", "1", "msg", "账户不存在");
            }
            Code c = new Code();
            c.phone = phone;
            c.code = String.valueOf(1000 + random.nextInt(9000));
            c.time = now();
            smsCodes.add(c);
            return o("state", "0", "code", c.code, "accountexis", exists ? "0" : "1", "msg", "发送成功");
        });
        route("getcodeisactive", r -> {
            String code = r.s("code");
            Code c = null;
            for (Code k : smsCodes) {
                if (k.code.equals(code) && !k.used) {
                    c = k;
                }
            }
            String state = c == null ? "1" : now() - c.time > codeTtl ? "2" : "0";
            return o("state", state, "code", state, "msg", "");
        });
        route("getimagecode", r -> {
            Code c = new Code();
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                b.append(StubMedia.CAPTCHA_CHARS.charAt(random.nextInt(StubMedia.CAPTCHA_CHARS.length())));
            }
            c.code = b.toString();
            c.time = now();
            imageCodes.add(c);
            return o("status", 0, "code", c.code, "codeimgurl", url("/files/captcha/" + (imageCodes.size() - 1) + ".png"), "msg", "");
        });
        route("getmobileisexist", r -> {
            String phone = r.s("username").replace(" ", "");
            boolean bound = !phone.isEmpty() && users.values().stream().anyMatch(u -> phone.equals(u.mobile));
            return suc(bound ? "0" : "1");
        });
        route("getusersetpassword", r -> {
            User u = user(r.s("username").replace(" ", ""));
            boolean set = u != null && !u.password.isEmpty();
            return o("state", set ? "1" : "0", "smscode", "", "msg", set ? "已设置密码" : "未设置密码");
        });
        route("setpassword", r -> {
            User u = user(r.s("username").replace(" ", ""));
            String token = r.s("editpasstoken"), pass = r.s("pass");
            if (u == null || token.isEmpty() || !(token.equals(u.token) || token.equals(u.editToken))
                    || pass.length() < 6 || pass.length() > 16) {
                return suc("1");
            }
            u.password = pass;
            return suc("0");
        });
        route("retrievepassword", r -> {
            String phone = r.s("username").replace(" ", "");
            User u = user(phone);
            String pass = r.s("usernewpass");
            if (u == null || pass.length() < 6 || pass.length() > 16) {
                return suc("1");
            }
            int check = checkSms(phone, r.s("userpass"), true);
            if (check == 0) {
                u.password = pass;
            }
            return suc(String.valueOf(check));
        });
        route("updateusermobile", r -> {
            User u = user(r.s("oldmobile").replace(" ", ""));
            String phone = r.s("newmobile").replace(" ", "");
            String result;
            if (u == null || !phone.matches("1\\d{10}")) {
                result = "1";
            } else if (users.values().stream().anyMatch(o -> o != u && (phone.equals(o.mobile) || o.aliases.contains(phone)))) {
                result = "2";
            } else {
                int check = checkSms(phone, r.s("code"), true);
                result = check == 0 ? "0" : check == 2 ? "3" : "1";
                if (check == 0) {
                    u.mobile = phone;
                    u.username = phone;
                    u.aliases.add(phone);
                }
            }
            return o("code", result, "state", result, "msg", "");
        });
        route("relevancetempuserid", r -> {
            String userKey = key(r.s("userid"));
            String temp = r.s("tempuserid").replace(" ", "");
            if (temp.isEmpty() || user(temp) != null || temp.equals(userKey) || user(userKey) == null) {
                return suc("1");
            }
            for (Like l : likes) {
                if (l.user.equals(temp) && findLike(userKey, l.target, l.type) == null) {
                    l.user = userKey;
                }
            }
            likes.removeIf(l -> l.user.equals(temp));
            for (String[] h : history) {
                if (h[0].equals(temp)) {
                    h[0] = userKey;
                }
            }
            return suc("0");
        });
        // ---- WeChat sign-in (plain stand-in of api.weixin.qq.com/sns)
        route("sns_access_token", r -> {
            String code = r.s("code");
            if (code.isEmpty()) {
                return o("errcode", 40029, "errmsg", "invalid code");
            }
            // Any non-empty code is accepted and turned into an openid, and appid, secret and
            // grant_type are never read; WeChat's access_token endpoint answers errcode 40029 for
            // a code it did not issue.
            String openid = "wx_" + code.replaceAll("[^A-Za-z0-9]", "");
            String token = UUID.randomUUID().toString().replace("-", "");
            // A token stays in wxTokens for as long as the server runs and is never checked
            // against expires_in, whereas a WeChat access token stops working after the 7200
            // seconds it announces.
            wxTokens.put(token, openid);
            return o("access_token", token, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString(),
                    "openid", openid, "scope", "snsapi_userinfo", "unionid", "union_" + openid);
        });
        route("sns_userinfo", r -> {
            String openid = wxTokens.get(r.s("access_token"));
            if (openid == null || !openid.equals(r.s("openid"))) {
                return o("errcode", 40001, "errmsg", "invalid credential");
            }
            User u = user(openid);
            return o("openid", openid, "nickname", u != null ? u.nickname : "微信用户" + openid.substring(Math.min(3, openid.length())),
                    "sex", 1, "province", "", "city", "", "country", "CN",
                    "headimgurl", u != null ? img(u.avatar) : url("/files/img/" + openid + ".png"),
                    "unionid", "union_" + openid);
        });

        // ---- profile
        route("getuserinfo", r -> {
            User u = user(r.s("username").replace(" ", ""));
            if (u == null) {
                return o("code", "1");
            }
            return o("code", "0", "heardimgurl", img(u.avatar), "mobile", u.mobile, "sex", u.sex, "birthday", u.birthday,
                    "city", u.city, "sign", u.sign, "nickname", u.nickname, "background", img(u.background),
                    "userid", u.username);
        });
        route("getuserinfo1", r -> {
            User a = user(r.s("authorid"));
            JsonArray list = new JsonArray();
            if (a != null) {
                String viewer = key(r.s("userid"));
                boolean following = isFollowing(viewer, a.id);
                boolean unread = a.id.equals(viewer) && unreadAny(a.id);
                list.add(o("userid", a.username, "nickname", a.nickname, "heardimgurl", img(a.avatar),
                        "background", img(a.background), "sign", a.sign,
                        // the app shows like_count as 粉丝, followid_count as 关注, play_count as 获赞 and
                        // fetishid_count as 被播放 (MineAdapter, OtherHomePageActivity)
                        "like_count", String.valueOf(follows.stream().filter(f -> f.target.equals(a.id)).count()),
                        "followid_count", String.valueOf(follows.stream().filter(f -> f.fan.equals(a.id)).count()),
                        "play_count", String.valueOf(likesReceived(a.id)),
                        "fetishid_count", String.valueOf(works.values().stream().filter(w -> w.author.equals(a.id)).mapToInt(w -> w.plays).sum()),
                        "status", following ? 1 : 0, "isIsee", unread));
            }
            return o("status", 0, "collectsarray", list);
        });
        route("updateduserinfo", r -> {
            User u = user(r.s("userid"));
            for (String k : new String[] {"mobile", "openid", "uid"}) {
                u = u != null ? u : user(r.s(k));
            }
            if (u == null) {
                return suc("1");
            }
            if (!r.s("heardimgurl").isEmpty()) {
                u.avatar = local(r.s("heardimgurl"));
            }
            if (!r.s("background").isEmpty()) {
                u.background = local(r.s("background"));
            }
            u.sex = r.s("sex").isEmpty() ? u.sex : r.s("sex");
            u.birthday = r.s("birthday").isEmpty() ? u.birthday : r.s("birthday");
            u.city = r.s("city").isEmpty() ? u.city : r.s("city");
            u.nickname = r.s("nickname").isEmpty() ? u.nickname : r.s("nickname");
            u.sign = r.s("sign").isEmpty() ? u.sign : r.s("sign");
            return suc("0");
        });
        route("updateheardimg", r -> {
            Object[] part = StubMedia.part(r.contentType, r.raw, "image1");
            if (part == null || ((byte[]) part[0]).length == 0) {
                return o("status", 0, "msg", "上传失败", "success", 0, "failure", 1, "headimgurl", "");
            }
            String file = (String) part[1];
            String ext = file != null && file.lastIndexOf('.') > 0 ? file.substring(file.lastIndexOf('.')) : ".jpg";
            String name = (nextId++) + ext.toLowerCase();
            uploads.put(name, (byte[]) part[0]);
            return o("status", 1, "msg", "上传成功", "success", 1, "failure", 0, "headimgurl", url("/files/upload/" + name));
        });
        route("getuserinfobackground", r -> {
            JsonArray list = new JsonArray();
            backgrounds.forEach(b -> list.add(img(b)));
            return o("code", "0", "imgarr", list);
        });

        // ---- follows
        route("addsolicitude", r -> {
            User fan = user(r.s("userid")), target = user(r.s("authorid"));
            if (fan == null || target == null || fan == target) {
                return suc("1");
            }
            if (!isFollowing(fan.id, target.id)) {
                Follow f = new Follow();
                f.fan = fan.id;
                f.target = target.id;
                f.time = now();
                follows.add(f);
            }
            return suc("0");
        });
        route("cancelsolicitude", r -> {
            String fan = key(r.s("userid")), target = key(r.s("authorid"));
            return suc(follows.removeIf(f -> f.fan.equals(fan) && f.target.equals(target)) ? "0" : "1");
        });
        route("getfollowlist", r -> {
            String k = key(r.s("userid"));
            markSeen(k, "fan");
            JsonArray list = new JsonArray();
            follows.stream().filter(f -> f.target.equals(k)).sorted(newest(f -> f.time))
                    .forEach(f -> list.add(userRow(f.fan, isFollowing(k, f.fan) ? "1" : "0")));
            return o("code", "0", "collectsarray", list);
        });
        route("getfetishlist", r -> {
            String k = key(r.s("userid"));
            JsonArray list = new JsonArray();
            follows.stream().filter(f -> f.fan.equals(k)).sorted(newest(f -> f.time))
                    .forEach(f -> list.add(userRow(f.target, isFollowing(f.target, k) ? "1" : "0")));
            return o("code", "0", "collectsarray", list);
        });

        // ---- likes, comments, counts
        route("addlike", r -> {
            String k = key(r.s("userid")), id = r.s("opusid"), type = r.s("type").equals("1") ? "1" : "0";
            boolean exists = type.equals("1") ? albums.containsKey(id) : works.containsKey(id);
            if (k.isEmpty() || !exists || findLike(k, id, type) != null) {
                return suc("1");
            }
            Like l = new Like();
            l.user = k;
            l.target = id;
            l.type = type;
            l.time = now();
            likes.add(l);
            return suc("0");
        });
        route("cancelike", r -> {
            Like l = findLike(key(r.s("userid")), r.s("opusid"), r.s("type").equals("1") ? "1" : "0");
            return suc(l != null && likes.remove(l) ? "0" : "1");
        });
        route("addcriticism", r -> {
            User u = user(r.s("userid"));
            if (u == null || !works.containsKey(r.s("opusid")) || r.s("message").isEmpty()) {
                return suc("1");
            }
            Comment c = new Comment();
            c.id = String.valueOf(nextId++);
            c.opus = r.s("opusid");
            c.user = u.id;
            c.message = r.s("message");
            c.time = now();
            comments.add(c);
            return suc("0");
        });
        route("getopuscriticismelist", r -> {
            String opus = r.s("opusid");
            JsonArray list = new JsonArray();
            comments.stream().filter(c -> c.opus.equals(opus)).sorted(newest(c -> c.time)).forEach(c -> {
                User u = users.get(c.user);
                list.add(o("criticismid", c.id, "userid", pub(c.user), "nickname", u != null ? u.nickname : c.user,
                        "userimg", u != null ? img(u.avatar) : "", "addtime", fmt(c.time), "message", c.message,
                        "islaud", String.valueOf(c.lauds.contains(lastViewer)), "laud_count", String.valueOf(c.lauds.size())));
            });
            return o("code", "0", "collectsarray", list);
        });
        route("addlaudcriticism", r -> laud(r, true));
        route("cancelaudcriticism", r -> laud(r, false));
        route("addhistory", r -> {
            Work w = works.get(r.s("opusid"));
            if (w == null) {
                return suc("1");
            }
            w.plays++;
            history.add(new String[] {key(r.s("userid")), w.id, String.valueOf(now())});
            return suc("0");
        });
        route("addshare", r -> {
            Work w = works.get(r.s("opusid"));
            if (w == null) {
                return suc("1");
            }
            w.shares++;
            return suc("0");
        });
        route("recordpvlog1", r -> {
            Work w = works.get(r.s("opusid"));
            if (w == null) {
                return suc("1");
            }
            w.pv.merge(r.s("recordtype"), 1, Integer::sum);
            return suc("0");
        });

        // ---- works and albums of a user
        route("getopuslist", r -> {
            String viewer = key(r.s("userid")), author = key(r.s("authorid"));
            JsonArray list = new JsonArray();
            page(worksOf(author, viewer), r).forEach(w -> list.add(o("id", w.id, "authorid", pub(w.author), "opusid", w.id,
                    "opusname", w.name, "opusimg", img(w.cover), "mp3filepath", audio(w), "secretype", w.secretype,
                    "duration", duration(w), "addtime", fmt(w.time))));
            return o("status", 0, "collectsarray", list);
        });
        route("updatesecretkey", r -> {
            Work w = works.get(r.s("opusid"));
            String t = r.s("secretype");
            if (w == null || !(t.equals("0") || t.equals("1") || t.equals("2"))) {
                return suc("1");
            }
            w.secretype = t;
            return suc("0");
        });
        route("deleteopus", r -> {
            Work w = works.get(r.s("opusid"));
            if (w == null || !w.author.equals(key(r.s("authorid")))) {
                return suc("1");
            }
            works.remove(w.id);
            albums.values().forEach(a -> a.tracks.remove(w.id));
            likes.removeIf(l -> l.type.equals("0") && l.target.equals(w.id));
            comments.removeIf(c -> c.opus.equals(w.id));
            return suc("0");
        });
        route("getmyalbum", r -> {
            String author = key(r.s("authorid"));
            List<Album> mine = albums.values().stream().filter(a -> a.author.equals(author))
                    .sorted(newest(a -> a.time)).collect(Collectors.toList());
            JsonArray list = new JsonArray();
            page(mine, r).forEach(a -> list.add(o("albumid", a.id, "albumname", a.name, "albumimgurl", albumImg(a),
                    "permission", a.permission, "audiocount", String.valueOf(tracks(a, author).size()),
                    "authorid", pub(a.author))));
            return o("code", "0", "resultarray", list);
        });
        route("addalbum", r -> {
            User u = user(r.s("authorid"));
            if (u == null || r.s("albumname").isEmpty()) {
                return o("code", "1", "newalbumid", "", "msg", "");
            }
            Album a = new Album();
            a.id = String.valueOf(nextId++);
            a.author = u.id;
            a.name = r.s("albumname");
            a.permission = r.s("permission").isEmpty() ? "0" : r.s("permission");
            a.time = a.updated = now();
            albums.put(a.id, a);
            return o("code", "0", "newalbumid", a.id, "msg", "");
        });
        route("addaudiofiletoalbum", r -> {
            Album a = albums.get(r.s("albumid"));
            Work w = works.get(r.s("audioid"));
            if (a == null || w == null) {
                return suc("1");
            }
            albums.values().forEach(o -> o.tracks.remove(w.id));
            a.tracks.add(w.id);
            a.updated = now();
            return suc("0");
        });
        route("delaudiofiletoalbum", r -> {
            Album a = albums.get(r.s("albumid"));
            return suc(a != null && a.tracks.remove(r.s("audioid")) ? "0" : "1");
        });
        route("updatealbum", r -> {
            Album a = albums.get(r.s("albumid"));
            if (a == null) {
                return suc("1");
            }
            a.name = r.s("albumname").isEmpty() ? a.name : r.s("albumname");
            a.permission = r.s("permission").isEmpty() ? a.permission : r.s("permission");
            a.updated = now();
            return suc("0");
        });
        route("delalbumfromid", r -> {
            Album a = albums.get(r.s("albumid"));
            if (a == null || !r.s("authorid").isEmpty() && !a.author.equals(key(r.s("authorid")))) {
                return suc("1");
            }
            albums.remove(a.id);
            likes.removeIf(l -> l.type.equals("1") && l.target.equals(a.id));
            return suc("0");
        });
        route("getalbumfilefromid", r -> {
            Album a = albums.get(r.s("albumid"));
            JsonArray list = new JsonArray();
            if (a == null) {
                return o("code", "1", "msg", "合辑不存在", "audioarr", list);
            }
            // sent without authorid by the owner's album editor
            String viewer = r.has("authorid") ? key(r.s("authorid")) : a.author;
            boolean likedAlbum = findLike(viewer, a.id, "1") != null;
            for (Work w : tracks(a, viewer)) {
                User u = users.get(w.author);
                list.add(o("id", w.id, "opusid", w.id, "opusname", w.name, "opusimg", img(w.cover),
                        "picturebackground", img(w.background), "videobackground", "", "mp3filepath", audio(w),
                        "addtime", fmt(w.time), "duration", duration(w), "authorid", pub(w.author),
                        "nickname", u != null ? u.nickname : "", "heardimgurl", u != null ? img(u.avatar) : "",
                        "islike", String.valueOf(findLike(viewer, w.id, "0") != null),
                        "isolicitude", String.valueOf(isFollowing(viewer, w.author)),
                        "islikealbum", String.valueOf(likedAlbum), "isalbum", 1, "albumid", a.id, "albumname", a.name,
                        "share_total", w.shares, "like_total", likeCount(w), "criticism_total", commentCount(w)));
            }
            return o("code", "0", "msg", "", "audioarr", list);
        });
        route("getmylikelist", r -> {
            String k = key(r.s("userid"));
            List<JsonObject> rows = new ArrayList<>();
            // works first, then albums, each newest first, so that the works keep the positions
            // that getrecommendshortvideolist type "2" answers with
            for (String type : new String[] {"0", "1"}) {
                likes.stream().filter(l -> l.user.equals(k) && l.type.equals(type)).sorted(newest(l -> l.time)).forEach(l -> {
                    if (type.equals("0") && works.containsKey(l.target) && visible(works.get(l.target), k)) {
                        Work w = works.get(l.target);
                        rows.add(o("type", 0, "opusid", w.id, "opusname", w.name, "opusimg", img(w.cover),
                                "authorid", pub(w.author), "mp3filepath", audio(w), "duration", duration(w),
                                "addtime", fmt(l.time), "audiocount", 1));
                    } else if (type.equals("1") && albums.containsKey(l.target) && visible(albums.get(l.target), k)) {
                        Album a = albums.get(l.target);
                        rows.add(o("type", 1, "opusid", a.id, "opusname", a.name, "opusimg", albumImg(a),
                                "authorid", pub(a.author), "mp3filepath", "", "duration", "",
                                "addtime", fmt(l.time), "audiocount", tracks(a, k).size()));
                    }
                });
            }
            JsonArray list = new JsonArray();
            page(rows, r).forEach(list::add);
            return o("status", 0, "collectsarray", list);
        });

        // ---- feeds
        route("getrecommendshortvideolist", r -> {
            String viewer = key(r.s("userid"));
            int n = num(r.s("pos"), 10);
            List<Work> list;
            if (r.s("type").equals("1")) {
                list = worksOf(key(r.s("authorid")), viewer);
            } else if (r.s("type").equals("2")) {
                String owner = key(r.s("authorid"));
                list = likes.stream().filter(l -> l.user.equals(owner) && l.type.equals("0")).sorted(newest(l -> l.time))
                        .map(l -> works.get(l.target)).filter(w -> w != null && visible(w, viewer)).collect(Collectors.toList());
            } else {
                List<Work> all = ranked(viewer);
                list = new ArrayList<>();
                Work first = works.get(r.s("opusid"));
                if (first != null && visible(first, viewer)) {
                    list.add(first);
                    all.remove(first);
                    list.addAll(all);
                } else if (!all.isEmpty()) {
                    int c = feedCursor.getOrDefault(viewer, 0) % all.size();
                    for (int i = 0; i < Math.min(n, all.size()); i++) {
                        list.add(all.get((c + i) % all.size()));
                    }
                    feedCursor.put(viewer, c + list.size());
                }
            }
            return feed(list.stream().limit(n).collect(Collectors.toList()), viewer);
        });
        route("getsolicitudeshortvideolist", r -> {
            String viewer = key(r.s("userid"));
            List<Work> list = works.values().stream().filter(w -> isFollowing(viewer, w.author) && visible(w, viewer))
                    .sorted(newest(w -> w.time)).limit(num(r.s("pos"), 30)).collect(Collectors.toList());
            return feed(list, viewer);
        });
        route("classifytitle", r -> {
            JsonArray list = new JsonArray();
            categories.forEach(c -> list.add(o("classifyid", c[0], "title", c[1])));
            return o("code", "0", "data", o("classifyarray", list));
        });
        route("audiodiscover", r -> {
            String viewer = key(r.s("userid"));
            List<Work> all = ranked(viewer);
            JsonArray banners = new JsonArray();
            all.stream().limit(3).forEach(w -> banners.add(o("imageurl", img(w.background), "opusid", w.id, "worksid", w.id,
                    "backcolor", "#535551")));
            JsonArray hosts = new JsonArray();
            users.values().stream().filter(u -> works.values().stream().anyMatch(w -> w.author.equals(u.id) && w.secretype.equals("0")))
                    .sorted(Comparator.comparingLong((User u) -> -follows.stream().filter(f -> f.target.equals(u.id)).count()))
                    .forEach(u -> hosts.add(o("id", u.username, "hostname", u.nickname, "hostheadpicurl", img(u.avatar))));
            return o("resultcount", 4,
                    "banners", o("itemtype", 0, "itemarr", banners),
                    "hotalbumarr", o("itemtype", 1, "itemname", "热门专辑", "itemarr", hotAlbums(viewer, null)),
                    "hostarr", o("itemtype", 2, "itemname", "精选主播", "backcolor", "", "itemarr", hosts),
                    "audiolist", o("itemtype", 3, "itemname", "为你推荐", "backcolor", "", "itemarr", audioItems(page(all, r), viewer)));
        });
        route("audiodiscoverother", r -> {
            String viewer = key(r.s("userid")), cls = r.s("classifyid");
            List<Work> inClass = ranked(viewer).stream().filter(w -> w.classifyid.equals(cls)).collect(Collectors.toList());
            return o("resultcount", 2,
                    "hotalbumarr", o("itemtype", 1, "itemname", "热门专辑", "itemarr", hotAlbums(viewer, cls)),
                    "audiolist", o("itemtype", 3, "itemname", "", "backcolor", "", "itemarr", audioItems(page(inClass, r), viewer)));
        });
        route("audiodiscoverlist", r -> {
            String viewer = key(r.s("userid"));
            Album a = albums.get(r.s("albumid"));
            JsonArray items = new JsonArray();
            if (a != null && visible(a, viewer)) {
                items.add(albumItem(a, viewer));
            } else {
                // the screen reads itemarr[0]: a gone or hidden album answers as an empty one
                items.add(o("albumid", r.s("albumid"), "albumname", "", "albumupdatetime", "", "backcolor", "#535551",
                        "albumitemarr", new JsonArray()));
            }
            return o("hotalbumarr", o("itemtype", 1, "itemname", a != null ? a.name : "", "itemarr", items));
        });
        route("searchbook1.4.0", r -> {
            String q = r.s("opusname").toLowerCase();
            List<Work> hits = q.isEmpty() ? new ArrayList<>() : ranked("").stream()
                    .filter(w -> w.name.toLowerCase().contains(q)).collect(Collectors.toList());
            JsonArray found = new JsonArray(), recommend = new JsonArray();
            page(hits, r).forEach(w -> found.add(o("opusid", w.id, "title", w.name, "imageurl", img(w.cover))));
            ranked("").stream().limit(6).forEach(w -> recommend.add(o("opusid", w.id, "title", w.name, "imageurl", img(w.cover))));
            return o("code", "0", "data", o("albumitemarr", found), "recommend_data", o("albumitemarr", recommend));
        });
        route("searchBook", r -> {
            String q = r.s("opusname").toLowerCase();
            JsonArray list = new JsonArray();
            if (!q.isEmpty()) {
                List<Work> pub = ranked("");
                pub.stream().map(w -> w.name).filter(n -> n.toLowerCase().contains(q)).distinct().forEach(n ->
                        list.add(o("opusname", n, "num", pub.stream().filter(w -> w.name.contains(n)).count())));
            }
            return o("code", "0", "data", list);
        });

        // ---- messages and notices
        route("getmessagelist", r -> {
            String k = key(r.s("userid"));
            JsonArray list = new JsonArray();
            List<Notice> ns = noticesFor(k);
            list.add(o("typename", "系统通知", "nickname", ns.isEmpty() ? "暂无消息" : ns.get(0).title,
                    "isIsee", !unread(k, "notice")));
            List<Like> ls = likesOnMine(k);
            list.add(o("typename", "喜欢我的", "nickname", ls.isEmpty() ? "暂无消息" : nick(ls.get(0).user) + " 喜欢了我的作品",
                    "isIsee", !unread(k, "like")));
            List<Comment> cs = commentsOnMine(k);
            list.add(o("typename", "评论我的", "nickname", cs.isEmpty() ? "暂无消息" : nick(cs.get(0).user) + " 评论了我的作品",
                    "isIsee", !unread(k, "comment")));
            List<Follow> fs = fansOf(k);
            list.add(o("typename", "新增粉丝", "nickname", fs.isEmpty() ? "暂无消息" : nick(fs.get(0).fan) + " 关注了我",
                    "isIsee", !unread(k, "fan")));
            return o("code", "0", "messagelist", list);
        });
        route("getnoticeinfo", r -> {
            String k = key(r.s("userid"));
            List<Notice> ns = noticesFor(k);
            markSeen(k, "notice");
            JsonArray list = new JsonArray();
            page(ns, r).forEach(n -> list.add(o("title", n.title, "message", n.message, "addtime", fmt(n.time))));
            return o("code", "0", "messagelist", list);
        });
        route("getlikemeinfo", r -> {
            String k = key(r.s("userid"));
            markSeen(k, "like");
            JsonArray list = new JsonArray();
            page(likesOnMine(k), r).forEach(l -> {
                Work w = l.type.equals("0") ? works.get(l.target) : null;
                Album a = l.type.equals("1") ? albums.get(l.target) : null;
                User u = users.get(l.user);
                list.add(o("userid", pub(l.user), "nickname", nick(l.user), "userimg", u != null ? img(u.avatar) : "",
                        "authoring", w != null ? img(w.cover) : albumImg(a), "opusid", l.target,
                        "opusname", w != null ? w.name : a.name, "addtime", fmt(l.time), "message", "喜欢了我的作品"));
            });
            return o("code", "0", "collectsarray", list);
        });
        route("getcriticismeinfo", r -> {
            String k = key(r.s("userid"));
            markSeen(k, "comment");
            JsonArray list = new JsonArray();
            page(commentsOnMine(k), r).forEach(c -> {
                Work w = works.get(c.opus);
                User u = users.get(c.user);
                list.add(o("userid", pub(c.user), "nickname", nick(c.user), "userimg", u != null ? img(u.avatar) : "",
                        "authoring", img(w.cover), "opusid", w.id, "opusname", w.name, "addtime", fmt(c.time),
                        "message", c.message));
            });
            return o("code", "0", "collectsarray", list);
        });
        route("getusechecktime", r -> {
            String k = key(r.s("userid"));
            if (k.isEmpty()) {
                return suc("1");
            }
            for (String kind : new String[] {"notice", "like", "comment", "fan"}) {
                markSeen(k, kind);
            }
            return suc("0");
        });

        // ---- app-level
        route("addopinion", r -> {
            if (r.s("opinion").isEmpty()) {
                return suc("1");
            }
            feedback.add(new String[] {r.s("opinion"), r.s("tel"), fmt(now())});
            return suc("0");
        });
        route("getShowAdAndUpdateVersion", r -> o("packname", r.s("packname"),
                "packver", r.s("packver").isEmpty() ? str(version, "version") : r.s("packver"),
                "version", str(version, "version"), "down_url", str(version, "down_url"),
                "isshowad", str(version, "isshowad"), "adtype", str(version, "adtype")));
        route("getshareurl", r -> o("code", "0", "msg", "", "url", shareUrl, "shareurl", shareUrl));
    }

    // ---------------------------------------------------------------- helpers: users and keys
    /** The user any of whose names (internal id, usernames old and new, mobile, openid) is s. */
    private User user(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        String id = s.replace(" ", "");
        User u = users.get(id);
        if (u != null) {
            return u;
        }
        for (User x : users.values()) {
            if (x.aliases.contains(id) || id.equals(x.mobile) || id.equals(x.openid)) {
                return x;
            }
        }
        return null;
    }

    /** The internal key of an id: a user's internal id, or the id itself (guests' temporary ids). */
    private String key(String s) {
        User u = user(s);
        return u != null ? u.id : s == null ? "" : s.replace(" ", "");
    }

    /** The id the app sees for a key: the user's current username. */
    private String pub(String key) {
        User u = users.get(key);
        return u != null ? u.username : key;
    }

    private String nick(String key) {
        User u = users.get(key);
        return u != null ? u.nickname : key;
    }

    private User newUser(String username) {
        User u = new User();
        u.id = "u" + (nextId++);
        u.username = username;
        u.aliases.add(username);
        u.avatar = "avatar_" + u.id + ".png";
        u.background = "bg_" + u.id + ".png";
        users.put(u.id, u);
        return u;
    }

    private JsonObject loginOk(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        lastViewer = u.id;
        return o("loginstate", "0", "msg", "登录成功", "user_token", u.token, "userid", u.id, "mobile", u.mobile,
                "username", u.username, "nickname", u.nickname, "jump_setpassword", u.password.isEmpty() ? "1" : "0",
                "isaddinterest", "0", "user_editpassword_token", u.editToken);
    }

    private JsonElement thirdLogin(Req r) {
        String openid = r.s("username").replace(" ", "");
        if (openid.isEmpty()) {
            return o("loginstate", "1", "msg", "登录失败");
        }
        User u = user(openid);
        if (u == null) {
            u = newUser(openid);
            u.openid = openid;
            u.nickname = r.s("nickname").isEmpty() ? "听友" + openid.substring(Math.max(0, openid.length() - 4)) : r.s("nickname");
            u.avatar = r.s("heardimgurl").isEmpty() ? u.avatar : local(r.s("heardimgurl"));
            u.sex = r.s("sex");
        }
        return loginOk(u);
    }

    /** 0 = right and fresh, 2 = right but expired, 1 = wrong (no such code for that phone). */
    private int checkSms(String phone, String code, boolean use) {
        Code c = null;
        for (Code k : smsCodes) {
            if (k.phone.equals(phone) && k.code.equals(code) && !k.used) {
                c = k;
            }
        }
        if (c == null) {
            return 1;
        }
        if (now() - c.time > codeTtl) {
            return 2;
        }
        c.used = use;
        return 0;
    }

    private Code activeCode(List<Code> codes, String phone, String code) {
        for (Code c : codes) {
            if (c.code.equalsIgnoreCase(code) && (phone == null || phone.equals(c.phone)) && now() - c.time <= codeTtl) {
                return c;
            }
        }
        return null;
    }

    private boolean isFollowing(String fan, String target) {
        return follows.stream().anyMatch(f -> f.fan.equals(fan) && f.target.equals(target));
    }

    private JsonObject userRow(String key, String status) {
        User u = users.get(key);
        return o("userid", pub(key), "nickname", u != null ? u.nickname : key, "heardimgurl", u != null ? img(u.avatar) : "",
                "sign", u != null ? u.sign : "", "status", status);
    }

    private JsonObject laud(Req r, boolean add) {
        String k = key(r.s("userid"));
        for (Comment c : comments) {
            if (c.id.equals(r.s("criticismid")) && !k.isEmpty()) {
                return suc((add ? c.lauds.add(k) : c.lauds.remove(k)) ? "0" : "1");
            }
        }
        return suc("1");
    }

    private Like findLike(String user, String target, String type) {
        for (Like l : likes) {
            if (l.user.equals(user) && l.target.equals(target) && l.type.equals(type)) {
                return l;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers: visibility, lists
    /** secretype/permission "0" public, "1" friends (mutual follow), "2" private; the owner sees all. */
    private boolean visible(String owner, String level, String viewer) {
        return level.equals("0") || owner.equals(viewer)
                || level.equals("1") && isFollowing(owner, viewer) && isFollowing(viewer, owner);
    }

    private boolean visible(Work w, String viewer) {
        return visible(w.author, w.secretype, viewer);
    }

    private boolean visible(Album a, String viewer) {
        return visible(a.author, a.permission, viewer);
    }

    private List<Work> worksOf(String author, String viewer) {
        return works.values().stream().filter(w -> w.author.equals(author) && visible(w, viewer))
                .sorted(newest(w -> w.time)).collect(Collectors.toList());
    }

    /** The works a viewer may see, most played first. */
    private List<Work> ranked(String viewer) {
        return works.values().stream().filter(w -> visible(w, viewer))
                .sorted(Comparator.comparingInt((Work w) -> -w.plays).thenComparing(w -> w.id)).collect(Collectors.toList());
    }

    private List<Work> tracks(Album a, String viewer) {
        return a.tracks.stream().map(works::get).filter(w -> w != null && visible(w, viewer)).collect(Collectors.toList());
    }

    private Album albumOf(Work w) {
        for (Album a : albums.values()) {
            if (a.tracks.contains(w.id)) {
                return a;
            }
        }
        return null;
    }

    private int likeCount(Work w) {
        return w.likeBase + (int) likes.stream().filter(l -> l.type.equals("0") && l.target.equals(w.id)).count();
    }

    private int commentCount(Work w) {
        return (int) comments.stream().filter(c -> c.opus.equals(w.id)).count();
    }

    private int likesReceived(String author) {
        int n = works.values().stream().filter(w -> w.author.equals(author)).mapToInt(this::likeCount).sum();
        return n + (int) likes.stream().filter(l -> l.type.equals("1") && albums.containsKey(l.target)
                && albums.get(l.target).author.equals(author)).count();
    }

    /** startpos = offset, endpos = how many (absent = all), as every list screen sends them. */
    private static <T> List<T> page(List<T> list, Req r) {
        int start = Math.max(0, num(r.s("startpos"), 0));
        int count = r.s("endpos").isEmpty() ? Integer.MAX_VALUE : Math.max(0, num(r.s("endpos"), 0));
        if (start >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(start, (int) Math.min(list.size(), (long) start + count)));
    }

    private JsonObject feed(List<Work> list, String viewer) {
        JsonArray arr = new JsonArray();
        for (Work w : list) {
            User u = users.get(w.author);
            Album a = albumOf(w);
            boolean liked = findLike(viewer, w.id, "0") != null;
            arr.add(o("id", w.id, "opusid", w.id, "opusname", w.name, "opusimg", img(w.cover),
                    "picturebackground", img(w.background), "videobackground", "", "mp3filepath", audio(w), "mp3", audio(w),
                    "addtime", fmt(w.time), "duration", duration(w), "authorid", pub(w.author),
                    "nickname", u != null ? u.nickname : "", "heardimgurl", u != null ? img(u.avatar) : "",
                    "islike", liked ? 1 : 0, "iszan", liked ? "1" : "0", "isolicitude", isFollowing(viewer, w.author) ? 1 : 0,
                    "like_total", String.valueOf(likeCount(w)), "criticism_total", String.valueOf(commentCount(w)),
                    "share_total", w.shares, "isalbum", a != null ? "1" : "0", "albumid", a != null ? a.id : "",
                    "albumname", a != null ? a.name : "", "albumimgurl", a != null ? albumImg(a) : ""));
        }
        return o("status", 0, "success", true, "pagenum", 0, "msg", "", "collectsarray", arr);
    }

    private JsonArray audioItems(List<Work> list, String viewer) {
        JsonArray arr = new JsonArray();
        for (Work w : list) {
            User u = users.get(w.author);
            arr.add(o("worksid", w.id, "worksname", w.name, "workspicurl", img(w.cover), "worksauthorid", pub(w.author),
                    "worksauthorname", u != null ? u.nickname : "", "worksauthorheadpic", u != null ? img(u.avatar) : "",
                    "currentuserislove", String.valueOf(findLike(viewer, w.id, "0") != null),
                    "lovecount", String.valueOf(likeCount(w)), "commentcount", String.valueOf(commentCount(w)),
                    "sharecount", String.valueOf(w.shares), "mp3filepath", audio(w)));
        }
        return arr;
    }

    /** Public albums with tracks, most liked and played first; only those holding a work of cls if given. */
    private JsonArray hotAlbums(String viewer, String cls) {
        JsonArray arr = new JsonArray();
        albums.values().stream().filter(a -> visible(a, viewer) && !tracks(a, viewer).isEmpty())
                .filter(a -> cls == null || tracks(a, viewer).stream().anyMatch(w -> w.classifyid.equals(cls)))
                .sorted(Comparator.comparingInt((Album a) -> -(int) likes.stream().filter(l -> l.type.equals("1") && l.target.equals(a.id)).count()
                        - tracks(a, viewer).stream().mapToInt(w -> w.plays).sum()))
                .forEach(a -> arr.add(albumItem(a, viewer)));
        return arr;
    }

    private JsonObject albumItem(Album a, String viewer) {
        JsonArray items = new JsonArray();
        for (Work w : tracks(a, viewer)) {
            items.add(o("opusid", w.id, "title", w.name, "imageurl", img(w.cover), "describe", w.name + " · " + nick(w.author),
                    "mp3filepath", audio(w), "authorname", nick(w.author)));
        }
        return o("albumid", a.id, "albumname", a.name, "albumupdatetime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(a.updated)),
                "backcolor", a.backcolor, "albumitemarr", items);
    }

    // ---------------------------------------------------------------- helpers: messages
    private List<Notice> noticesFor(String k) {
        return notices.stream().filter(n -> n.user == null || n.user.equals(k)).sorted(newest(n -> n.time)).collect(Collectors.toList());
    }

    private List<Like> likesOnMine(String k) {
        return likes.stream().filter(l -> !l.user.equals(k) && (l.type.equals("0") ? works.containsKey(l.target) && works.get(l.target).author.equals(k)
                : albums.containsKey(l.target) && albums.get(l.target).author.equals(k))).sorted(newest(l -> l.time)).collect(Collectors.toList());
    }

    private List<Comment> commentsOnMine(String k) {
        return comments.stream().filter(c -> !c.user.equals(k) && works.containsKey(c.opus) && works.get(c.opus).author.equals(k))
                .sorted(newest(c -> c.time)).collect(Collectors.toList());
    }

    private List<Follow> fansOf(String k) {
        return follows.stream().filter(f -> f.target.equals(k)).sorted(newest(f -> f.time)).collect(Collectors.toList());
    }

    private void markSeen(String k, String kind) {
        if (!k.isEmpty()) {
            seen.computeIfAbsent(k, x -> new HashMap<>()).put(kind, now());
        }
    }

    private boolean unread(String k, String kind) {
        long last = seen.getOrDefault(k, new HashMap<>()).getOrDefault(kind, 0L);
        long latest;
        switch (kind) {
            case "notice":
                latest = noticesFor(k).stream().mapToLong(n -> n.time).max().orElse(0);
                break;
            case "like":
                latest = likesOnMine(k).stream().mapToLong(l -> l.time).max().orElse(0);
                break;
            case "comment":
                latest = commentsOnMine(k).stream().mapToLong(c -> c.time).max().orElse(0);
                break;
            default:
                latest = fansOf(k).stream().mapToLong(f -> f.time).max().orElse(0);
        }
        return latest > last;
    }

    private boolean unreadAny(String k) {
        return unread(k, "notice") || unread(k, "like") || unread(k, "comment") || unread(k, "fan");
    }

    // ---------------------------------------------------------------- helpers: URLs, JSON, time
    private String url(String path) {
        return baseUrl + path;
    }

    /** A picture reference as a URL: a seed name is drawn under /files/img/, paths are ours, URLs stay. */
    private String img(String ref) {
        if (ref == null || ref.isEmpty()) {
            return "";
        }
        return ref.startsWith("http") ? ref : ref.startsWith("/") ? url(ref) : url("/files/img/" + ref);
    }

    /** Our own URLs are kept as paths, so they survive a restart on another port. */
    private String local(String u) {
        return u.startsWith(baseUrl) ? u.substring(baseUrl.length()) : u;
    }

    private String albumImg(Album a) {
        if (a == null) {
            return "";
        }
        if (!a.cover.isEmpty()) {
            return img(a.cover);
        }
        Work first = a.tracks.stream().map(works::get).filter(w -> w != null).findFirst().orElse(null);
        return first != null ? img(first.cover) : img("album_" + a.id + ".png");
    }

    private String audio(Work w) {
        return url("/files/audio/" + w.id + ".wav");
    }

    private static String duration(Work w) {
        return String.format("%02d:%02d:%02d", w.seconds / 3600, w.seconds / 60 % 60, w.seconds % 60);
    }

    private static JsonObject suc(String code) {
        return o("code", code, "msg", code.equals("0") ? "成功" : "失败");
    }

    /** A JSON object from name/value pairs (String, Number, Boolean, JsonElement or null). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString());
            o.add((String) kv[i], e);
        }
        return o;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static JsonArray arr(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static <T> Comparator<T> newest(java.util.function.ToLongFunction<T> time) {
        return Comparator.comparingLong(time).reversed();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static long time(String s) {
        try {
            return s.isEmpty() ? now() : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException e) {
            return now();
        }
    }
}
