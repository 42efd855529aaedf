// Stand-in for the lending server the app calls, which can't be had here: answers from in-memory state seeded by data.json.
package com.talleno.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final String JSON_TYPE = "application/json;charset=UTF-8";
    private final JSONObject state;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final HttpServer http;
    private volatile String captcha = "";
    private int captchaSeq;
    private int seq = 1000;

    static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    class Req {
        final Map<String, String> params = new HashMap<>();
        HttpExchange ex;
        String sid;

        String p(String k) {
            String v = params.get(k);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JSONObject me() {
            JSONObject u = sid == null ? null : user(sessions.get(sid));
            if (u == null) throw new Refusal("请先登录");
            return u;
        }
    }

    public static StubServer start() throws IOException {
        System.setProperty("java.awt.headless", "true");
        StubServer s = new StubServer();
        System.out.println("StubServer: " + s.url());
        return s;
    }

    private StubServer() throws IOException {
        state = JSON.parseObject(Files.readString(Path.of("stubs/server/data.json")));
        merge(state.getJSONArray("products"), state.getJSONObject("productDefaults"));
        merge(state.getJSONArray("prizes"), state.getJSONObject("prizeDefaults"));
        for (Object o : state.getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            p.putIfAbsent("remainingAmount", p.getIntValue("totalCopies") - p.getIntValue("saleAmount"));
        }
        state.getJSONObject("users").forEach((m, u) -> fill((JSONObject) u, m));
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public JSONObject user(String mobile) {
        return mobile == null ? null : state.getJSONObject("users").getJSONObject(mobile);
    }

    public JSONObject state() {
        return state;
    }

    public String smsCode(String mobile) {
        return sms.get(mobile);
    }

    public String captcha() {
        return captcha;
    }

    private void on(String path, Function<Req, Object> handler) {
        routes.put("/mobile/" + path, handler);
    }

    private void routes() {
        on("rest/qianmamabout", r -> state.get("about"));
        on("rest/idauthpage", r -> obj("idAuthPage", state.getString("idAuthPage")));
        on("version/checkSpecialVersion", r -> {
            JSONObject v = state.getJSONObject("version");
            int sent = r.i("versionNumber", 0);
            return obj("needUpdate", sent < v.getIntValue("latestVersion"), "forceUpdate", sent < v.getIntValue("lowestVersion"), "updateURL", v.get("updateURL"));
        });
        on("notice/index_list", r -> {
            JSONArray a = new JSONArray();
            for (Object n : state.getJSONArray("notices")) a.add(obj("noticeContent", n));
            return list(a);
        });
        on("activity/list", r -> {
            JSONArray a = new JSONArray(), names = state.getJSONArray("activities");
            for (int i = 1; i <= names.size(); i++) {
                a.add(obj("id", i, "name", names.get(i - 1), "picPath", "/img/activity" + i + ".png", "url", "/wap/activity/" + i));
            }
            return list(page(a, r));
        });
        on("recommend", r -> obj("bannerList", state.get("banners"), "product", out(product(state.getString("recommend")))));
        on("V2/index/indexShowAdFrame", r -> obj("bannerList", state.get("popups")));
        on("product/list", r -> {
            String channel = r.p("productChannelId");
            JSONArray a = new JSONArray();
            for (Object o : select(state.getJSONArray("products"), p -> channel.isEmpty() || channel.equals(p.getString("productChannelId")))) {
                a.add(out((JSONObject) o));
            }
            return list(page(a, r));
        });
        on("product/productRisk", r -> {
            JSONObject p = product(r.p("productId"));
            return obj("productRiskControl", obj("riskControlDescription", p.getString("riskText")), "picUrls", p.get("riskPics"));
        });
        on("agreement/sequestrateAgreement", r -> obj("agreement", obj("agreementContent", state.getString("payAgreement"))));
        on("bank/listByProductChannel", r -> list(state.getJSONArray("banks")));
        on("province/list", r -> list(state.getJSONArray("provinces")));
        on("city/list", r -> {
            JSONObject pr = find(state.getJSONArray("provinces"), "code", r.p("provinceCode"));
            return list(select(state.getJSONArray("cities"), c -> pr != null && pr.getString("id").equals(c.getString("provinceId"))));
        });
        on("bank/branchQuery", r -> {
            JSONObject card = cardByNumber(r.p("cardNumber"));
            String bankCode = card != null ? bank(card).getString("bankCode") : r.p("bankCode");
            return list(picks(select(state.getJSONArray("branches"), b -> b.getString("cityCode").equals(r.p("cityCode"))
                    && (bankCode.isEmpty() || bankCode.equals(b.getString("bankCode")))
                    && b.getString("branchName").contains(r.p("branch"))), "prcptcd", "branchName"));
        });

        on("rest/V2/registerPicCode", r -> {
            captcha = digits(4);
            return obj("url", "/mobile/rest/V2/registerPicCode?t=" + (++captchaSeq));
        });
        on("V2/registerCode", r -> {
            if (captcha.isEmpty() || !captcha.equalsIgnoreCase(r.p("securitycode"))) throw new Refusal("图片验证码错误");
            return sendSms(r.p("mobile"));
        });
        on("registerCode", r -> sendSms(r.p("mobile")));
        on("registerForadAndroid", r -> {
            String m = r.p("mobile");
            if (user(m) != null) throw new Refusal("该手机号已注册");
            if (sms.get(m) == null || !sms.get(m).equals(r.p("code"))) throw new Refusal("短信验证码错误");
            if (r.p("password").length() < 6) throw new Refusal("密码长度不能少于6位");
            if (!r.p("password").equals(r.p("passwordAgain"))) throw new Refusal("两次输入的密码不一致");
            JSONObject u = obj("password", r.p("password"), "recommend", r.p("recommend"), "channelId", r.p("channelId"));
            state.getJSONObject("users").put(m, fill(u, m));
            sms.remove(m);
            return obj("mobile", m);
        });
        on("login", r -> {
            JSONObject u = user(r.p("mobile"));
            if (u == null) throw new Refusal("该手机号未注册");
            if (!u.getString("password").equals(r.p("password"))) throw new Refusal("密码错误");
            String sid = UUID.randomUUID().toString().replace("-", "");
            sessions.put(sid, u.getString("mobile"));
            r.ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
            return obj("mobile", u.getString("mobile"));
        });

        on("account/indexNew", r -> {
            JSONObject u = r.me();
            return obj("customerAccount", obj("isBuy", !u.getJSONArray("orders").isEmpty(), "todayTotalEarnings", u.get("todayEarnings"),
                    "mobile", u.get("mobile"), "realName", u.get("realName"), "idCardNumber", u.get("idCardNumber"),
                    "hasPayPwd", u.getString("payPassword") != null, "realNameAuthed", u.getString("realName") != null,
                    "totalEarnings", u.get("totalEarnings"), "totalAssets", totalAssets(u)));
        });
        on("account/available", r -> obj("available", r.me().getDoubleValue("available")));
        on("userBankCard/listByChannelId", r -> {
            JSONArray a = new JSONArray();
            for (Object o : r.me().getJSONArray("cards")) {
                JSONObject c = (JSONObject) o, b = pick(bank(c), "bankCode", "bankName", "bankPicPath", "bankTimeLimit", "bankDayLimit");
                b.put("id", c.get("id"));
                String number = c.getString("bankCardNumber");
                b.put("bankCardNumber", number.substring(Math.max(0, number.length() - 4)));
                b.put("fullBankCardNumber", number);
                a.add(b);
            }
            return list(a);
        });
        on("account/identityVerification2", r -> {
            JSONObject u = r.me(), b = find(state.getJSONArray("banks"), "id", r.p("bankId"));
            if (r.p("realName").isEmpty() || r.p("idCardNumber").isEmpty()) throw new Refusal("请填写真实姓名和身份证号");
            if (b == null) throw new Refusal("请选择银行");
            if (r.p("bankCardNum").isEmpty()) throw new Refusal("请输入银行卡号");
            if (cardByNumber(r.p("bankCardNum")) != null) throw new Refusal("该银行卡已被绑定");
            u.put("realName", r.p("realName"));
            u.put("idCardNumber", r.p("idCardNumber"));
            u.getJSONArray("cards").add(obj("id", ++seq, "bankId", b.get("id"), "bankCardNumber", r.p("bankCardNum"),
                    "provinceCode", r.p("provinceCode"), "province", r.p("province"), "cityCode", r.p("cityCode"), "city", r.p("city"),
                    "branchName", r.p("branch"), "mobile", r.p("mobile")));
            return new JSONObject();
        });
        on("V2/bankCard/updateBankCard", r -> {
            JSONArray cards = r.me().getJSONArray("cards");
            JSONObject c = find(cards, "id", r.p("bankId"));
            if (c == null) c = find(cards, "bankCardNumber", r.p("bankCardNumber"));
            if (c == null) throw new Refusal("银行卡不存在");
            if (r.p("branchName").isEmpty()) throw new Refusal("请选择开户支行");
            c.put("provinceCode", r.p("branchProviceCode"));
            c.put("cityCode", r.p("branchCityCode"));
            c.put("branchName", r.p("branchName"));
            c.put("prcptcd", r.p("prcptcd"));
            return new JSONObject();
        });
        on("account/withdrawApply", r -> {
            JSONObject u = r.me(), c = find(u.getJSONArray("cards"), "id", r.p("userBankCardId"));
            if (c == null) throw new Refusal("请选择银行卡");
            if (!r.p("payPassword").equals(u.getString("payPassword"))) throw new Refusal("交易密码错误");
            double amount = round(num(r.p("amount")));
            if (!(amount > 0)) throw new Refusal("请输入正确的金额");
            if (amount > u.getDoubleValue("available")) throw new Refusal("提现金额超过可用余额");
            u.put("available", round(u.getDoubleValue("available") - amount));
            u.getJSONArray("withdrawals").add(obj("id", ++seq, "userBankCardId", c.get("id"), "amount", amount, "applyTime", now(), "statusValue", "处理中"));
            return new JSONObject();
        });
        on("product/buyWithTicket", r -> {
            JSONObject u = r.me(), p = product(r.p("productId"));
            if (!r.p("payPassword").equals(u.getString("payPassword"))) throw new Refusal("支付密码错误");
            int shares = r.i("amount", 0), left = p.getIntValue("remainingAmount");
            int min = p.getIntValue("minAmount"), max = p.getIntValue("maxAmount");
            if (shares <= 0) throw new Refusal("购买份数不正确");
            if (shares > left) throw new Refusal(left == 0 ? "该产品已售罄" : "剩余份数不足，仅剩" + left + "份");
            if (shares < min || shares > max) throw new Refusal("每次可购买" + min + "至" + max + "份");
            double money = round(shares * p.getDoubleValue("baseAmount"));
            if (money > u.getDoubleValue("available")) throw new Refusal("可用余额不足");
            u.put("available", round(u.getDoubleValue("available") - money));
            u.getJSONArray("orders").add(obj("id", ++seq, "productId", p.get("id"), "productName", p.get("productName"), "shares", shares, "amount", money, "time", now()));
            p.put("remainingAmount", left - shares);
            p.put("saleAmount", p.getIntValue("saleAmount") + shares);
            return new JSONObject();
        });

        on("customerScore/score", r -> obj("customerScore", obj("availableScore", r.me().getIntValue("points"))));
        on("customer/listMyAward", r -> {
            JSONObject u = r.me();
            return obj("availableScore", u.getIntValue("points"), "userTicketCount", u.getIntValue("redPackets"), "userDjqTicketCount", u.getIntValue("vouchers"));
        });
        on("customerScore/scoreRecordlist", r -> {
            JSONObject u = r.me(), d = list(page(u.getJSONArray("scores"), r));
            d.put("availableScore", u.getIntValue("points"));
            return d;
        });
        on("prize/listNew", r -> {
            JSONObject u = r.me(), d = list(page(picks(state.getJSONArray("prizes"), "id", "prizeName", "prizeDesc", "needScore"), r));
            d.put("availableScore", u.getIntValue("points"));
            return d;
        });
        on("V2/prize/detail", r -> obj("prize", pick(prize(r.p("id")), "id", "prizeName", "prizeAmount", "prizeDesc", "prizeType",
                "exchangeProcess", "prizeExplain", "imagesUrl", "needScore")));
        on("winners/new_exchange", r -> {
            JSONObject u = r.me(), z = prize(r.p("prizeId"));
            int need = z.getIntValue("needScore");
            if (u.getIntValue("points") < need) throw new Refusal("米粒不足");
            u.put("points", u.getIntValue("points") - need);
            u.getJSONArray("scores").add(0, obj("scoreOperTypeName", "兑换" + z.getString("prizeName"), "createTime", now(), "plus", false, "score", need));
            u.getJSONArray("exchanges").add(0, obj("prizeId", z.get("id"), "prizeName", z.get("prizeName"), "prizeTime", now(), "status", "处理中",
                    "mobile", r.p("mobile"), "address", r.p("address")));
            return new JSONObject();
        });
        on("winners/list", r -> list(page(picks(r.me().getJSONArray("exchanges"), "prizeName", "prizeTime", "status"), r)));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Req r = new Req();
            r.ex = ex;
            parse(ex.getRequestURI().getRawQuery(), r.params);
            if ("POST".equals(method)) parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), r.params);
            for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String c : h.split(";")) if (c.trim().startsWith("JSESSIONID=")) r.sid = c.trim().substring(11);
            }
            Function<Req, Object> route = routes.get(path);
            if ("GET".equals(method) && path.equals("/mobile/rest/V2/registerPicCode")) {
                send(ex, 200, "image/png", png(100, 40, Color.WHITE, captcha));
            } else if (route != null) {
                send(ex, 200, JSON_TYPE, answer(route, r).getBytes(UTF_8));
            } else if (!"GET".equals(method)) {
                send(ex, 200, JSON_TYPE, JSON.toJSONString(obj("code", 0, "msg", "接口不存在")).getBytes(UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(120, 80, new Color(path.hashCode() & 0xffffff), null));
            } else if (path.equals(state.getJSONObject("version").getString("updateURL"))) {
                send(ex, 200, "application/vnd.android.package-archive", ("talleno update " + path).getBytes(UTF_8));
            } else if (path.matches(".*\\.\\w{2,4}")) {
                send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            } else {
                String t = path.replace("&", "&amp;").replace("<", "&lt;");
                send(ex, 200, "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t
                        + "</title></head><body><h3>" + t + "</h3></body></html>").getBytes(UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private synchronized String answer(Function<Req, Object> route, Req r) {
        JSONObject out;
        try {
            Object data = route.apply(r);
            out = obj("code", 1, "msg", "成功", "data", data == null ? new JSONObject() : data);
        } catch (Refusal f) {
            out = obj("code", 0, "msg", f.getMessage());
        }
        return JSON.toJSONString(abs(out));
    }

    private JSONObject sendSms(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Refusal("请输入正确的手机号码");
        if (user(mobile) != null) throw new Refusal("该手机号已注册");
        String code = digits(6);
        sms.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return new JSONObject();
    }

    private JSONObject out(JSONObject p) {
        JSONObject o = pick(p, "id", "productName", "productChannelId", "totalCopies", "baseAmount", "minAmount", "maxAmount",
                "remainingAmount", "saleAmount", "normalInterest", "awardInterest", "maturityDuration", "cornerType");
        for (String k : new String[]{"interest", "minInterest", "maxInterest"}) o.put(k, p.get("normalInterest"));
        o.put("finishRatio", round(p.getIntValue("saleAmount") * 100.0 / Math.max(1, p.getIntValue("totalCopies"))));
        return o;
    }

    private JSONObject product(String id) {
        JSONObject p = find(state.getJSONArray("products"), "id", id);
        if (p == null) throw new Refusal("产品不存在");
        return p;
    }

    private JSONObject prize(String id) {
        JSONObject z = find(state.getJSONArray("prizes"), "id", id);
        if (z == null) throw new Refusal("奖品不存在");
        return z;
    }

    private JSONObject bank(JSONObject card) {
        return find(state.getJSONArray("banks"), "id", card.getString("bankId"));
    }

    private JSONObject cardByNumber(String number) {
        for (Object u : state.getJSONObject("users").values()) {
            JSONObject c = find(((JSONObject) u).getJSONArray("cards"), "bankCardNumber", number);
            if (c != null) return c;
        }
        return null;
    }

    private static double totalAssets(JSONObject u) {
        double sum = u.getDoubleValue("available");
        for (Object o : u.getJSONArray("orders")) sum += ((JSONObject) o).getDoubleValue("amount");
        return round(sum);
    }

    private static JSONObject fill(JSONObject u, String mobile) {
        u.put("mobile", mobile);
        for (String k : new String[]{"available", "todayEarnings", "totalEarnings", "points", "redPackets", "vouchers"}) u.putIfAbsent(k, 0);
        for (String k : new String[]{"cards", "orders", "scores", "exchanges", "withdrawals"}) u.putIfAbsent(k, new JSONArray());
        return u;
    }

    private static void merge(JSONArray items, JSONObject defaults) {
        for (Object o : items) defaults.forEach(((JSONObject) o)::putIfAbsent);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject list(JSONArray a) {
        return obj("list", a);
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) o.put(k, src.get(k));
        return o;
    }

    private static JSONArray picks(JSONArray a, String... keys) {
        JSONArray out = new JSONArray();
        for (Object o : a) out.add(pick((JSONObject) o, keys));
        return out;
    }

    private static JSONArray select(JSONArray a, Predicate<JSONObject> f) {
        JSONArray out = new JSONArray();
        for (Object o : a) if (f.test((JSONObject) o)) out.add(o);
        return out;
    }

    private static JSONObject find(JSONArray a, String key, String value) {
        for (Object o : a) if (value != null && value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    private static JSONArray page(JSONArray a, Req r) {
        int size = Math.max(1, r.i("pageSize", 10)), from = (Math.max(1, r.i("pageNow", 1)) - 1) * size;
        JSONArray out = new JSONArray();
        for (int i = from; i < Math.min(a.size(), from + size); i++) out.add(a.get(i));
        return out;
    }

    private Object abs(Object o) {
        if (o instanceof String && ((String) o).startsWith("/") && !((String) o).startsWith("//")) return url() + o;
        if (o instanceof Map) {
            JSONObject c = new JSONObject();
            ((Map<?, ?>) o).forEach((k, v) -> c.put(String.valueOf(k), abs(v)));
            return c;
        }
        if (o instanceof List) {
            JSONArray c = new JSONArray();
            for (Object v : (List<?>) o) c.add(abs(v));
            return c;
        }
        return o;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] png(int w, int h, Color bg, String text) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        if (text != null) {
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
            g.drawString(text, 16, 30);
        }
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double round(double x) {
        return Math.round(x * 100) / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
