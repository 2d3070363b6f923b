/*
 * Stands in for the freight platform's server behind http/ApiService.java, which this project cannot
 * reach. Written from the app's callers and beans: JDK HttpServer, Gson, data in memory. What only
 * other parties create on the platform (carriers and their quotes, empty cars, adverts, regions,
 * dictionaries, agreements, the latest app version) comes from /seed.json on the class path.
 */
package com.brabezo.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final int OK = 10000, FAIL = 10001, RELOGIN = 70000;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Random RND = new Random();
    static final String[] PLACE_KEYS = {"fromPlaceProvince", "fromPlaceCity", "fromPlaceCounty", "toPlaceProvince", "toPlaceCity", "toPlaceCounty"};
    static final String[] RELEASE_KEYS = ("biddingMode quoteMode singleVehicleWeight packingTypeName consignorNo autoDeal carNum consigneeAddress"
            + " consigneeCityCode consigneeCountyCode consigneeName consigneePhone consigneeProvinceCode crmNo loadingAddress loadingCityCode"
            + " loadingContact loadingContactPhone loadingCountyCode loadingProvinceCode packingType pickUpTime quoteType referencePrice"
            + " referencePriceShowable referencePriceTotal referencePriceUnit remark skuCode skuName skuTypeName stowageCount transportPayer"
            + " transportType vehicleLength vehicleType").split(" ");
    static final String[] CERT_FIELDS = {"companyName", "companyAbbreviation", "companyLogo", "officeAddress", "legalPerson", "legalPersonId",
            "legalPersonIdFrontage", "legalPersonIdOpposite", "businessLicenseNo", "businessLicense", "consignorName"};
    static final String[] WAYBILL_STATUS = {"待签到", "待起运", "运输中", "待签收", "待签收", "已签收", "已签收", "已撤销"};

    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** A JSON object as the app sends or reads it; a missing value reads as "". */
    public static class M extends LinkedHashMap<String, Object> {
        public String s(String k) {
            Object v = get(k);
            return v == null ? "" : v.toString();
        }

        int i(String k) {
            return (int) d(s(k));
        }

        long t(String k) {
            Object v = get(k);
            return v instanceof Long ? (Long) v : 0;
        }

        @SuppressWarnings("unchecked")
        List<M> l(String k) {
            return (List<M>) computeIfAbsent(k, x -> new ArrayList<M>());
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Req {
        String tail, msg = "操作成功", fileName;
        byte[] file;
        Map<String, String> q = new HashMap<>();
        M body = new M(), user;

        String p(String k) {
            String v = q.get(k);
            return v != null ? v : body.s(k);
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    record Bin(String type, byte[] bytes) {
    }

    interface H {
        Object go(Req r) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, H> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final M seed;
    private final Map<String, String> regionNames = new HashMap<>(), tokens = new HashMap<>(), smsCodes = new HashMap<>(),
            lastSms = new HashMap<>(), captchas = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> received = new ArrayList<>();
    private final List<M> accounts = new ArrayList<>(), sources = new ArrayList<>(), waybills = new ArrayList<>(), messages = new ArrayList<>(),
            feedbacks = new ArrayList<>(), bindings = new ArrayList<>(), follows = new ArrayList<>();
    private int seq;

    private StubServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = (M) conv(JsonParser.parseReader(in));
        }
        indexRegions(seed.l("regions"));
        for (M a : seed.l("accounts")) {
            M u = newAccount(a.s("loginName"), a.s("phone"), a.s("password"));
            for (String k : new String[]{"name", "type", "consignorNo", "userGroupCode"}) u.put(k, a.s(k));
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", x -> {
            try {
                handle(x);
            } finally {
                x.close();
            }
        });
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[StubServer] listening on " + s.baseUrl());
    }

    // ---- read accessors for tests ----

    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    public synchronized String lastCaptcha(String phone) {
        return captchas.get(phone);
    }

    /** The paths of every request received, in order. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    public synchronized List<Map<String, Object>> accounts() {
        return new ArrayList<>(accounts);
    }

    public synchronized List<Map<String, Object>> goodsSources() {
        return new ArrayList<>(sources);
    }

    public synchronized List<Map<String, Object>> waybills() {
        return new ArrayList<>(waybills);
    }

    public synchronized List<Map<String, Object>> messages() {
        return new ArrayList<>(messages);
    }

    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    // ---- transport ----

    private void on(String key, H h) {
        routes.put(key, h);
    }

    private void pub(String key, H h) {
        routes.put(key, h);
        open.put(key, true);
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        String method = x.getRequestMethod(), path = x.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String key = method + " " + path;
        received.add(path);
        Req r = new Req();
        H h = routes.get(key);
        if (h == null && path.lastIndexOf('/') > 0) {
            key = method + " " + path.substring(0, path.lastIndexOf('/')) + "/*";
            h = routes.get(key);
            r.tail = path.substring(path.lastIndexOf('/') + 1);
        }
        if (h == null) {
            send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] raw = x.getRequestBody().readAllBytes();
        Headers hd = x.getRequestHeaders();
        String ct = hd.getFirst("Content-Type") == null ? "" : hd.getFirst("Content-Type");
        query(x.getRequestURI().getRawQuery(), r.q);
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (ct.contains("multipart/")) {
            multipart(r, raw, ct);
        } else if (text.startsWith("{")) {
            r.body = (M) conv(JsonParser.parseString(text));
        } else if (ct.contains("form-urlencoded")) {
            query(text, r.q);
        }
        String tok = hd.getFirst("token");
        if (tok == null && hd.getFirst("Authorization") != null) tok = hd.getFirst("Authorization").replaceFirst("(?i)^Bearer\\s+", "");
        if (tok == null) tok = r.body.s("token");
        r.user = find(accounts, "id", tokens.get(tok));
        M env = new M();
        try {
            tick();
            if (r.user == null && !open.containsKey(key)) throw new Fail(RELOGIN, "登录已失效，请重新登录");
            Object data = h.go(r);
            if (data instanceof Bin b) {
                send(x, b.bytes() == null ? 404 : 200, b.type(), b.bytes() == null ? new byte[0] : b.bytes());
                return;
            }
            env.put("code", OK);
            env.put("message", r.msg);
            env.put("remark", r.msg);
            env.put("data", data);
            env.put("result", data);
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("message", f.getMessage());
            env.put("remark", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env.put("code", FAIL);
            env.put("message", "服务器处理出错: " + e);
            env.put("remark", "服务器处理出错: " + e);
        }
        send(x, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream o = x.getResponseBody()) {
                o.write(b);
            }
        }
    }

    private static void query(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Req r, byte[] b, String ct) {
        byte[] sep = ("\r\n--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, Arrays.copyOfRange(sep, 2, sep.length), 0);
        while (pos >= 0) {
            int hs = pos + sep.length, he = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), hs);
            int next = he < 0 ? -1 : indexOf(b, sep, he + 4);
            if (next < 0) break;
            String head = new String(b, hs, he - hs, StandardCharsets.UTF_8), name = attr(head, "name"), fn = attr(head, "filename");
            byte[] data = Arrays.copyOfRange(b, he + 4, next);
            if (fn != null) {
                r.file = data;
                r.fileName = fn;
            } else if (name != null) {
                r.q.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String a) {
        Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Object conv(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(conv(x));
            return l;
        }
        M m = new M();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) m.put(en.getKey(), conv(en.getValue()));
        return m;
    }

    // ---- small helpers ----

    static M m(Object... kv) {
        M r = new M();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static void check(boolean ok, String msg) {
        if (!ok) throw new Fail(FAIL, msg);
    }

    static M find(List<M> l, String k, String v) {
        if (v == null) return null;
        for (M x : l) if (v.equals(x.s(k))) return x;
        return null;
    }

    static double d(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String nz(String s) {
        return s.isEmpty() ? null : s;
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(t);
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static long parseTime(String s) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(s.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    static boolean kw(String k, String... vals) {
        if (k.isEmpty()) return true;
        for (String v : vals) if (v != null && v.contains(k)) return true;
        return false;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String id() {
        return String.valueOf(++seq);
    }

    private String no(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()) + String.format("%04d", ++seq);
    }

    static M page(Req r, List<M> rows) {
        int n = Math.max(1, r.num("pageNum", 1)), z = Math.max(1, r.num("pageSize", 10)), t = rows.size();
        List<M> l = new ArrayList<>(rows.subList((int) Math.min(t, (long) (n - 1) * z), (int) Math.min(t, (long) n * z)));
        return m("pageNum", n, "pageSize", z, "total", t, "pages", (t + z - 1) / z, "size", l.size(), "list", l);
    }

    /** True when every from/to code the request gives (other than "" and "000") equals the matching value. */
    static boolean onRoute(Req r, String... v) {
        for (int i = 0; i < PLACE_KEYS.length; i++) {
            String f = r.p(PLACE_KEYS[i]);
            if (!f.isEmpty() && !f.equals("000") && !f.equals(v[i])) return false;
        }
        return true;
    }

    private void indexRegions(List<M> l) {
        for (M x : l) {
            regionNames.put(x.s("code"), x.s("name"));
            if (x.get("children") != null) indexRegions(x.l("children"));
        }
    }

    private String place(String... codes) {
        StringBuilder b = new StringBuilder();
        String last = "";
        for (String c : codes) {
            String n = regionNames.get(c);
            if (n != null && !n.equals(last)) b.append(n);
            if (n != null) last = n;
        }
        return b.toString();
    }

    private String dict(String type, String code) {
        M d = find(((M) seed.get("dictionaries")).l(type), "dictionaryCode", code);
        return d == null ? code : d.s("dictionaryName");
    }

    private M carrier(String no) {
        return find(seed.l("carriers"), "carrierNo", no);
    }

    private void notify(String userId, String type, String text) {
        messages.add(0, m("id", id(), "userId", userId, "messageType", type, "messageTime", now(), "messageDetails", text, "read", false));
    }

    private String store(byte[] b, String name) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase().replaceAll("[^a-z0-9]", "") : "";
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') ext = "png";
        else if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) ext = "jpg";
        String n = id() + "." + (ext.isEmpty() ? "bin" : ext);
        files.put(n, b);
        return baseUrl() + "files/" + n;
    }

    // ---- accounts ----

    private M newAccount(String loginName, String phone, String password) {
        M u = m("id", id(), "loginName", loginName, "phone", phone, "pwd", md5(password), "name", phone, "type", "4",
                "consignorNo", no("CS"), "userGroupCode", seed.s("userGroupCode"), "headPortrait", "", "status", 0, "consignorType", 1,
                "authenticationMsg", "", "createTime", now());
        accounts.add(u);
        return u;
    }

    private M byLogin(String name) {
        for (M u : accounts) if (!name.isEmpty() && (name.equals(u.s("loginName")) || name.equals(u.s("phone")))) return u;
        return null;
    }

    private void issueSms(String phone) {
        String code = String.format("%06d", RND.nextInt(1000000));
        smsCodes.put(phone, code);
        lastSms.put(phone, code);
        System.out.println("[StubServer] SMS code for " + phone + ": " + code);
    }

    private void useSms(String phone, String code) {
        check(!code.isEmpty() && code.equals(smsCodes.get(phone)), "验证码错误");
        smsCodes.remove(phone);
    }

    private String login(M u) {
        String t = md5(u.s("id") + System.nanoTime() + RND.nextLong());
        tokens.put(t, u.s("id"));
        return t;
    }

    private M loginBean(M u, String token) {
        M r = m("consignorNo", u.s("consignorNo"), "token", token, "id", u.s("id"), "status", u.i("status"), "consignorType", u.i("consignorType"),
                "cellPhone", u.s("phone"), "consignorName", u.s("consignorName"), "authenticationMsg", u.s("authenticationMsg"),
                "score", 5.0, "transactionCount", (int) waybills.stream().filter(w -> mine(w, u)).count(), "createTime", u.s("createTime"));
        for (String k : CERT_FIELDS) r.putIfAbsent(k, u.s(k));
        return r;
    }

    // ---- goods sources and waybills ----

    private static boolean mine(M x, M u) {
        return x.s("ownerId").equals(u.s("id")) || (!u.s("consignorNo").isEmpty() && x.s("consignorNo").equals(u.s("consignorNo")));
    }

    private M source(Req r) {
        M s = find(sources, "cargoSourceNo", r.p("cargoSourceNo"));
        check(s != null && mine(s, r.user), "货源不存在");
        return s;
    }

    private M waybill(Req r, String no) {
        M w = find(waybills, "waybillNo", no);
        check(w != null && mine(w, r.user), "没有该运单信息");
        return w;
    }

    static boolean dealt(M s) {
        return s.i("dealt") == 1;
    }

    static int dealStatus(M s) {
        return dealt(s) ? 1 : s.l("quotes").isEmpty() ? 2 : 0;
    }

    static String dealStatusName(M s) {
        if (dealt(s)) return "已成交";
        if (s.i("autoPublish") == 1) return "待发布";
        if (s.i("publishStatus") == 0) return "已下架";
        return s.l("quotes").isEmpty() ? "未竞价" : "竞价中";
    }

    static String[] route(M s) {
        return new String[]{s.s("loadingProvinceCode"), s.s("loadingCityCode"), s.s("loadingCountyCode"),
                s.s("consigneeProvinceCode"), s.s("consigneeCityCode"), s.s("consigneeCountyCode")};
    }

    private M row(M s) {
        List<M> qs = new ArrayList<>();
        for (M q : s.l("quotes")) {
            qs.add(m("applicantName", q.s("applicantName"), "applicantPhone", q.s("applicantPhone"), "applicantTime", q.s("applicantTime"),
                    "unitPrice", q.s("unitPrice"), "settlementUnit", q.s("settlementUnit"), "totalPrice", q.s("totalPrice")));
        }
        boolean live = s.i("publishStatus") == 1;
        return m("cargoSourceNo", s.s("cargoSourceNo"), "crmNo", nz(s.s("crmNo")), "fromPlace", s.s("fromPlace"), "toPlace", s.s("toPlace"),
                "loadingPlace", s.s("loadingPlace"), "loadingAddress", s.s("loadingAddress"), "consigneePlace", s.s("consigneePlace"),
                "consigneeAddress", s.s("consigneeAddress"), "pickUpTime", s.s("pickUpTime"), "cargoClassify", s.s("cargoClassify"),
                "stowageWeight", s.s("stowageCount"), "stowageCount", s.s("stowageCount"), "vehicleType", dict("VehicleType", s.s("vehicleType")),
                "vehicleLength", dict("VehicleLength", s.s("vehicleLength")), "packingType", s.s("packingTypeName"),
                "publishStatus", live ? 1 : 0, "publishStatusName", live ? "已发布" : "未发布", "dealStatus", dealStatus(s),
                "dealStatusName", dealStatusName(s), "pickUpWay", s.s("pickUpWay"), "top", "1".equals(s.s("biddingMode")),
                "biddingMode", s.s("biddingMode"), "referencePrice", s.s("referencePrice"), "referencePriceShowable", s.s("referencePriceShowable"),
                "referencePriceTotal", s.s("referencePriceTotal"), "referencePriceUnit", s.i("referencePriceUnit"), "source", 1,
                "quoteList", qs.isEmpty() ? null : qs);
    }

    private M detail(M s, String moneySort, String timeSort) {
        M r = row(s);
        List<M> qs = new ArrayList<>(s.l("quotes"));
        if (moneySort.equals("1") || moneySort.equals("2")) {
            qs.sort(Comparator.comparingDouble(q -> d(q.s("unitPrice"))));
            if (moneySort.equals("2")) java.util.Collections.reverse(qs);
        } else if (timeSort.equals("1")) {
            java.util.Collections.reverse(qs);
        }
        qs.sort(Comparator.comparing(q -> !"2".equals(q.s("usageStatus"))));
        List<M> out = new ArrayList<>();
        for (M q : qs) {
            M o = new M();
            for (String k : new String[]{"id", "usageStatus", "applicantName", "applicantPhone", "applicantTime", "unitPrice", "totalPrice",
                    "overallScore", "driverName", "driverPhone", "vehicleNo", "length", "vehicleType"}) o.put(k, q.s(k));
            o.put("settlementUnit", q.i("settlementUnit"));
            out.add(o);
        }
        long left = s.t("_liveAt") + 1000L * (long) d(seed.s("autoDealSeconds")) - System.currentTimeMillis();
        r.putAll(m("loadingContact", s.s("loadingContact"), "loadingContactPhone", s.s("loadingContactPhone"), "consigneeName", s.s("consigneeName"),
                "consigneePhone", s.s("consigneePhone"), "remark", s.s("remark"), "autoDeal", s.i("autoDeal"), "autoPublish", s.i("autoPublish"),
                "publishTime", s.s("publishTime"), "dealTime", s.s("dealTime"), "waybillNo", s.s("waybillNo"),
                "quoteTime", qs.isEmpty() ? "" : s.l("quotes").get(s.l("quotes").size() - 1).s("applicantTime"),
                "transportType", s.i("transportType"), "transportTypeName", dict("TransportType", s.s("transportType")),
                "transportPayer", s.i("transportPayer"), "transportPayerName", payer(s.s("transportPayer")), "vehicleWidth", "",
                "autoDealResidueMillisecond", String.valueOf("1".equals(s.s("autoDeal")) && !dealt(s) && s.i("publishStatus") == 1 ? Math.max(0, left) : 0),
                "quoteList", out));
        return r;
    }

    static String payer(String code) {
        return "1".equals(code) ? "装货方" : "2".equals(code) ? "收货方" : "";
    }

    private Object publish(Req r, boolean timed) {
        M b = r.body, u = r.user;
        check(!b.s("skuName").isEmpty(), "请选择货品名称");
        check(d(b.s("stowageCount")) > 0, "请输入货物重量");
        check(parseTime(b.s("pickUpTime")) > 0, "请选择提货时间");
        check(d(b.s("referencePrice")) > 0, "请输入单价");
        check(!b.s("loadingProvinceCode").isEmpty(), "请选择装货联系人");
        check(!b.s("consigneeProvinceCode").isEmpty(), "请选择实际托运人");
        long at = timed ? parseTime(b.s("publishTime")) : 0;
        check(!timed || at > System.currentTimeMillis(), "自动发布时间不能小于当前时间");
        M s;
        if (!b.s("cargoSourceNo").isEmpty()) {
            s = source(r);
            check(!dealt(s) && s.i("publishStatus") == 0, "该货源不能重新发布");
            s.l("quotes").clear();
            s.l("assigned").clear();
        } else {
            s = m("cargoSourceNo", no("HY"), "stowageNo", no("PZ"), "ownerId", u.s("id"), "createTime", now());
            sources.add(0, s);
        }
        for (String k : RELEASE_KEYS) if (b.get(k) != null) s.put(k, b.s(k));
        for (String[] kv : new String[][]{{"referencePriceUnit", "1"}, {"autoDeal", "1"}, {"quoteType", "2"}, {"biddingMode", "0"},
                {"quoteMode", "0"}, {"referencePriceShowable", "1"}, {"consignorNo", u.s("consignorNo")}}) {
            if (s.s(kv[0]).isEmpty()) s.put(kv[0], kv[1]);
        }
        if (s.s("packingTypeName").isEmpty()) s.put("packingTypeName", dict("PIECES", s.s("packingType")));
        if (s.s("referencePriceTotal").isEmpty()) {
            s.put("referencePriceTotal", money(d(s.s("referencePrice")) * (s.i("referencePriceUnit") == 1 ? d(s.s("stowageCount")) : 1)));
        }
        String[] rt = route(s);
        s.put("loadingPlace", place(rt[0], rt[1], rt[2]));
        s.put("consigneePlace", place(rt[3], rt[4], rt[5]));
        s.put("fromPlace", place(rt[1], rt[2]));
        s.put("toPlace", place(rt[4], rt[5]));
        s.put("cargoClassify", s.s("skuTypeName").isEmpty() ? s.s("skuName") : s.s("skuTypeName"));
        s.put("pickUpWay", "2".equals(s.s("transportPayer")) ? "1" : "0");
        if (timed) {
            s.putAll(m("publishStatus", 0, "autoPublish", 1, "publishTime", fmt(at), "_publishAt", at));
            r.msg = "货源定时发布成功";
            notify(u.s("id"), "1", "货源" + s.s("cargoSourceNo") + "将于" + fmt(at) + "发布");
        } else {
            goLive(s);
            r.msg = "货源发布成功";
        }
        return null;
    }

    /** Lists the source now; every seeded carrier whose quote rule covers its loading province quotes on it. */
    private void goLive(M s) {
        s.putAll(m("publishStatus", 1, "autoPublish", 0, "publishTime", now(), "_liveAt", System.currentTimeMillis()));
        notify(s.s("ownerId"), "1", "货源" + s.s("cargoSourceNo") + "已发布");
        for (M c : seed.l("carriers")) {
            M rule = (M) c.get("quote");
            if (rule == null) continue;
            List<M> provs = rule.l("provinces");
            if (!provs.isEmpty() && !provs.contains(s.s("loadingProvinceCode"))) continue;
            s.l("quotes").add(quote(s, c, (M) c.get("driver"), d(s.s("referencePrice")) * d(rule.s("ratio"))));
            notify(s.s("ownerId"), "2", "承运人" + c.s("carrierName") + "对货源" + s.s("cargoSourceNo") + "报价");
        }
    }

    private M quote(M s, M c, M drv, double unit) {
        int su = s.i("referencePriceUnit");
        return m("id", id(), "carrierNo", c.s("carrierNo"), "applicantName", c.s("carrierName"), "applicantPhone", c.s("phone"),
                "applicantTime", now(), "unitPrice", money(unit), "totalPrice", money(su == 1 ? unit * d(s.s("stowageCount")) : unit),
                "settlementUnit", su, "overallScore", c.s("overallScore"), "driverName", drv.s("driverName"), "driverPhone", drv.s("driverPhone"),
                "vehicleNo", drv.s("vehicleNo"), "length", drv.s("length"), "vehicleType", drv.s("vehicleType"), "usageStatus", "1",
                "usageStatusName", "有效");
    }

    /** Turns the chosen quote into a waybill. */
    private M deal(M s, M q, String origin) {
        for (M o : s.l("quotes")) {
            boolean w = o == q;
            o.put("usageStatus", w ? "2" : "3");
            o.put("usageStatusName", w ? "已成交" : "未成交");
        }
        M w = m("waybillNo", no("YD"), "ownerId", s.s("ownerId"), "consignorNo", s.s("consignorNo"), "cargoSourceNo", s.s("cargoSourceNo"),
                "carrierNo", q.s("carrierNo"), "source", origin, "status", 0, "dealTime", now(), "_at", System.currentTimeMillis(), "_src", s, "_quote", q);
        s.putAll(m("dealt", 1, "publishStatus", 0, "dealTime", now(), "waybillNo", w.s("waybillNo")));
        waybills.add(0, w);
        notify(s.s("ownerId"), "4", "货源" + s.s("cargoSourceNo") + "已与" + q.s("applicantName") + "成交，运单号" + w.s("waybillNo"));
        return w;
    }

    private boolean due(M c, String k, long since) {
        return c != null && !c.s(k).isEmpty() && since > 0 && System.currentTimeMillis() >= since + (long) (1000 * d(c.s(k)));
    }

    /** Applies what other parties do over time: scheduled publishing, auto deals, drivers, reviews, replies. */
    private void tick() throws IOException {
        long t = System.currentTimeMillis();
        for (M s : sources) {
            if (s.i("autoPublish") == 1 && s.t("_publishAt") <= t) goLive(s);
            if (s.i("publishStatus") == 1 && !dealt(s) && "1".equals(s.s("autoDeal")) && !s.l("quotes").isEmpty()
                    && t >= s.t("_liveAt") + 1000L * (long) d(seed.s("autoDealSeconds"))) {
                deal(s, s.l("quotes").stream().min(Comparator.comparingDouble(q -> d(q.s("unitPrice")))).get(), "1");
            }
        }
        for (M w : waybills) {
            M c = carrier(w.s("carrierNo"));
            if (w.i("status") == 0 && due(c, "checkInSeconds", w.t("_at"))) {
                w.put("status", 1);
                notify(w.s("ownerId"), "1", "运单" + w.s("waybillNo") + "司机已签到");
            }
            if (w.i("status") == 2 && due(c, "arriveSeconds", w.t("_startAt"))) {
                w.put("status", 3);
                w.l("images").add(m("id", id(), "filePath", store(Images.bill(billLines(w), "RECEIPT"), "r.png"), "uploadTime", now()));
                notify(w.s("ownerId"), "6", "运单" + w.s("waybillNo") + "已到达，请签收");
            }
        }
        for (M u : accounts) {
            if (u.i("status") == 1 && t >= u.t("_certAt") + 1000L * (long) d(seed.s("certReviewSeconds"))) {
                boolean ok = u.s("legalPersonId").isEmpty() || u.s("legalPersonId").matches("\\d{17}[\\dXx]|\\d{15}");
                u.put("status", ok ? 3 : 2);
                u.put("authenticationMsg", ok ? "" : "法人身份证号码格式不正确");
            }
        }
        M fr = (M) seed.get("feedbackReply");
        for (M f : feedbacks) {
            if (f.i("reply") == 0 && t >= f.t("_at") + 1000L * (long) d(fr.s("seconds"))) {
                f.put("reply", 1);
                f.put("replyComments", fr.s("text"));
            }
        }
    }

    private List<String> billLines(M w) {
        M s = (M) w.get("_src"), q = (M) w.get("_quote");
        return List.of("Waybill: " + w.s("waybillNo"), "Cargo source: " + s.s("cargoSourceNo") + "  CRM: " + s.s("crmNo"),
                "From: " + s.s("loadingPlace") + s.s("loadingAddress"), "To: " + s.s("consigneePlace") + s.s("consigneeAddress"),
                "Goods: " + s.s("skuName") + " (" + s.s("skuCode") + ")", "Weight: " + s.s("stowageCount") + " t  Loaded: " + w.s("loadingCount") + " t",
                "Carrier: " + q.s("applicantName") + " " + q.s("applicantPhone"), "Driver: " + q.s("driverName") + " " + q.s("driverPhone"),
                "Vehicle: " + q.s("vehicleNo"), "Deal: " + w.s("dealTime") + "  Printed: " + now());
    }

    private M waybillRow(M w) {
        M s = (M) w.get("_src"), q = (M) w.get("_quote");
        return m("waybillNo", w.s("waybillNo"), "fromPlace", s.s("fromPlace"), "toPlace", s.s("toPlace"), "pickUpTime", s.s("pickUpTime"),
                "cargoClassify", s.s("cargoClassify"), "dealTime", w.s("dealTime"), "transportPrice", q.s("unitPrice"),
                "settlementUnitName", q.i("settlementUnit") == 1 ? "元/吨" : "元/车", "carrierName", q.s("applicantName"),
                "carrierNamePhone", q.s("applicantPhone"), "status", w.i("status"), "statusName", WAYBILL_STATUS[w.i("status")]);
    }

    private M waybillDetail(M w) {
        M s = (M) w.get("_src"), q = (M) w.get("_quote");
        M cargo = m("biddingMode", s.s("biddingMode"), "cargoSourceNo", s.s("cargoSourceNo"), "crmNo", s.s("crmNo"), "fromPlace", s.s("fromPlace"),
                "toPlace", s.s("toPlace"), "pickUpTime", s.s("pickUpTime"), "skuType", s.s("cargoClassify"), "stowageWeight", s.s("stowageCount"),
                "stowageCount", s.s("stowageCount"), "packType", s.s("packingTypeName"), "transportTypeName", dict("TransportType", s.s("transportType")),
                "payerName", payer(s.s("transportPayer")), "referencePrice", s.s("referencePrice"), "referencePriceTotal", s.s("referencePriceTotal"),
                "remark", s.s("remark"), "dealTime", w.s("dealTime"), "vehicleTypeName", dict("VehicleType", s.s("vehicleType")),
                "vehicleLength", dict("VehicleLength", s.s("vehicleLength")));
        M deal = m("dealUnitPrice", q.s("unitPrice"), "dealTotalPrice", q.s("totalPrice"), "dealTime", w.s("dealTime"), "vehicleTypeName", q.s("vehicleType"),
                "vehicleLength", q.s("length"), "vehicleWidth", "", "remark", s.s("remark"), "stowageCount", s.s("stowageCount"), "dealBond", 0);
        M contact = m("carrierName", q.s("applicantName"), "carrierPhone", q.s("applicantPhone"), "driverName", q.s("driverName"),
                "driverPhone", q.s("driverPhone"), "carNo", q.s("vehicleNo"), "driverId", "", "lodingContact", s.s("loadingContact"),
                "lodingPhone", s.s("loadingContactPhone"), "lodingAddress", s.s("loadingPlace") + s.s("loadingAddress"),
                "receivingContact", s.s("consigneeName"), "receivingPhone", s.s("consigneePhone"),
                "receivingAddress", s.s("consigneePlace") + s.s("consigneeAddress"));
        M actual = null;
        if (w.get("loadingCount") != null) {
            double n = d(w.s(w.get("signWeight") != null ? "signWeight" : "loadingCount"));
            actual = m("actualCount", money(n), "actualPriceTotal", q.i("settlementUnit") == 1 ? money(n * d(q.s("unitPrice"))) : q.s("totalPrice"));
        }
        return m("status", w.i("status"), "statusName", WAYBILL_STATUS[w.i("status")], "waybillNo", w.s("waybillNo"), "source", w.s("source"),
                "driverStatus", 0, "driverStatusName", "", "cargoSourceInfo", cargo, "dealInfo", deal, "contactInfo", contact, "actualInfo", actual,
                "images", w.l("images"), "evaluateInfo", w.l("evaluations"));
    }

    private M carrierRow(M c, M u) {
        boolean f = follows.stream().anyMatch(x -> x.s("userId").equals(u.s("id")) && x.s("carrierNo").equals(c.s("carrierNo")));
        return m("carrierId", c.s("carrierNo"), "carrierName", c.s("carrierName"), "cellPhone", c.s("phone"), "overallScore", c.s("overallScore"),
                "dealNum", c.s("dealNum"), "dealSum", c.s("dealSum"), "photoUrl", c.s("photoUrl"), "isFollow", f ? 1 : 0);
    }

    private String group(M u) {
        return u.s("consignorNo").isEmpty() ? u.s("id") : u.s("consignorNo");
    }

    private M contactRow(M c, String consignorNo) {
        return m("id", c.s("id"), "contactName", c.s("contactName"), "contactPhone", c.s("contactPhone"),
                "address", place(c.s("provinceCode"), c.s("cityCode"), c.s("countryCode")), "detailAddress", c.s("detailAddress"),
                "provinceCode", c.s("provinceCode"), "cityCode", c.s("cityCode"), "countryCode", c.s("countryCode"),
                "consignorNo", consignorNo, "consignorName", c.s("consignorName"));
    }

    // ---- endpoints (paths as in ApiService.java) ----

    private void routes() {
        // accounts
        pub("POST login/appContacterLogin", r -> {
            M u = byLogin(r.p("username").trim());
            check(u != null && u.s("pwd").equalsIgnoreCase(r.p("password")), "用户名或密码错误");
            String t = login(u);
            return m("id", u.s("id"), "token", t, "type", u.i("type"), "name", u.s("name"), "phone", u.s("phone"), "consignorNo", u.s("consignorNo"),
                    "userGroupCode", u.s("userGroupCode"), "headPortrait", u.s("headPortrait"));
        });
        pub("POST consignor/login", r -> {
            M u = byLogin(r.p("loginName").trim());
            check(u != null && u.s("pwd").equals(md5(r.p("password"))), "用户名或密码错误");
            return loginBean(u, login(u));
        });
        pub("GET consignor/consignorRegisterSms", r -> {
            String phone = r.p("cellphone").trim();
            check(!phone.isEmpty(), "请输入手机号");
            check(byLogin(phone) == null, "该手机号已注册");
            issueSms(phone);
            r.msg = "验证码已发送";
            return new M();
        });
        pub("POST consignor/consignorRegister", r -> {
            String phone = r.p("phone").trim();
            check(!phone.isEmpty(), "请输入手机号");
            check(byLogin(phone) == null, "该手机号已注册");
            check(!r.p("password").isEmpty() && r.p("password").equals(r.p("verificationPassword")), "两次密码输入不相同");
            useSms(phone, r.p("verificationCode").trim());
            newAccount(phone, phone, r.p("password"));
            r.msg = "注册成功";
            return new M();
        });
        pub("POST app/VerificationCode/getCode", r -> {
            String phone = r.p("cellPhone").trim();
            check(!phone.isEmpty(), "请输入手机号");
            StringBuilder c = new StringBuilder();
            for (int i = 0; i < 4; i++) c.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RND.nextInt(32)));
            captchas.put(phone, c.toString());
            return Base64.getEncoder().encodeToString(Images.captcha(c.toString()));
        });
        pub("GET login/app/sendsms", r -> {
            String phone = r.p("phone").trim(), want = captchas.remove(phone);
            check(want != null && want.equalsIgnoreCase(r.p("verificationCode").trim()), "图形验证码错误");
            issueSms(phone);
            r.msg = "短信验证码已经发送";
            return null;
        });
        pub("POST login/app/backPassword", r -> {
            M u = byLogin(r.p("phone").trim());
            check(u != null, "该手机号未注册");
            check(r.p("password").matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$"), "新密码请输入6-12位数字加字母组合");
            useSms(u.s("phone"), r.p("code").trim());
            u.put("pwd", md5(r.p("password")));
            return null;
        });
        on("POST user/app/updatePassword", r -> {
            String old = r.p("oldPassword");
            if (old.isEmpty()) useSms(r.user.s("phone"), r.p("code").trim());
            else check(r.user.s("pwd").equalsIgnoreCase(old) || r.user.s("pwd").equals(md5(old)), "原密码错误");
            check(!r.p("password").isEmpty(), "请输入新密码");
            r.user.put("pwd", md5(r.p("password")));
            return null;
        });
        H phone = r -> {
            String p = r.p("phone").trim();
            check(!p.isEmpty(), "请输入手机号");
            M other = byLogin(p);
            check(other == null || other == r.user, "该手机号已被绑定");
            useSms(p, r.p("code").trim());
            r.user.put("phone", p);
            return null;
        };
        on("POST user/app/bindPhone", phone);
        on("POST user/app/updatePhone", phone);
        on("POST user/app/saveheadPortrait", r -> {
            check(!r.p("headPortrait").isEmpty(), "请上传头像");
            r.user.put("headPortrait", r.p("headPortrait"));
            return null;
        });
        for (String kind : new String[]{"head_portrait", "upload_idCard", "upload_companyLogo", "upload_licence", "feedback"}) {
            on("POST common/upload/file/" + kind, r -> {
                check(r.file != null && r.file.length > 0, "请选择文件");
                return List.of(store(r.file, r.fileName));
            });
        }
        pub("GET files/*", r -> {
            String ext = r.tail.substring(r.tail.lastIndexOf('.') + 1);
            String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : ext.equals("gif") ? "image/gif"
                    : "application/octet-stream";
            return new Bin(type, files.get(r.tail));
        });
        on("POST consignor/corporateCertification", r -> {
            check(!r.p("consignorName").isEmpty(), "请填写联系人");
            check(!r.p("officeAddress").isEmpty(), "请填写办公地址");
            for (String k : CERT_FIELDS) if (!r.p(k).isEmpty()) r.user.put(k, r.p(k));
            r.user.putAll(m("status", 1, "_certAt", System.currentTimeMillis(), "consignorType", r.user.s("businessLicenseNo").isEmpty() ? 1 : 2,
                    "authenticationMsg", ""));
            r.msg = "认证信息已提交，请等待审核";
            return new M();
        });

        // goods sources
        on("POST shipper/app/goodsSource/releaseGoodsSource", r -> publish(r, false));
        on("POST shipper/app/goodsSource/publishOnTime", r -> publish(r, true));
        on("POST shipper/app/goodsSource/getGoodsSourceList", r -> {
            List<M> rows = new ArrayList<>();
            String ds = r.p("dealStatus");
            for (M s : sources) {
                if (mine(s, r.user) && (ds.isEmpty() || ds.equals("-1") || ds.equals(String.valueOf(dealStatus(s))))
                        && kw(r.p("keyword").trim(), s.s("cargoSourceNo"), s.s("crmNo"), s.s("cargoClassify"), s.s("skuName")) && onRoute(r, route(s))) {
                    rows.add(row(s));
                }
            }
            return page(r, rows);
        });
        on("GET shipper/app/goodsSource/getDetail", r -> detail(source(r), r.p("moneySort"), r.p("timeSort")));
        on("GET shipper/app/goodsSource/getRelease", r -> {
            M s = source(r), o = new M();
            for (String k : RELEASE_KEYS) o.put(k, s.s(k));
            o.putAll(m("cargoSourceNo", s.s("cargoSourceNo"), "stowageNo", s.s("stowageNo"), "publishTime", s.s("publishTime"),
                    "loadingPlace", s.s("loadingPlace"), "consigneePlace", s.s("consigneePlace"),
                    "vehicleTypeName", dict("VehicleType", s.s("vehicleType")), "vehicleLengthName", dict("VehicleLength", s.s("vehicleLength")),
                    "transportTypeName", dict("TransportType", s.s("transportType")), "transportPayerName", payer(s.s("transportPayer"))));
            return o;
        });
        on("GET shipper/app/goodsSource/deleteGoodsSource", r -> {
            sources.remove(source(r));
            return null;
        });
        on("POST shipper/app/goodsSource/updateReferencePrice", r -> {
            M s = source(r);
            check(!dealt(s), "货源已成交");
            check(d(r.p("referencePrice")) > 0, "请输入单价");
            double p = d(r.p("referencePrice"));
            s.put("referencePrice", money(p));
            s.put("referencePriceShowable", r.p("referencePriceShowable").isEmpty() ? s.s("referencePriceShowable") : r.p("referencePriceShowable"));
            s.put("referencePriceTotal", money(s.i("referencePriceUnit") == 1 ? p * d(s.s("stowageCount")) : p));
            return null;
        });
        on("GET shipper/app/goodsSource/offGoodsSource", r -> {
            M s = source(r);
            check(!dealt(s) && s.i("publishStatus") == 1, "货源未上架");
            s.put("publishStatus", 0);
            r.msg = "下架成功";
            return null;
        });
        on("GET shipper/app/goodsSource/openGoodsSource", r -> {
            M s = source(r);
            check(s.i("autoPublish") == 1, "货源不是待发布状态");
            goLive(s);
            r.msg = "上架成功";
            return null;
        });
        on("GET shipper/app/goodsSource/makeDeal", r -> {
            for (M s : sources) {
                M q = find(s.l("quotes"), "id", r.p("id"));
                if (q != null && mine(s, r.user)) {
                    check(!dealt(s) && s.i("publishStatus") == 1 && "1".equals(q.s("usageStatus")), "该报价不能成交");
                    deal(s, q, "1");
                    return null;
                }
            }
            throw new Fail(FAIL, "报价不存在");
        });
        on("POST shipper/app/goodsSource/getQuoteList", r -> page(r, source(r).l("assigned")));
        on("POST shipper/app/goodsSource/assignCarrier", r -> {
            M s = source(r), b = find(bindings, "carrierNo", r.p("carrierNo"));
            check(!dealt(s), "货源已成交");
            check(b != null && b.s("group").equals(group(r.user)), "请选择承运人");
            check(find(s.l("assigned"), "carrierNo", b.s("carrierNo")) == null, "该承运人已指派");
            s.l("assigned").add(m("carrierNo", b.s("carrierNo"), "applicantName", b.s("carrierName"), "applicantPhone", b.s("phone"),
                    "applicantTime", now(), "usageStatusName", "已指派"));
            return null;
        });
        on("GET carrier/app/goodsSource/shareCargo", r -> baseUrl() + "share/" + source(r).s("cargoSourceNo") + "?type=" + r.p("type"));
        pub("GET share/*", r -> {
            M s = find(sources, "cargoSourceNo", r.tail);
            return new Bin("text/plain;charset=UTF-8", s == null ? null : (s.s("fromPlace") + " → " + s.s("toPlace") + "\n" + s.s("cargoClassify") + " "
                    + s.s("stowageCount") + "吨  " + s.s("pickUpTime") + "\n货源编号：" + s.s("cargoSourceNo")).getBytes(StandardCharsets.UTF_8));
        });
        on("POST shipper/app/goodsSource/getEmptyCarHall", r -> {
            List<M> cars = new ArrayList<>();
            for (M c : seed.l("emptyCars")) {
                M k = carrier(c.s("carrierNo"));
                if (!onRoute(r, c.s(PLACE_KEYS[0]), c.s(PLACE_KEYS[1]), c.s(PLACE_KEYS[2]), c.s(PLACE_KEYS[3]), c.s(PLACE_KEYS[4]), c.s(PLACE_KEYS[5]))
                        || !kw(r.p("keyword").trim(), k.s("carrierName"), k.s("phone"), c.s("vehicleNo"), c.s("driverName"))) {
                    continue;
                }
                M o = m("id", c.s("id"), "tonnage", c.s("tonnage"), "startTime", c.s("startTime"), "endTime", c.s("endTime"),
                        "fromPlace", place(c.s(PLACE_KEYS[0]), c.s(PLACE_KEYS[1]), c.s(PLACE_KEYS[2])),
                        "toPlace", place(c.s(PLACE_KEYS[3]), c.s(PLACE_KEYS[4]), c.s(PLACE_KEYS[5])), "carrierName", k.s("carrierName"),
                        "carrierPhone", k.s("phone"), "vehicleNo", c.s("vehicleNo"), "vehicleTypeName", c.s("vehicleTypeName"),
                        "dealCount", k.s("dealNum"), "overallScore", k.s("overallScore"));
                for (String p : PLACE_KEYS) o.put(p, c.s(p));
                cars.add(o);
            }
            String sort = r.p("overallScoreSort");
            if (!sort.isEmpty()) cars.sort(Comparator.comparingDouble(c -> (sort.equals("desc") ? -1 : 1) * d(c.s("overallScore"))));
            return page(r, cars);
        });
        on("POST shipper/app/goodsSource/getCargoForEmptyCar", r -> {
            List<M> rows = new ArrayList<>();
            for (M s : sources) if (mine(s, r.user) && !dealt(s) && s.i("publishStatus") == 1 && onRoute(r, route(s))) rows.add(row(s));
            return rows;
        });
        on("POST shipper/app/goodsSource/assignEmptyCar", r -> {
            M s = source(r), car = find(seed.l("emptyCars"), "id", r.p("emptyCarId"));
            check(car != null, "空车不存在");
            check(!dealt(s) && s.i("publishStatus") == 1, "该货源不能指派");
            M c = carrier(car.s("carrierNo")), q = quote(s, c, car, d(s.s("referencePrice")));
            s.l("quotes").add(q);
            deal(s, q, "2");
            return null;
        });

        // waybills
        on("POST shipper/app/wayBill/getWayBillList", r -> {
            String st = r.p("status"), kw = r.p("keyword").trim(), b = r.p("begin"), e = r.p("end");
            List<M> rows = new ArrayList<>();
            for (M w : waybills) {
                M s = (M) w.get("_src");
                int ws = w.i("status");
                boolean stOk = st.isEmpty() || st.equals("-1") || (st.equals("3") ? ws == 3 || ws == 4 : st.equals("4") ? ws == 5 || ws == 6
                        : st.equals(String.valueOf(ws)));
                String day = w.s("dealTime").substring(0, 10);
                if (mine(w, r.user) && stOk && kw(kw, w.s("waybillNo"), s.s("cargoSourceNo"), s.s("crmNo"), s.s("cargoClassify"),
                        ((M) w.get("_quote")).s("applicantName")) && (parseTime(b) < 0 || day.compareTo(b) >= 0)
                        && (parseTime(e) < 0 || day.compareTo(e) <= 0) && onRoute(r, route(s))) {
                    rows.add(waybillRow(w));
                }
            }
            return page(r, rows);
        });
        on("GET shipper/app/wayBill/getShipperDetails", r -> waybillDetail(waybill(r, r.p("wayBillNo"))));
        on("POST shipper/app/wayBill/shipperCancelWaybill", r -> {
            M w = waybill(r, r.p("waybillNo"));
            check(w.i("status") <= 1, "运单已起运，不能撤销");
            check(!r.p("breakReason").trim().isEmpty(), "请输入违约原因");
            check(r.p("defaultingParty").matches("[12]"), "请选择违约人");
            w.putAll(m("status", 7, "breakReason", r.p("breakReason").trim(), "defaultingParty", r.p("defaultingParty"), "cancelTime", now()));
            notify(w.s("ownerId"), "5", "运单" + w.s("waybillNo") + "已撤销：" + w.s("breakReason"));
            return null;
        });
        on("POST shipper/app/wayBill/startWaybill", r -> {
            M w = waybill(r, r.p("waybillNo"));
            check(w.i("status") == 1, "运单不是待起运状态");
            check(d(r.p("loadingCount")) > 0, "请输入实际发货吨位数");
            w.putAll(m("status", 2, "loadingCount", money(d(r.p("loadingCount"))), "_startAt", System.currentTimeMillis(), "startTime", now()));
            return null;
        });
        on("POST shipper/app/wayBill/conformSign", r -> {
            M w = waybill(r, r.p("waybillNo"));
            check(w.i("status") == 3 || w.i("status") == 4, "运单不是待签收状态");
            boolean weigh = "1".equals(w.s("source")) && "1".equals(((M) w.get("_src")).s("biddingMode"));
            check(!weigh || d(r.p("signWeight")) > 0, "请输入签收的吨位");
            w.putAll(m("status", 5, "signTime", now(), "signAddress", r.p("address"), "latitude", r.p("latitude"), "longitude", r.p("longitude")));
            if (weigh) w.put("signWeight", money(d(r.p("signWeight"))));
            notify(w.s("ownerId"), "6", "运单" + w.s("waybillNo") + "已签收");
            return null;
        });
        on("POST shipper/app/wayBill/insertShipperEvaluate", r -> {
            M w = waybill(r, r.p("waybillNo"));
            check(w.i("status") == 5 || w.i("status") == 6, "运单签收后才能评价");
            check(w.l("evaluations").stream().noneMatch(e -> e.i("evaluateTo") == 1), "该运单已评价");
            int a = r.num("logisticsServiceScore", 0), b = r.num("serviceAttitudeScore", 0);
            check(a >= 1 && a <= 5, "请给出物流服务的分数");
            check(b >= 1 && b <= 5, "请给出服务态度的分数");
            check(r.p("comments").length() <= 50, "评价超过字数");
            w.l("evaluations").add(m("id", id(), "evaluateTo", 1, "createTime", now(), "comments", r.p("comments"), "logisticsServiceScore", a,
                    "serviceAttitudeScore", b, "evaluateScore", money((a + b) / 2.0), "evaluater", r.user.s("name"), "starEnable", false));
            r.msg = "评价成功";
            return null;
        });
        on("GET platform/pc/waybillLoadingPrint/app/print/*", r -> {
            M w = waybill(r, r.tail);
            int st = w.i("status");
            return st >= 2 && st <= 6 ? "data:image/png;base64," + Base64.getEncoder().encodeToString(Images.bill(billLines(w), "LADING BILL")) : "";
        });

        // carriers
        on("POST bmsConsignorCarrier/getList", r -> {
            List<M> rows = new ArrayList<>();
            for (M b : bindings) {
                if (b.s("group").equals(group(r.user)) && kw(r.p("keyword").trim(), b.s("carrierName"), b.s("phone"))) {
                    rows.add(m("id", b.s("id"), "carrierNo", b.s("carrierNo"), "carrierName", b.s("carrierName"), "phone", b.s("phone")));
                }
            }
            return page(r, rows);
        });
        on("POST bmsConsignorCarrier/add", r -> {
            M c = find(seed.l("carriers"), "phone", r.p("phone").trim());
            check(c != null, "该手机号未注册承运人");
            check(bindings.stream().noneMatch(b -> b.s("group").equals(group(r.user)) && b.s("carrierNo").equals(c.s("carrierNo"))), "该承运人已添加");
            bindings.add(m("id", id(), "group", group(r.user), "carrierNo", c.s("carrierNo"), "carrierName", c.s("carrierName"), "phone", c.s("phone")));
            r.msg = "邀请发送成功";
            return null;
        });
        on("GET bmsConsignorCarrier/del/*", r -> {
            M b = find(bindings, "id", r.tail);
            check(b != null && b.s("group").equals(group(r.user)), "承运人不存在");
            bindings.remove(b);
            return null;
        });
        on("POST followCarrier/selectFollowCarrier", r -> {
            List<M> rows = new ArrayList<>();
            for (M f : follows) {
                M c = carrier(f.s("carrierNo"));
                if (f.s("userId").equals(r.user.s("id")) && kw(r.p("searchWord").trim(), c.s("carrierName"), c.s("phone"))) rows.add(carrierRow(c, r.user));
            }
            return page(r, rows);
        });
        on("POST followCarrier/selectCarrier", r -> {
            List<M> rows = new ArrayList<>();
            for (M c : seed.l("carriers")) {
                if (kw(r.p("searchWord").trim(), c.s("carrierName"), c.s("phone"), c.s("carrierNo"))) rows.add(carrierRow(c, r.user));
            }
            return page(r, rows);
        });
        on("GET followCarrier/addCarrier", r -> {
            M c = carrier(r.p("carrierId"));
            check(c != null, "承运人不存在");
            check(carrierRow(c, r.user).i("isFollow") == 0, "已添加该承运人");
            follows.add(m("userId", r.user.s("id"), "carrierNo", c.s("carrierNo")));
            return new M();
        });
        on("GET followCarrier/deleteFollowCarrier", r -> {
            check(follows.removeIf(f -> f.s("userId").equals(r.user.s("id")) && f.s("carrierNo").equals(r.p("carrierId"))), "承运人不存在");
            return new M();
        });

        // messages
        on("GET carrier/app/message/messageAmountStatistics", r -> List.of(m("messageAmount",
                (int) messages.stream().filter(x -> x.s("userId").equals(r.user.s("id")) && !(Boolean) x.get("read")).count())));
        on("POST carrier/app/message/getMessageList", r -> {
            List<M> mine = new ArrayList<>();
            for (M x : messages) if (x.s("userId").equals(r.user.s("id"))) mine.add(x);
            M p = page(r, mine);
            List<M> out = new ArrayList<>();
            for (M x : p.l("list")) {
                x.put("read", true);
                out.add(m("id", x.s("id"), "messageTime", x.s("messageTime"), "messageDetails", x.s("messageDetails"), "messageType", x.s("messageType")));
            }
            p.put("list", out);
            return p;
        });
        on("POST carrier/app/message/deleteMessage", r -> {
            check(messages.removeIf(x -> x.s("userId").equals(r.user.s("id")) && x.s("id").equals(r.p("messageID"))), "消息不存在");
            return null;
        });
        on("POST carrier/app/message/emptyMessage", r -> {
            String t = r.p("messageType");
            messages.removeIf(x -> x.s("userId").equals(r.user.s("id")) && (t.isEmpty() || t.equals(x.s("messageType"))));
            return null;
        });

        // feedback
        on("POST app/wdlFeedback/add", r -> {
            check(!r.p("comments").trim().isEmpty(), "请输入反馈意见");
            Object imgs = r.body.get("imgList");
            feedbacks.add(0, m("id", id(), "userId", r.user.s("id"), "comments", r.p("comments").trim(), "contactTel", r.p("contactTel"),
                    "imgList", imgs instanceof List ? imgs : new ArrayList<>(), "waybillNo", r.p("waybillNo"), "source", r.p("source"), "reply", 0,
                    "replyComments", "", "createTime", now(), "_at", System.currentTimeMillis()));
            r.msg = "提交成功";
            return null;
        });
        on("POST app/wdlFeedback/getPageList", r -> {
            List<M> rows = new ArrayList<>();
            for (M f : feedbacks) {
                if (f.s("userId").equals(r.user.s("id")) && (r.p("reply").isEmpty() || r.num("reply", 0) == f.i("reply"))) {
                    M o = new M();
                    for (String k : new String[]{"id", "comments", "contactTel", "imgList", "waybillNo", "reply", "replyComments", "createTime"}) {
                        o.put(k, f.get(k));
                    }
                    rows.add(o);
                }
            }
            return page(r, rows);
        });
        on("GET app/wdlFeedback/detail", r -> {
            M f = find(feedbacks, "id", r.p("id"));
            check(f != null && f.s("userId").equals(r.user.s("id")), "反馈不存在");
            return m("id", f.s("id"), "comments", f.s("comments"), "contactTel", f.s("contactTel"), "replyComments", f.s("replyComments"),
                    "imgList", f.get("imgList"), "createTime", f.s("createTime"));
        });

        // platform data from the seed
        on("POST bmsSkuApp/getPageList", r -> {
            List<M> rows = new ArrayList<>();
            for (M k : seed.l("skus")) if (kw(r.p("keyword").trim(), k.s("skuCode"), k.s("skuName"))) rows.add(k);
            return page(r, rows);
        });
        on("POST app/consignor/getContacterPageList", r -> {
            List<M> rows = new ArrayList<>();
            String no = r.p("consignorNo").isEmpty() ? r.user.s("consignorNo") : r.p("consignorNo");
            for (M c : seed.l("loadingContacts")) if (kw(r.p("keyword").trim(), c.s("contactName"), c.s("contactPhone"))) rows.add(contactRow(c, no));
            return page(r, rows);
        });
        on("POST bmsConsignor/getContacterPageList", r -> {
            List<M> rows = new ArrayList<>();
            String g = r.p("userGroupCode");
            for (M c : seed.l("consignees")) {
                if ((g.isEmpty() || g.equals(c.s("userGroupCode"))) && kw(r.p("keyword").trim(), c.s("consignorName"), c.s("contactName"), c.s("contactPhone"))) {
                    rows.add(contactRow(c, c.s("consignorNo")));
                }
            }
            return page(r, rows);
        });
        on("GET app/dictionary/getByTypeCode", r -> {
            M d = (M) seed.get("dictionaries");
            return d.get(r.p("typeCode")) == null ? new ArrayList<>() : d.l(r.p("typeCode"));
        });
        on("POST bmsRegion/getListCascade", r -> seed.l("regions"));
        on("GET login/app/getAgreement", r -> seed.get("agreements"));
        pub("POST appSetUp/getSetUp", r -> {
            M a = (M) seed.get("agreements");
            return m("registrationAgreement", a.s("registrationAgreement"), "receivingInstructions", a.s("receivingInstructions"));
        });
        pub("GET app/apk/getApkVersion", r -> {
            M v = (M) seed.get("version");
            return m("versionNo", v.i("versionNo"), "downloadUrl", v.s("downloadPath").isEmpty() ? "" : baseUrl() + v.s("downloadPath"),
                    "must", v.s("must"), "content", v.s("content"));
        });
        pub("GET apk/*", r -> {
            M v = (M) seed.get("version");
            return new Bin("application/vnd.android.package-archive",
                    v.s("downloadPath").equals("apk/" + r.tail) ? ("version " + v.s("versionNo")).getBytes(StandardCharsets.UTF_8) : null);
        });
        on("POST app/Advertisement/getShipperAdvertisement", r -> {
            List<M> ads = new ArrayList<>();
            int n = 0;
            for (M a : seed.l("adverts")) ads.add(m("linkImg1", baseUrl() + "ads/" + ++n + ".png", "advertiseTitle", a.s("title"), "linkUrl", a.s("linkUrl")));
            return ads;
        });
        pub("POST app/Advertisement/getShipperAdvertisementRun", r -> {
            M o = new M();
            List<M> ads = seed.l("adverts");
            for (int i = 0; i < Math.min(3, ads.size()); i++) o.put("linkImg" + (i + 1), baseUrl() + "ads/" + (i + 1) + ".png");
            o.put("linkUrl", ads.isEmpty() ? "" : ads.get(0).s("linkUrl"));
            return o;
        });
        pub("GET ads/*", r -> {
            List<M> ads = seed.l("adverts");
            int n = (int) d(r.tail.replace(".png", ""));
            return new Bin("image/png", n < 1 || n > ads.size() ? null : Images.advert(ads.get(n - 1).s("title"), ads.get(n - 1).s("color"), n));
        });
    }
}
