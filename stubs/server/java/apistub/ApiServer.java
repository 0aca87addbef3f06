/*
 * Stand-in for the app's API server (the real one can't be reached here). It serves every call of
 * com.belvotia.rss.api.ApiHolder, the WeChat token exchange the login stand-in needs, the upgrade
 * check the Bugly stand-in makes, and placeholder images and APK files, from the seed data in
 * stubs/server/seed.json (or the file named by the system property apistub.seed). Every answer is
 * computed from the request and wrapped as {"errno":0,"error":null,"data":...}; bad input and
 * unknown ids answer errno != 0 with an error text. "{base}" in seed strings becomes this server's
 * URL. The caller is named by "Authorization: Bearer <token>" (a seed user's token) or a uid param.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern IMG = Pattern.compile("img/(\\d{1,4})x(\\d{1,4})/([\\w.-]+)\\.png");
    private static final Pattern APK = Pattern.compile("apk/(\\d+)\\.apk");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-stub");
        t.setDaemon(true);
        return t;
    });
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();      // unionid -> user (config changes in place)
    private final Map<String, Map<String, String>> members = new HashMap<>(); // group id -> uid -> join date
    private final Map<String, Map<String, String>> votes = new HashMap<>();   // article id -> uid -> vote type
    private Instant lastUpdate = Instant.EPOCH;

    /** An answer with errno != 0. */
    private static final class ApiError extends RuntimeException {
        final int status;
        final int errno;
        final JsonElement data;

        ApiError(int status, int errno, String error, JsonElement data) {
            super(error);
            this.status = status;
            this.errno = errno;
            this.data = data;
        }

        ApiError(int status, String error) {
            this(status, status, error, JsonNull.INSTANCE);
        }
    }

    private ApiServer(int port) throws IOException {
        String file = System.getProperty("apistub.seed", "stubs/server/seed.json");
        seed = JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(str(u, "unionid"), u.getAsJsonObject().deepCopy());
        }
        for (JsonElement g : seed.getAsJsonArray("groups")) {
            Map<String, String> m = new LinkedHashMap<>();
            g.getAsJsonObject().getAsJsonObject("members").entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString()));
            members.put(str(g, "id"), m);
        }
        for (JsonElement a : seed.getAsJsonArray("articles")) {
            Map<String, String> v = new HashMap<>();
            a.getAsJsonObject().getAsJsonObject("votes").entrySet().forEach(e -> v.put(e.getKey(), e.getValue().getAsString()));
            votes.put(str(a, "id"), v);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the loopback port (0 = any free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("API stand-in at http://127.0.0.1:" + s.port() + "/");
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Matcher img = IMG.matcher(path);
            Matcher apk = APK.matcher(path);
            try {
                if (img.matches()) {
                    send(ex, 200, "image/png", png(Integer.parseInt(img.group(1)), Integer.parseInt(img.group(2)), img.group(3)));
                } else if (apk.matches()) {
                    streamApk(ex, apk.group(1));
                } else {
                    Map<String, String> p = params(ex);
                    JsonElement data;
                    synchronized (this) {
                        data = route(ex, path, p);
                    }
                    reply(ex, 200, 0, null, data);
                }
            } catch (ApiError e) {
                reply(ex, e.status, e.errno, e.getMessage(), e.data);
            } catch (RuntimeException e) {
                reply(ex, 500, 500, "server error: " + e, JsonNull.INSTANCE);
            }
        } finally {
            ex.close();
        }
    }

    private JsonElement route(HttpExchange ex, String path, Map<String, String> p) {
        boolean post = "POST".equals(ex.getRequestMethod());
        String caller = caller(ex, p);
        switch (path) {
            case "feeds": {
                List<String> media = list(p.get("media"));
                List<String> keywords = list(p.get("keyword"));
                Predicate<JsonObject> match = n -> (media.isEmpty() && keywords.isEmpty())
                        || media.contains(str(n, "media")) || keywords.stream().anyMatch(k -> contains(str(n, "title"), k));
                return page(news(match), p.get("next"), count(p, 10), this::newsBean);
            }
            case "search": {
                String keyword = required(p, "keyword").trim();
                return page(news(n -> contains(str(n, "title"), keyword)), p.get("next"), count(p, 10), this::newsBean);
            }
            case "news/detail":
                return newsDetail(find("news", required(p, "id")));
            case "medias": {
                List<String> following = caller == null ? List.of() : list(str(users.get(caller), "media"));
                JsonArray out = new JsonArray();
                for (JsonElement m : seed.getAsJsonArray("medias")) {
                    JsonObject o = m.getAsJsonObject().deepCopy();
                    o.addProperty("status", following.contains(str(m, "id")) ? 1 : 0);
                    out.add(o);
                }
                return out;
            }
            case "user/info":
                return userInfo(user(required(p, "unionid")));
            case "user/config": {
                needPost(post);
                JsonObject u = user(required(p, "unionid"));
                if (!p.containsKey("media") && !p.containsKey("keyword")) throw new ApiError(400, "media or keyword required");
                if (p.containsKey("media")) u.addProperty("media", p.get("media"));
                if (p.containsKey("keyword")) u.addProperty("keyword", p.get("keyword"));
                Instant now = Instant.now().truncatedTo(ChronoUnit.MILLIS);
                lastUpdate = now.isAfter(lastUpdate) ? now : lastUpdate.plusMillis(1);
                u.addProperty("updatedAt", lastUpdate.toString());
                return JsonNull.INSTANCE;
            }
            case "article/detail":
                return article(find("articles", required(p, "id")), caller);
            case "article/vote":
            case "article/cancel_vote": {
                needPost(post);
                JsonObject a = find("articles", required(p, "id"));
                String type = required(p, "type");
                if (!type.equals("upvote") && !type.equals("downvote")) throw new ApiError(400, "bad vote type: " + type);
                Map<String, String> v = votes.get(str(a, "id"));
                String uid = needCaller(caller);
                if (path.equals("article/vote")) {
                    v.put(uid, type);
                } else if (!type.equals(v.get(uid))) {
                    throw new ApiError(400, "no " + type + " to cancel");
                } else {
                    v.remove(uid);
                }
                return article(a, caller);
            }
            case "group/articles": {
                String gid = str(find("groups", required(p, "id")), "id");
                List<JsonObject> list = select("articles", a -> str(a, "group").equals(gid));
                list.sort(Comparator.comparing((JsonObject a) -> str(a, "modifyTime")).reversed());
                return page(list, p.get("next"), count(p, 10), a -> article(a, caller));
            }
            case "group/info":
                return group(find("groups", required(p, "id")), caller);
            case "group/join":
            case "group/quit": {
                needPost(post);
                JsonObject g = find("groups", required(p, "id"));
                Map<String, String> m = members.get(str(g, "id"));
                String uid = needCaller(caller);
                if (path.equals("group/join")) {
                    if (m.containsKey(uid)) throw new ApiError(400, "already a member");
                    m.put(uid, Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
                } else if (m.remove(uid) == null) {
                    throw new ApiError(400, "not a member");
                }
                return group(g, caller);
            }
            case "group/card": {
                String gid = str(find("groups", required(p, "id")), "id");
                JsonObject u = user(required(p, "uid"));
                List<JsonObject> cards = select("cards", c -> str(c, "group_id").equals(gid) && str(c, "uid").equals(str(u, "unionid")));
                if (cards.isEmpty()) return JsonNull.INSTANCE;
                JsonObject card = cards.get(0).deepCopy();
                card.addProperty("nickname", str(u, "nickname"));
                card.addProperty("avatar", str(u, "avatar"));
                return card;
            }
            case "sns/oauth2/access_token": {
                // Only the code is checked here; any appid, secret or grant_type is ignored,
                // unlike WeChat, which also checks the app's credentials. A valid code is "code_"
                // plus a seed user's openid, and it works any number of times, whereas a WeChat
                // code can be used only once and soon expires.
                String code = required(p, "code");
                JsonObject u = users.values().stream().filter(x -> code.equals("code_" + str(x, "openid"))).findFirst().orElse(null);
                if (u == null) {
                    JsonObject err = new JsonObject();
                    err.addProperty("errcode", 40029);
                    err.addProperty("errmsg", "invalid code");
                    // WeChat sends this errcode/errmsg object bare, but here it arrives as the
                    // data of the errno/error/data envelope, with errno 40029.
                    throw new ApiError(400, 40029, "invalid code", err);
                }
                // Unlike WeChat, which returns these fields as a bare JSON object and includes a
                // refresh_token, this answer has no refresh_token and reply() wraps it in the
                // envelope. The access_token is the seed user's bearer token for this server.
                JsonObject t = new JsonObject();
                t.addProperty("access_token", str(u, "token"));
                t.addProperty("expires_in", 7200);
                t.addProperty("openid", str(u, "openid"));
                t.addProperty("scope", "snsapi_userinfo");
                t.addProperty("unionid", str(u, "unionid"));
                return t;
            }
            case "app/upgrade": {
                int current = number(required(p, "versionCode"), "versionCode");
                JsonObject newest = null;
                for (JsonElement v : seed.getAsJsonArray("versions")) {
                    int code = v.getAsJsonObject().get("versionCode").getAsInt();
                    if (code > current && (newest == null || code > newest.get("versionCode").getAsInt())) newest = v.getAsJsonObject();
                }
                if (newest == null) return JsonNull.INSTANCE;
                JsonObject o = newest.deepCopy();
                o.addProperty("apkUrl", "{base}/apk/" + o.get("versionCode").getAsInt() + ".apk");
                return o;
            }
            default:
                throw new ApiError(404, "no such path: /" + path);
        }
    }

    // ---- answers ----

    private JsonObject newsBean(JsonObject n) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "date", "img", "url"}) o.add(k, n.get(k));
        o.addProperty("source", mediaName(str(n, "media")));
        return o;
    }

    private JsonObject newsDetail(JsonObject n) {
        JsonObject o = newsBean(n);
        o.add("content", n.get("content"));
        JsonArray similar = new JsonArray();
        for (JsonElement id : n.getAsJsonArray("similar")) {
            JsonObject s = find("news", id.getAsString());
            JsonObject item = new JsonObject();
            for (String k : new String[]{"id", "title", "date", "url"}) item.add(k, s.get(k));
            item.addProperty("source", str(s, "media"));
            item.addProperty("news_source.name", mediaName(str(s, "media")));
            similar.add(item);
        }
        o.add("similar", similar);
        return o;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"unionid", "media", "keyword", "avatar", "updatedAt"}) o.add(k, u.get(k));
        return o;
    }

    private JsonObject group(JsonObject g, String caller) {
        Map<String, String> m = members.get(str(g, "id"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "display_name", "description", "image", "color", "tab", "share"}) o.add(k, g.get(k));
        o.addProperty("crew_count", m.size());
        o.addProperty("post_count", select("articles", a -> str(a, "group").equals(str(g, "id"))).size());
        o.addProperty("userInTeam", caller != null && m.containsKey(caller));
        o.addProperty("join_date", caller != null && m.containsKey(caller) ? m.get(caller) : str(g, "created"));
        o.addProperty("favorite", 0);
        return o;
    }

    private JsonObject article(JsonObject a, String caller) {
        JsonObject g = find("groups", str(a, "group"));
        JsonObject author = users.get(str(a, "author"));
        Map<String, String> v = votes.get(str(a, "id"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "modifyTime", "html", "share"}) o.add(k, a.get(k));
        JsonObject group = new JsonObject();
        group.add("id", g.get("id"));
        group.add("name", g.get("display_name"));
        group.add("description", g.get("description"));
        group.add("image", g.get("image"));
        o.add("group", group);
        JsonObject user = new JsonObject();
        user.add("nickname", author.get("nickname"));
        user.add("avatar", author.get("avatar"));
        o.add("user", user);
        o.addProperty("vote", v.values().stream().filter("upvote"::equals).count());
        o.addProperty("voteType", caller == null ? "" : v.getOrDefault(caller, ""));
        return o;
    }

    /** {list, nextPageToken} of count items from the offset the token names ("o<offset>"). */
    private <T> JsonObject page(List<T> all, String token, int count, java.util.function.Function<T, JsonObject> map) {
        int from = 0;
        if (token != null && !token.isEmpty()) {
            if (!token.matches("o\\d{1,6}") || (from = Integer.parseInt(token.substring(1))) >= all.size()) {
                throw new ApiError(400, "bad page token: " + token);
            }
        }
        int to = Math.min(all.size(), from + count);
        JsonArray list = new JsonArray();
        for (T item : all.subList(from, to)) list.add(map.apply(item));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("nextPageToken", to < all.size() ? "o" + to : null);
        return o;
    }

    // ---- seed look-ups and parameters ----

    private List<JsonObject> select(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(table)) {
            if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> news(Predicate<JsonObject> filter) {
        List<JsonObject> list = select("news", filter);
        list.sort(Comparator.comparing((JsonObject n) -> str(n, "date")).reversed());
        return list;
    }

    private JsonObject find(String table, String id) {
        List<JsonObject> found = select(table, o -> id.equals(str(o, "id")));
        if (found.isEmpty()) throw new ApiError(404, "unknown id: " + id);
        return found.get(0);
    }

    private JsonObject user(String unionid) {
        JsonObject u = users.get(unionid);
        if (u == null) throw new ApiError(404, "unknown user: " + unionid);
        return u;
    }

    private String mediaName(String id) {
        return str(find("medias", id), "name");
    }

    /** The user the request names: a bearer token first, else a uid param; null when none. */
    private String caller(HttpExchange ex, Map<String, String> p) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            String token = auth.substring(7).trim();
            return users.values().stream().filter(u -> token.equals(str(u, "token"))).map(u -> str(u, "unionid"))
                    .findFirst().orElseThrow(() -> new ApiError(401, "invalid token"));
        }
        String uid = p.get("uid");
        return uid == null ? null : str(user(uid), "unionid");
    }

    private static String needCaller(String caller) {
        if (caller == null) throw new ApiError(401, "login required");
        return caller;
    }

    private static void needPost(boolean post) {
        if (!post) throw new ApiError(405, "POST required");
    }

    private static String required(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isBlank()) throw new ApiError(400, "missing parameter: " + key);
        return v;
    }

    private static int number(String v, String key) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad number for " + key + ": " + v);
        }
    }

    private static int count(Map<String, String> p, int def) {
        int n = p.containsKey("count") ? number(p.get("count"), "count") : def;
        if (n < 1 || n > 50) throw new ApiError(400, "count must be 1..50");
        return n;
    }

    private static List<String> list(String comma) {
        List<String> out = new ArrayList<>();
        if (comma != null) {
            Arrays.stream(comma.split(",")).map(String::trim).filter(s -> !s.isEmpty()).forEach(out::add);
        }
        return out;
    }

    private static boolean contains(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /** Query parameters, plus the form fields of a POST body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equals(ex.getRequestMethod())) {
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // ---- output ----

    private static void reply(HttpExchange ex, int status, int errno, String error, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("errno", errno);
        body.addProperty("error", error);
        body.add("data", data);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        String json = GSON.toJson(body).replace("{base}", base);
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** A solid PNG of w x h, its colour taken from the name. */
    private static byte[] png(int w, int h, String name) throws IOException {
        if (w < 1 || h < 1 || w > 2048 || h > 2048) throw new ApiError(400, "image size must be 1..2048");
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The APK of a seed version: fileSize generated bytes. */
    private void streamApk(HttpExchange ex, String versionCode) throws IOException {
        List<JsonObject> found = select("versions", v -> versionCode.equals(str(v, "versionCode")));
        if (found.isEmpty()) throw new ApiError(404, "unknown version: " + versionCode);
        long size = found.get(0).get("fileSize").getAsLong();
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, size);
        OutputStream out = ex.getResponseBody();
        byte[] chunk = new byte[8192];
        for (int i = 0; i < chunk.length; i++) chunk[i] = (byte) (i * 31 + 7);
        for (long left = size; left > 0; left -= chunk.length) out.write(chunk, 0, (int) Math.min(chunk.length, left));
    }
}
