/*
 * Stand-in for the maker's backend server (not obtainable) and for the outside search page that the
 * atlas tab scrapes. A small local HTTP server (JDK com.sun.net.httpserver, JSON with Gson) working
 * from the data files under stubserver/ on the class path (stubs/resources/stubserver). It answers the
 * com.zsxf.framework stand-in's requests (POST JSON to /api/...), serves /search.php, /img/<name>.png,
 * /page/<name>.html, /atlas/<n> and the order page /pay. Data paths beginning with "/" get this
 * server's base URL put in front when answered. Logins, feedback and orders are kept in memory; no
 * order is ever paid and no user ever becomes a member.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class BackendServer {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NAME = Pattern.compile("[A-Za-z0-9_-]+");
    private static final int SEARCH_PAGE_SIZE = 10;

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();

    // Data (read-only, loaded from the class path)
    private final JsonArray config = load("config.json").getAsJsonArray();
    private final JsonObject banners = load("banners.json").getAsJsonObject();
    private final JsonArray products = load("products.json").getAsJsonArray();
    private final JsonObject adsense = load("adsense.json").getAsJsonObject();
    private final JsonObject bilibili = load("bilibili.json").getAsJsonObject();
    private final JsonArray atlas = load("atlas.json").getAsJsonArray();
    /** Rows by category id: course rows of the top categories, video rows of the sub-categories. */
    private final Map<String, List<JsonObject>> videoRows = new HashMap<>();

    // State (in memory, guarded by this)
    private final Map<String, JsonObject> users = new HashMap<>();   // account key -> user
    private final Map<String, String> tokens = new HashMap<>();      // token -> account key
    private final List<JsonObject> feedback = new ArrayList<>();     // oldest first
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();

    private BackendServer(String host, int port) throws IOException {
        buildVideoRows(load("videos.json").getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        String shownHost = "0.0.0.0".equals(host) ? "127.0.0.1" : host;
        baseUrl = "http://" + shownHost + ":" + server.getAddress().getPort();
    }

    /** Starts the server on host:port (port 0 = any free port). */
    public static BackendServer start(String host, int port) {
        try {
            return new BackendServer(host, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. http://127.0.0.1:41234 (no trailing slash). */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Standalone: port from args[0] (default 8080); prints the base URL and runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/api/")) {
                JsonObject req = "POST".equals(ex.getRequestMethod()) ? readJson(ex) : toJson(query);
                JsonObject resp;
                synchronized (this) {
                    resp = api(path, req);
                }
                if (resp == null) {
                    send(ex, 404, "application/json", bytes(fail("404", "接口不存在").toString()));
                } else {
                    // An unknown token on the profile request is a failed request (HTTP 401): the app's
                    // screens sign out only from the request's error callback.
                    boolean expired = "/api/user/info".equals(path) && "401".equals(str(resp, "code"));
                    send(ex, expired ? 401 : 200, "application/json", bytes(resp.toString()));
                }
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                sendResource(ex, "img/", path.substring(5, path.length() - 4), ".png", "image/png");
            } else if (path.startsWith("/page/") && path.endsWith(".html")) {
                sendResource(ex, "page/", path.substring(6, path.length() - 5), ".html", "text/html");
            } else if (path.equals("/search.php")) {
                send(ex, 200, "text/html", bytes(searchPage(query.get("qtext"), query.get("page"))));
            } else if (path.startsWith("/atlas/")) {
                String page = atlasPage(path.substring(7));
                send(ex, page == null ? 404 : 200, "text/html", bytes(page == null ? html("未找到", "<p>内容不存在</p>") : page));
            } else if (path.equals("/pay")) {
                String page;
                synchronized (this) {
                    page = payPage(query.get("outTradeNo"));
                }
                send(ex, page == null ? 404 : 200, "text/html", bytes(page == null ? html("订单支付", "<p>订单不存在</p>") : page));
            } else {
                send(ex, 404, "text/plain", bytes("not found"));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", bytes(fail("500", String.valueOf(e.getMessage())).toString()));
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String path, JsonObject req) {
        switch (path) {
            case "/api/config": return config(req);
            case "/api/ad/list": return adList(req);
            case "/api/video/list": return videoList(req);
            case "/api/product/list": return productList(req);
            case "/api/order/create": return orderCreate(req);
            case "/api/order/paid": return orderPaid(req);
            case "/api/mobile/check": return mobileCheck(req);
            case "/api/user/login": return login(req);
            case "/api/user/info": return userInfo(req);
            case "/api/user/logoff": return logoff(req);
            case "/api/ad/platform": return platAd(req);
            case "/api/feedback/add": return feedbackAdd(req);
            case "/api/feedback/list": return feedbackList(req);
            case "/api/bilibili/playurl": return playUrl(req);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- API

    /** Remote settings: the entries whose keyword is the asked one. */
    private JsonObject config(JsonObject req) {
        String keyword = str(req, "keyword");
        JsonArray data = new JsonArray();
        for (JsonElement e : config) {
            if (keyword.equals(str(e.getAsJsonObject(), "keyword"))) {
                data.add(abs(e));
            }
        }
        JsonObject resp = ok();
        resp.add("data", data);
        return resp;
    }

    /** Ad materials (banners) by code. */
    private JsonObject adList(JsonObject req) {
        JsonObject data = new JsonObject();
        JsonElement list = banners.get(str(req, "code"));
        data.add("dataList", list == null ? new JsonArray() : abs(list));
        JsonObject resp = ok();
        resp.add("data", data);
        return resp;
    }

    /** One page of the rows of a category, with the total count. */
    private JsonObject videoList(JsonObject req) {
        List<JsonObject> rows = videoRows.get(str(req, "categoryId"));
        return pageAnswer(rows == null ? Collections.<JsonObject>emptyList() : rows, req, true);
    }

    /** Products of one use type ("0" membership plans, "1" welfare package). */
    private JsonObject productList(JsonObject req) {
        String useType = str(req, "useType");
        JsonArray data = new JsonArray();
        for (JsonElement e : products) {
            if (useType.equals(str(e.getAsJsonObject(), "useType"))) {
                data.add(e.deepCopy());
            }
        }
        JsonObject resp = ok();
        resp.add("data", data);
        return resp;
    }

    /**
     * Creates an order. A membership plan needs a signed-in user, the welfare package a valid phone
     * number. The order is stored unpaid; the answer points at its pay page on this server.
     */
    private JsonObject orderCreate(JsonObject req) {
        JsonObject product = product(str(req, "productId"));
        if (product == null) {
            return fail("1", "商品不存在");
        }
        String payType = str(req, "payType");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return fail("1", "不支持的支付方式");
        }
        JsonObject user = null;
        if ("0".equals(str(product, "useType"))) {
            user = userOf(str(req, "token"));
            if (user == null) {
                return fail("401", "请先登录");
            }
        } else if (!PHONE.matcher(str(req, "mobile")).matches()) {
            return fail("1", "手机号码格式不正确");
        }
        String outTradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (100000 + random.nextInt(900000));
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", outTradeNo);
        order.addProperty("prepayid", randomHex(12));
        order.addProperty("productId", str(product, "productId"));
        order.addProperty("productName", str(product, "name"));
        order.addProperty("amount", str(product, "salePrice"));
        order.addProperty("payType", payType);
        order.addProperty("userName", user != null ? str(user, "userName") : mask(str(req, "mobile")));
        order.addProperty("createTime", now());
        order.addProperty("paid", false);
        orders.put(outTradeNo, order);

        JsonObject data = new JsonObject();
        data.addProperty("mwebUrl", baseUrl + "/pay?outTradeNo=" + outTradeNo);
        data.addProperty("outTradeNo", outTradeNo);
        data.addProperty("payDomain", baseUrl);
        data.addProperty("prepayid", str(order, "prepayid"));
        JsonObject resp = ok();
        resp.add("data", data);
        return resp;
    }

    /** Paid orders, newest first, paged: {userName, productName, payTime}. */
    private JsonObject orderPaid(JsonObject req) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (o.get("paid").getAsBoolean()) {
                JsonObject row = new JsonObject();
                row.addProperty("userName", str(o, "userName"));
                row.addProperty("productName", str(o, "productName"));
                row.addProperty("payTime", str(o, "payTime"));
                paid.add(0, row);
            }
        }
        return pageAnswer(paid, req, false);
    }

    private JsonObject mobileCheck(JsonObject req) {
        if (!PHONE.matcher(str(req, "mobile")).matches()) {
            return fail("1", "手机号码格式不正确");
        }
        return product(str(req, "productId")) == null ? fail("1", "商品不存在") : ok();
    }

    /** Signs in (creating the account on first use) and issues a new token. */
    private JsonObject login(JsonObject req) {
        String loginType = str(req, "loginType");
        String openId = str(req, "openId");
        if ("phone".equals(loginType) ? !PHONE.matcher(openId).matches() : openId.isEmpty()) {
            return fail("1", "phone".equals(loginType) ? "手机号码格式不正确" : "登录信息不完整");
        }
        String account = loginType + ":" + openId;
        JsonObject user = users.get(account);
        if (user == null) {
            user = new JsonObject();
            String nick = str(req, "nickName");
            user.addProperty("userName", "phone".equals(loginType) ? mask(openId)
                    : !nick.isEmpty() ? nick : "用户" + openId.substring(Math.max(0, openId.length() - 4)));
            user.addProperty("avatar", str(req, "avatar"));
            user.addProperty("userType", "0");
            users.put(account, user);
        }
        String token = randomHex(16);
        tokens.put(token, account);
        JsonObject resp = ok();
        resp.addProperty("data", token);
        return resp;
    }

    /** Profile of the token's user; nobody is a member here (userType "0", no endDate). */
    private JsonObject userInfo(JsonObject req) {
        JsonObject user = userOf(str(req, "token"));
        if (user == null) {
            return fail("401", "登录已失效，请重新登录");
        }
        JsonObject resp = ok();
        resp.add("data", user.deepCopy());
        return resp;
    }

    /** Deletes the token's account and every token of it. */
    private JsonObject logoff(JsonObject req) {
        String account = tokens.get(str(req, "token"));
        if (account == null) {
            return fail("401", "登录已失效，请重新登录");
        }
        users.remove(account);
        tokens.values().removeAll(Collections.singleton(account));
        return ok();
    }

    /**
     * Ad settings of one adsense code, as the data gives them (its own code and data); an entry under
     * its "channels" for the request's channel number takes the place of the code's own.
     */
    private JsonObject platAd(JsonObject req) {
        JsonElement entry = adsense.get(str(req, "adsenseCode"));
        if (entry == null) {
            return fail("1", "广告位不存在");
        }
        JsonElement channels = entry.getAsJsonObject().get("channels");
        if (channels != null && channels.getAsJsonObject().has(str(req, "channelNumber"))) {
            entry = channels.getAsJsonObject().get(str(req, "channelNumber"));
        }
        JsonObject resp = answer(str(entry.getAsJsonObject(), "code"), "success");
        resp.add("data", abs(entry.getAsJsonObject().get("data")));
        return resp;
    }

    private JsonObject feedbackAdd(JsonObject req) {
        String opinion = str(req, "feed_back").trim();
        String phone = str(req, "phone_num").trim();
        String imei = str(req, "imei");
        if (opinion.isEmpty() || phone.isEmpty() || imei.isEmpty()) {
            return fail("1", "反馈内容、联系方式和设备号不能为空");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("imei", imei);
        entry.addProperty("phone", phone);
        entry.addProperty("opinion", opinion);
        entry.addProperty("createTime", now());
        entry.addProperty("reply", "");
        feedback.add(entry);
        JsonObject resp = ok();
        resp.addProperty("msg", "反馈成功");
        return resp;
    }

    /** This device's feedback, newest first, paged. */
    private JsonObject feedbackList(JsonObject req) {
        String imei = str(req, "imei");
        List<JsonObject> mine = new ArrayList<>();
        for (int i = feedback.size() - 1; i >= 0; i--) {
            if (!imei.isEmpty() && imei.equals(str(feedback.get(i), "imei"))) {
                JsonObject row = feedback.get(i).deepCopy();
                row.remove("imei");
                mine.add(row);
            }
        }
        return pageAnswer(mine, req, false);
    }

    /** Resolves a bilibili page link through the data's mapping to a play URL on this server. */
    private JsonObject playUrl(JsonObject req) {
        String url = str(req, "url").trim();
        int q = url.indexOf('?');
        if (q >= 0) {
            url = url.substring(0, q);
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        JsonElement play = bilibili.get(url);
        if (play == null) {
            return fail("404", "视频不存在");
        }
        JsonObject resp = ok();
        resp.add("data", abs(play));
        return resp;
    }

    // ---------------------------------------------------------------- pages

    /** Search result page in the shape the atlas tab scrapes; items whose title or text holds qtext. */
    private String searchPage(String qtext, String page) {
        String q = qtext == null ? "" : qtext.trim();
        List<Integer> hits = new ArrayList<>();
        for (int i = 0; i < atlas.size(); i++) {
            JsonObject item = atlas.get(i).getAsJsonObject();
            if (str(item, "title").contains(q) || str(item, "desc").contains(q)) {
                hits.add(i);
            }
        }
        int pageNo = Math.max(1, number(page, 1));
        StringBuilder sb = new StringBuilder("<div class=\"outer\"><ul>\n");
        for (int k = (pageNo - 1) * SEARCH_PAGE_SIZE; k < Math.min(hits.size(), pageNo * SEARCH_PAGE_SIZE); k++) {
            JsonObject item = atlas.get(hits.get(k)).getAsJsonObject();
            sb.append("<li><h3 class=\"tit\"><span lanmu1=\"").append(esc(baseUrl + "/atlas/" + (hits.get(k) + 1))).append("\">")
                    .append(esc(str(item, "title"))).append("</span></h3>\n")
                    .append("<div class=\"bre\"><img src=\"").append(esc(baseUrl + str(item, "img"))).append("\">")
                    .append(esc(str(item, "desc"))).append("</div>\n")
                    .append("<span class=\"tim\">").append(esc(str(item, "time"))).append("</span></li>\n");
        }
        sb.append("</ul></div>\n<p class=\"total\">共 ").append(hits.size()).append(" 条结果</p>\n");
        return html("搜索：" + esc(q), sb.toString());
    }

    private String atlasPage(String id) {
        int i = number(id, 0) - 1;
        if (i < 0 || i >= atlas.size()) {
            return null;
        }
        JsonObject item = atlas.get(i).getAsJsonObject();
        return html(esc(str(item, "title")), "<p>" + esc(str(item, "time")) + "</p><img src=\"" + esc(baseUrl + str(item, "img"))
                + "\" style=\"width:100%\"><p>" + esc(str(item, "desc")) + "</p>");
    }

    /** The order's pay page: its state only (this stand-in takes no payment). */
    private String payPage(String outTradeNo) {
        JsonObject order = outTradeNo == null ? null : orders.get(outTradeNo);
        if (order == null) {
            return null;
        }
        return html("订单支付", "<p>订单号：" + esc(outTradeNo) + "</p><p>商品：" + esc(str(order, "productName"))
                + "</p><p>金额：¥" + esc(str(order, "amount")) + "</p><p>状态：" + (order.get("paid").getAsBoolean() ? "已支付" : "未支付") + "</p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body>\n"
                + "<h2>" + title + "</h2>\n" + body + "</body></html>\n";
    }

    // ---------------------------------------------------------------- data

    /**
     * Builds the rows from videos.json: each sub-category holds one video per episode name (the
     * first one a bilibili page link when the sub-category names one, the others direct links);
     * each top category holds one course row per listed sub-category.
     */
    private void buildVideoRows(JsonObject data) {
        JsonArray covers = data.getAsJsonArray("covers");
        JsonArray episodes = data.getAsJsonArray("episodes");
        Map<String, JsonObject> subs = new HashMap<>();
        Map<String, Integer> subIndex = new HashMap<>();
        JsonArray subList = data.getAsJsonArray("subs");
        for (int si = 0; si < subList.size(); si++) {
            JsonObject sub = subList.get(si).getAsJsonObject();
            String id = str(sub, "id");
            subs.put(id, sub);
            subIndex.put(id, si);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < episodes.size(); i++) {
                String videoId = id + String.format("%02d", i + 1);
                boolean bili = i == 0 && !str(sub, "bili").isEmpty();
                String link = bili ? str(sub, "bili") : "/media/" + videoId + ".mp4";
                rows.add(row(videoId, "第" + (i + 1) + "节·" + episodes.get(i).getAsString(),
                        covers.get((si + i) % covers.size()).getAsString(), link, bili ? link : "",
                        bili ? "bilibili" : "穿搭课堂", id, str(sub, "keywords"), duration(videoId)));
            }
            videoRows.put(id, rows);
        }
        for (Map.Entry<String, JsonElement> top : data.getAsJsonObject("tops").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement subId : top.getValue().getAsJsonArray()) {
                JsonObject sub = subs.get(subId.getAsString());
                JsonObject first = videoRows.get(subId.getAsString()).get(0);
                rows.add(row(top.getKey() + subId.getAsString(), str(sub, "title"),
                        covers.get(subIndex.get(subId.getAsString()) % covers.size()).getAsString(), str(first, "link"),
                        str(first, "sourceLink"), "", subId.getAsString(), str(sub, "keywords"), "共" + episodes.size() + "节"));
            }
            videoRows.put(top.getKey(), rows);
        }
    }

    private static JsonObject row(String videoId, String title, String cover, String link, String sourceLink, String author,
                                  String categoryId, String keywords, String duration) {
        JsonObject r = new JsonObject();
        r.addProperty("videoId", videoId);
        r.addProperty("title", title);
        r.addProperty("coverImage", cover);
        r.addProperty("link", link);
        r.addProperty("sourceLink", sourceLink);
        r.addProperty("author", author);
        r.addProperty("categoryId", categoryId);
        r.addProperty("keywords", keywords);
        r.addProperty("upVote", String.valueOf(1000 + Math.abs(videoId.hashCode() * 0x9E3779B1 % 49000)));
        r.addProperty("duration", duration);
        r.addProperty("avatar", "");
        return r;
    }

    private static String duration(String videoId) {
        int h = Math.abs(videoId.hashCode() * 0x9E3779B1 % 100000);
        return String.format("%02d:%02d", 3 + h % 12, (h / 12) % 60);
    }

    private JsonObject product(String productId) {
        for (JsonElement e : products) {
            if (productId.equals(str(e.getAsJsonObject(), "productId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userOf(String token) {
        String account = tokens.get(token);
        return account == null ? null : users.get(account);
    }

    /** {code "0", total, rows} for one page (pageIndex from 1, default 1; pageSize default 10). */
    private JsonObject pageAnswer(List<JsonObject> all, JsonObject req, boolean absolute) {
        int pageIndex = Math.max(1, number(str(req, "pageIndex"), 1));
        int pageSize = number(str(req, "pageSize"), 10);
        if (pageSize < 1) {
            pageSize = 10;
        }
        JsonArray rows = new JsonArray();
        long from = (long) (pageIndex - 1) * pageSize;
        for (long i = from; i < Math.min(all.size(), from + pageSize); i++) {
            rows.add(absolute ? abs(all.get((int) i)) : all.get((int) i).deepCopy());
        }
        JsonObject resp = ok();
        resp.addProperty("total", String.valueOf(all.size()));
        resp.add("rows", rows);
        return resp;
    }

    /** Deep copy in which every string beginning with one "/" gets this server's base URL in front. */
    private JsonElement abs(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                copy.add(m.getKey(), abs(m.getValue()));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                copy.add(abs(x));
            }
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/") && !s.startsWith("//")) {
                return new JsonPrimitive(baseUrl + s);
            }
        }
        return e.deepCopy();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok() {
        return answer("0", "success");
    }

    private static JsonObject fail(String code, String msg) {
        return answer(code, msg);
    }

    private static JsonObject answer(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private String randomHex(int byteCount) {
        byte[] b = new byte[byteCount];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static JsonElement load(String name) {
        InputStream in = BackendServer.class.getResourceAsStream("/stubserver/" + name);
        if (in == null) {
            throw new IllegalStateException("missing data file stubserver/" + name);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject readJson(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(body);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject toJson(Map<String, String> params) {
        return new Gson().toJsonTree(params).getAsJsonObject();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static void sendResource(HttpExchange ex, String dir, String name, String ext, String type) throws IOException {
        InputStream in = NAME.matcher(name).matches() ? BackendServer.class.getResourceAsStream("/stubserver/" + dir + name + ext) : null;
        if (in == null) {
            send(ex, 404, "text/plain", bytes("not found"));
            return;
        }
        try {
            send(ex, 200, type, readAll(in));
        } finally {
            in.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.startsWith("image/") ? type : type + "; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
