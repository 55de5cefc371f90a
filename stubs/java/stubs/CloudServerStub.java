/*
 * Stand-in for the app's cloud server (the one at FenrofenSmartSdk.apiServer), which can't be had here.
 * It answers every request FenrofenUser makes (POST /api/<call>, JSON body, answer
 * {"code":0,"msg":"ok","data":...}) and serves the plain pages the app opens under the same address:
 * the agreement pages (/html/...), the PayPal / YooMoney checkout page (/checkout?orderNum=X, with
 * the links /checkout/return?token=X and /checkout/cancel?token=X) and the card page
 * (/html/paypalCardH5/dist/index.html). It listens on 127.0.0.1, keeps its state in memory and
 * computes every answer from the request and the data file cloud-server-stub.json on the class path.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CloudServerStub {
    private static final String HOST = InetAddress.getLoopbackAddress().getHostAddress();
    private static final String CARD_PAGE = "/html/paypalCardH5/dist/index.html";
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    private final HttpServer server;
    private final JsonObject data;
    private final long startedAt = System.currentTimeMillis();
    // State: orders by number (creation order), refund id -> order number, used codes/coupons,
    // devices that had their free trial, upload-video setting per device.
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> refunds = new HashMap<>();
    private final Map<String, String> purchaseTokens = new HashMap<>();   // Google purchase token -> order number
    private final Set<String> usedCodes = new HashSet<>(), usedCoupons = new HashSet<>(), trialDevices = new HashSet<>();
    private final Map<String, Integer> uploadVideo = new HashMap<>();
    private int orderSeq;

    /** An error answer: the code and message the client gets (1023, login expired, is never answered). */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private CloudServerStub(int port) throws IOException {
        try (Reader reader = new InputStreamReader(
                CloudServerStub.class.getResourceAsStream("/cloud-server-stub.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/html/", this::page);
        server.createContext("/checkout", this::checkout);
        server.start();
    }

    /** Starts the stand-in on the given port (0 = a free port). */
    public static CloudServerStub start(int port) throws IOException {
        return new CloudServerStub(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + HOST + ":" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the stand-in on the port given as the first argument (default 8086) until killed. */
    public static void main(String[] args) throws IOException {
        CloudServerStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("Cloud server stand-in listening at " + stub.baseUrl());
    }

    // ---- HTTP ----

    private void api(HttpExchange ex) throws IOException {
        String call = ex.getRequestURI().getPath().substring("/api/".length());
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject p;
            try {
                p = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(1000, "bad request body");
            }
            JsonElement result;
            synchronized (this) {
                result = call(call, p);
            }
            if (result == null) {
                status = 404;
                throw new Fail(404, "unknown api " + call);
            }
            answer.addProperty("code", 0);
            answer.addProperty("msg", "ok");
            answer.add("data", result);
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("code", 1000);
            answer.addProperty("msg", "bad request: " + e.getMessage());
        }
        send(ex, status, "application/json", answer.toString());
    }

    private JsonElement call(String call, JsonObject p) {
        switch (call) {
            case "getAllServerPackageInfo2": return packageInfo(i(p, "packageType"), list(p, "deviceIds"), s(p, "saleId"), s(p, "couponId"));
            case "getCanBindDeviceList": return canBindDeviceList(i(p, "packageType"), s(p, "saleId"));
            case "getCanBindDevice": return canBindDevice();
            case "getCloudCouponInfo": return couponInfo(i(p, "packageType"), s(p, "deviceId"));
            case "createPaymentOrder": return createOrder(p, false);
            case "createPaymentCreditCardOrder": return createOrder(p, true);
            case "createGooglePayOrder": return googleOrder(p);
            case "capturePaymentOrder": return capture(s(p, "orderNum"));
            case "closeOrder": return close(s(p, "orderNum"));
            case "requestActive": return activate(i(p, "packageType"), s(p, "code"), s(p, "deviceId"));
            case "setUploadVideoEnable": return setUploadVideo(s(p, "snNum"), p.has("enable") && p.get("enable").getAsBoolean());
            case "get4gTrafficInfo": return traffic4g(s(p, "deviceId"));
            case "serviceBindDevice": return bind(s(p, "orderNum"), list(p, "deviceIds"));
            case "getAllDeviceServiceInfo": return allServiceInfo();
            case "cancelPaypalSubscription": return cancelSubscription(s(p, "orderNum"), s(p, "subID"));
            case "oneDeviceOrderRebind": return rebind(s(p, "orderNum"), List.of(s(p, "deviceId"), s(p, "toDeviceId")), List.of("0", "1"));
            case "multiDevicesOrderRebind": return rebind(s(p, "orderNum"), split(s(p, "deviceIdList")), split(s(p, "deviceOps")));
            case "orderRequestRefund": return requestRefund(s(p, "orderNum"));
            case "orderRevokeRefund": return revokeRefund(s(p, "refundId"));
            case "getOrderDealStatus": return dealStatus(list(p, "deviceIds"));
            case "getDiscountsInfo": return discountsInfo(list(p, "typeIds"));
            case "trialDiscounts": return trialDiscounts(s(p, "saleId"), list(p, "deviceIds"));
            case "getAppConfig": return userAgreement(s(p, "countryCode"));
            default: return null;
        }
    }

    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonArray page = data.getAsJsonObject("pages").getAsJsonArray(path);
        if (CARD_PAGE.equals(path)) {
            send(ex, 200, "text/html", CARD_HTML);
        } else if (page != null) {
            send(ex, 200, "text/html", html(page.get(0).getAsString(), "<p>" + page.get(1).getAsString() + "</p>"));
        } else {
            send(ex, 404, "text/html", html("Not found", "<p>" + path + "</p>"));
        }
    }

    private void checkout(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> q = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        if (path.equals("/checkout/return")) {
            send(ex, 200, "text/html", html("Payment approved", "<p>Order " + q.get("token") + " approved. Returning to the app.</p>"));
            return;
        }
        if (path.equals("/checkout/cancel")) {
            send(ex, 200, "text/html", html("Payment cancelled", "<p>Order " + q.get("token") + " was not paid.</p>"));
            return;
        }
        JsonObject o;
        synchronized (this) {
            o = orders.get(q.getOrDefault("orderNum", ""));
        }
        if (!path.equals("/checkout") || o == null) {
            send(ex, 404, "text/html", html("Not found", "<p>No such order.</p>"));
            return;
        }
        String num = s(o, "orderNum");
        String method = o.get("payType").getAsInt() == 6 ? "YooMoney (" + s(o, "yooPayType") + ")" : "PayPal";
        send(ex, 200, "text/html", html("Checkout",
                "<p>Order " + num + ": " + s(o, "currencySymbol") + s(o, "amount") + " with " + method + "</p>"
                        + "<p><a id=\"pay\" href=\"" + baseUrl() + "/checkout/return?token=" + num + "\">Pay now</a></p>"
                        + "<p><a id=\"cancel\" href=\"" + baseUrl() + "/checkout/cancel?token=" + num + "\">Cancel</a></p>"));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    // The card form: reports buttonInit, asks the app for an order (createOrder/createSubscription),
    // receives its id through NativeBridgePaypalCallback, then reports capture (token = id) or cancel.
    private static final String CARD_HTML = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Card</title></head><body>"
            + "<button id=\"start\">Debit or credit card</button><form id=\"card\" hidden><input placeholder=\"Card number\">"
            + "<button type=\"button\" id=\"pay\">Pay</button><button type=\"button\" id=\"cancel\">Cancel</button></form><script>"
            + "var send=function(o){NativeBridge.NativeAndroidBridgePaypalCallback(JSON.stringify(o))},id='';"
            + "var sub=location.search.indexOf('paypalType=subscription')>=0;"
            + "function NativeBridgePaypalCallback(s){id=JSON.parse(s).value;document.getElementById('card').hidden=false}"
            + "document.getElementById('start').onclick=function(){send({type:sub?'createSubscription':'createOrder'})};"
            + "document.getElementById('pay').onclick=function(){send({type:'capture',token:id})};"
            + "document.getElementById('cancel').onclick=function(){send({type:'cancel'})};"
            + "send({type:'buttonInit'});</script></body></html>";

    // ---- packages ----

    private JsonObject packageInfo(int type, List<String> deviceIds, String saleId, String couponId) {
        checkType(type);
        JsonObject coupon = couponId.isEmpty() ? null : activeCoupon(couponId, type);
        boolean trialFree = deviceIds.stream().noneMatch(trialDevices::contains);
        boolean subscribed = activeSubscription(type, deviceIds) != null;
        List<JsonObject> base = catalogue(type);
        for (JsonObject b : base) {
            b.addProperty("subState", subscribed && b.get("subscribe").getAsBoolean() ? 1 : 0);
            if (!trialFree) {
                b.remove("freeMealType");
                b.remove("freeMealQuantity");
            }
        }
        JsonArray discounts = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sales")) {
            JsonObject sale = e.getAsJsonObject();
            if (i(sale, "packageType") == type && active(sale)
                    && (i(sale, "activityType") == 0 || s(sale, "saleId").equals(saleId))) {
                for (JsonObject b : base) {
                    if (list(sale, "plans").stream().anyMatch(plan -> s(b, "productId").startsWith(plan + "_"))
                            && list(sale, "mealTypes").contains(s(b, "mealType"))) {
                        discounts.add(salePackage(b, sale));
                    }
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject b : base) {
            if (coupon != null) {
                price(b, s(coupon, "discount"));
                b.addProperty("couponSign", s(coupon, "coupon"));
                b.addProperty("promotionId", couponId);
            }
            list.add(b);
        }
        JsonObject info = new JsonObject();
        info.add("packageList", list);
        info.add("discountsPackageList", discounts);
        info.add("notSupportPayList", notSupportPayList(type));
        return info;
    }

    /** Every package of a type: each plan x pay type x device count x meal, priced in the pay type's currency. */
    private List<JsonObject> catalogue(int type) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement pe : data.getAsJsonArray("plans")) {
            JsonObject plan = pe.getAsJsonObject();
            if (i(plan, "packageType") != type) continue;
            for (JsonElement payE : data.getAsJsonArray("payTypes")) {
                int pay = payE.getAsInt();
                JsonObject cur = data.getAsJsonObject("currencies").getAsJsonObject(String.valueOf(pay));
                for (JsonElement ne : plan.getAsJsonArray("deviceCounts")) {
                    int n = ne.getAsInt();
                    for (JsonElement me : plan.getAsJsonArray("meals")) {
                        JsonObject meal = me.getAsJsonObject();
                        boolean sub = meal.has("subscribe") && meal.get("subscribe").getAsBoolean();
                        String key = s(plan, "key") + "_" + s(meal, "mealType").toLowerCase() + (sub ? "_sub" : "") + "_" + n;
                        JsonObject b = plan.getAsJsonObject("attrs").deepCopy();
                        b.addProperty("id", type + "" + pay + "_" + key);
                        b.addProperty("packageType", type);
                        b.addProperty("payType", pay);
                        b.addProperty("bindDeviceNum", n);
                        b.addProperty("mealType", s(meal, "mealType"));
                        b.addProperty("mealQuantity", 1);
                        b.addProperty("subscribe", sub);
                        b.addProperty("productId", key);
                        b.addProperty("discountProductId", key + "_offer");
                        b.addProperty("currencyCode", s(cur, "currencyCode"));
                        b.addProperty("currencySymbol", s(cur, "currencySymbol"));
                        b.addProperty("clientId", s(cur, "clientId"));
                        b.addProperty("saleId", "");
                        b.add("money", new JsonPrimitive(new BigDecimal(s(meal, "price"))
                                .multiply(new BigDecimal(s(cur, "rate")))
                                .multiply(new BigDecimal(s(data.getAsJsonObject("deviceFactors"), String.valueOf(n))))
                                .setScale(2, RoundingMode.HALF_UP)));
                        price(b, "");
                        if (meal.has("freeMealType")) {
                            b.addProperty("freeMealType", s(meal, "freeMealType"));
                            b.addProperty("freeMealQuantity", s(meal, "freeMealQuantity"));
                        }
                        result.add(b);
                    }
                }
            }
        }
        return result;
    }

    /** Sets discount (the share off as a fraction, "0.20" for 20 percent off, "" for none) and the discounted price (0.00 for none). */
    private static void price(JsonObject b, String percent) {
        BigDecimal off = percent.isEmpty() ? BigDecimal.ZERO : new BigDecimal(percent);
        b.addProperty("discount", percent.isEmpty() ? "" : off.movePointLeft(2).toPlainString());
        b.addProperty("discountSale", !percent.isEmpty());
        b.add("discountMoney", new JsonPrimitive(percent.isEmpty() ? new BigDecimal("0.00")
                : b.get("money").getAsBigDecimal().multiply(BigDecimal.valueOf(100).subtract(off))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
    }

    private JsonObject salePackage(JsonObject original, JsonObject sale) {
        JsonObject b = original.deepCopy();
        String saleId = s(sale, "saleId");
        b.addProperty("id", s(original, "id") + "-" + saleId);
        b.addProperty("originalPackageId", s(original, "id"));
        b.addProperty("discountProductId", (s(original, "productId") + "_" + saleId).toLowerCase());
        b.addProperty("discountSaleNew", true);
        b.addProperty("saleId", saleId);
        b.addProperty("packageProperty", i(sale, "packageProperty"));
        b.addProperty("startTime", startedAt + i(sale, "startOffsetHours") * HOUR);
        b.addProperty("endTime", startedAt + i(sale, "endOffsetHours") * HOUR);
        price(b, s(sale, "discount"));
        return b;
    }

    /** The package with this id as offered for the request (regular, coupon-priced or on sale). */
    private JsonObject findPackage(int type, String id, List<String> deviceIds, String saleId, String couponId) {
        if (!saleId.isEmpty() && sale(saleId) == null) throw new Fail(1243, "the promotion is no longer available");
        if (!couponId.isEmpty() && activeCoupon(couponId, type) == null) throw new Fail(1243, "the coupon is no longer available");
        JsonObject info = packageInfo(type, deviceIds, saleId, couponId);
        for (String listName : List.of("packageList", "discountsPackageList")) {
            for (JsonElement e : info.getAsJsonArray(listName)) {
                if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
            }
        }
        throw new Fail(1201, "package does not exist");
    }

    private JsonArray notSupportPayList(int type) {
        return data.getAsJsonObject("notSupportPayList").getAsJsonArray(String.valueOf(type)).deepCopy();
    }

    private static void checkType(int type) {
        if (type < 0 || type > 2) throw new Fail(1219, "no data for package type " + type);
    }

    /** The sale with this id while it runs, else null. */
    private JsonObject sale(String saleId) {
        for (JsonElement e : data.getAsJsonArray("sales")) {
            if (s(e.getAsJsonObject(), "saleId").equals(saleId) && active(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean active(JsonObject sale) {
        long now = System.currentTimeMillis();
        return startedAt + i(sale, "startOffsetHours") * HOUR <= now && now < startedAt + i(sale, "endOffsetHours") * HOUR;
    }

    private JsonObject activeCoupon(String saleCouponId, int type) {
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "saleCouponId").equals(saleCouponId) && i(c, "packageType") == type && !usedCoupons.contains(saleCouponId)
                    && System.currentTimeMillis() < startedAt + i(c, "endOffsetHours") * HOUR) return c;
        }
        return null;
    }

    private JsonObject couponInfo(int type, String deviceId) {
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            List<String> devices = list(c, "deviceIds");
            if (activeCoupon(s(c, "saleCouponId"), type) != null && (devices.isEmpty() || devices.contains(deviceId))) {
                return obj("coupon", s(c, "coupon"));
            }
        }
        return obj("coupon", "");
    }

    // ---- devices ----

    private List<JsonObject> masterDevices() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            if (!d.get("isMaster").getAsBoolean()) continue;
            // Cloud status 3 while a cloud (type 0) service is active on the device.
            for (JsonObject o : orders.values()) {
                if (inService(o) && i(o, "packageType") == 0 && list(o, "deviceIdList").contains(s(d, "deviceID"))) {
                    d.addProperty("cloudStatus", 3);
                }
            }
            result.add(d);
        }
        return result;
    }

    private JsonObject device(String key, String value) {
        for (JsonObject d : masterDevices()) {
            if (s(d, key).equals(value)) return d;
        }
        throw new Fail(1218, "no such device");
    }

    private JsonObject canBindDeviceList(int type, String saleId) {
        checkType(type);
        JsonObject sale = saleId.isEmpty() ? null : sale(saleId);
        JsonArray list = new JsonArray();
        for (JsonObject d : masterDevices()) {
            String cai = s(d, "cai");
            boolean fits = type == 0 ? i(d, "evt") > 0 : type == 1 ? !cai.isEmpty() && !cai.equals("0") : i(d, "devTypeID") == 3;
            if (fits && (sale == null || list(sale, "typeIds").isEmpty() || list(sale, "typeIds").contains(s(d, "tp")))) {
                list.add(d);
            }
        }
        boolean tenOrder = false;
        for (JsonObject o : orders.values()) {
            tenOrder |= inService(o) && i(o, "packageType") == type && i(o, "bindDeviceNum") == 10;
        }
        JsonObject result = new JsonObject();
        result.add("deviceList", list);
        result.add("notSupportPayList", notSupportPayList(type));
        result.addProperty("isTenOrder", tenOrder);
        return result;
    }

    private JsonArray canBindDevice() {
        JsonArray list = new JsonArray();
        for (JsonObject d : masterDevices()) {
            JsonObject sd = obj("deviceID", s(d, "deviceID"));
            sd.addProperty("deviceName", s(d, "deviceName"));
            sd.addProperty("devTypeID", i(d, "devTypeID"));
            list.add(sd);
        }
        return list;
    }

    private JsonObject setUploadVideo(String snNum, boolean enable) {
        JsonObject d = device("snNum", snNum);
        if (i(d, "evt2") <= 0) throw new Fail(1204, "the device has no free basic cloud");
        uploadVideo.put(s(d, "deviceID"), enable ? 1 : 0);
        JsonObject params = obj("deviceID", s(d, "deviceID"));
        params.addProperty("uploadVideo", uploadVideo.get(s(d, "deviceID")));
        return params;
    }

    private JsonObject traffic4g(String deviceId) {
        JsonObject d = device("deviceID", deviceId);
        JsonObject t = data.getAsJsonObject("traffic4g").getAsJsonObject(deviceId);
        if (i(d, "devTypeID") != 3 || t == null) throw new Fail(1219, "no 4G data for the device");
        JsonObject result = new JsonObject();
        result.addProperty("standardCard", t.get("standardCard").getAsBoolean());
        JsonObject current = null;
        for (JsonObject o : orders.values()) {   // the latest 4G order in service wins
            if (inService(o) && i(o, "packageType") == 2 && list(o, "deviceIdList").contains(deviceId)) {
                current = obj("groupFlag", o.get("subscribe").getAsBoolean() && !o.has("subCancelled") ? s(o, "subID") : "");
                current.addProperty("expireTime", o.get("endTime").getAsLong());
                current.addProperty("cloudType", i(o, "cloudType"));
            }
        }
        if (current == null && t.has("currentPackage")) {
            JsonObject c = t.getAsJsonObject("currentPackage");
            current = obj("groupFlag", s(c, "groupFlag"));
            current.addProperty("expireTime", startedAt + i(c, "expireOffsetDays") * DAY);
            current.addProperty("cloudType", i(c, "cloudType"));
        }
        if (current != null) result.add("currentPackageInfo", current);
        return result;
    }

    // ---- orders ----

    private JsonElement createOrder(JsonObject p, boolean card) {
        int type = i(p, "packageType"), payType = i(p, "payType");
        checkType(type);
        List<String> deviceIds = list(p, "deviceIds");
        JsonObject pkg = findPackage(type, s(p, "packageId"), deviceIds, s(p, "saleId"), s(p, "saleCouponId"));
        for (JsonElement blocked : notSupportPayList(type)) {
            if (blocked.getAsInt() == payType) throw new Fail(1204, "pay type not supported");
        }
        JsonObject o = newOrder(type, payType, pkg, deviceIds, s(p, "saleCouponId"));
        o.addProperty("yooPayType", s(p, "yooPayType"));
        String num = s(o, "orderNum");
        if (card) return new JsonPrimitive(num);
        if (payType == 2 || payType == 6) return new JsonPrimitive(baseUrl() + "/checkout?orderNum=" + num);
        if (payType == 7) return wechatFields(o);
        return new JsonPrimitive(num);
    }

    private JsonObject googleOrder(JsonObject p) {
        String token = s(p, "purchaseToken"), id = s(p, "packageId");
        if (token.isEmpty()) throw new Fail(1000, "purchaseToken missing");
        if (purchaseTokens.containsKey(token)) {   // a purchase seen before: still running, or restored to its order
            if (inService(orders.get(purchaseTokens.get(token)))) throw new Fail(1208, "the subscription is still in its valid period");
            throw new Fail(1209, "the purchase was restored to its order");
        }
        int type = id.isEmpty() ? -1 : Character.digit(id.charAt(0), 10);   // ids start with the package type
        checkType(type);
        int dash = id.indexOf('-');   // sale package ids are <package id>-<saleId>
        JsonObject pkg = findPackage(type, id, list(p, "deviceIds"), dash > 0 ? id.substring(dash + 1) : "", "");
        JsonObject o = newOrder(type, 3, pkg, list(p, "deviceIds"), "");
        o.addProperty("productId", s(p, "productId"));
        purchaseTokens.put(token, s(o, "orderNum"));
        paid(o);
        return obj("orderNum", s(o, "orderNum"));
    }

    private JsonObject newOrder(int type, int payType, JsonObject pkg, List<String> deviceIds, String couponId) {
        if (deviceIds.isEmpty() || deviceIds.size() > i(pkg, "bindDeviceNum")) throw new Fail(1202, "wrong number of devices for the package");
        if (pkg.get("subscribe").getAsBoolean() && activeSubscription(type, deviceIds) != null) {
            throw payType == 2 ? new Fail(1241, "a PayPal subscription is already active on the device")
                    : new Fail(1203, "a subscription is already active on the device");
        }
        boolean trial = pkg.has("freeMealType");
        BigDecimal discounted = pkg.get("discountMoney").getAsBigDecimal();
        JsonObject o = new JsonObject();
        String num = String.format("FO%06d", ++orderSeq);
        o.addProperty("orderNum", num);
        o.addProperty("packageType", type);
        o.addProperty("payType", payType);
        o.addProperty("packageId", s(pkg, "id"));
        o.addProperty("subscribe", pkg.get("subscribe").getAsBoolean());
        o.addProperty("subID", pkg.get("subscribe").getAsBoolean() ? "I-" + num : "");
        o.addProperty("mealType", trial ? s(pkg, "freeMealType") : s(pkg, "mealType"));
        o.addProperty("quantity", trial ? Integer.parseInt(s(pkg, "freeMealQuantity")) : 1);
        o.addProperty("bindDeviceNum", i(pkg, "bindDeviceNum"));
        o.addProperty("cloudType", i(pkg, "cloudType"));
        o.addProperty("trial", trial);
        o.addProperty("amount", trial ? "0" : (discounted.signum() == 0 ? pkg.get("money").getAsBigDecimal() : discounted).toPlainString());
        o.addProperty("currencySymbol", s(pkg, "currencySymbol"));
        JsonObject currency = data.getAsJsonObject("currencies").getAsJsonObject(String.valueOf(i(pkg, "payType")));
        o.addProperty("rate", currency == null ? "1" : s(currency, "rate"));
        o.addProperty("couponId", couponId);
        o.addProperty("created", System.currentTimeMillis());
        o.addProperty("state", "created");
        o.add("deviceIdList", strings(deviceIds));
        orders.put(num, o);
        return o;
    }

    private JsonObject wechatFields(JsonObject o) {
        JsonObject w = data.getAsJsonObject("wechat");
        String num = s(o, "orderNum");
        long timeStamp = o.get("created").getAsLong() / 1000;
        String prepayId = "wx" + hash("SHA-256", num + o.get("created")).substring(0, 30);
        String nonce = hash("SHA-256", num + "nonce").substring(0, 32);
        JsonObject f = obj("thirdOrderId", num);
        f.addProperty("partnerId", s(w, "partnerId"));
        f.addProperty("prepayId", prepayId);
        f.addProperty("noncestr", nonce);
        f.addProperty("timeStamp", timeStamp);
        f.addProperty("sign", hash("MD5", "appid=" + s(w, "appId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + s(w, "partnerId") + "&prepayid=" + prepayId + "&timestamp=" + timeStamp + "&key=" + s(w, "signKey")).toUpperCase());
        return f;
    }

    private JsonObject order(String orderNum) {
        JsonObject o = orders.get(orderNum);
        if (o == null) throw new Fail(1242, "order does not exist");
        return o;
    }

    /** A paid order whose service runs on; other states answer the codes the pages branch on. */
    private JsonObject paidOrder(String orderNum) {
        JsonObject o = order(orderNum);
        if (!s(o, "state").equals("paid")) throw new Fail(1242, "order is not paid");
        return o;
    }

    private JsonElement capture(String orderNum) {
        JsonObject o = order(orderNum);
        switch (s(o, "state")) {
            case "paid": throw new Fail(1213, orderNum);   // already paid: the pages read msg as the order number
            case "closed": throw new Fail(1240, "order is closed");
            default:
                BigDecimal base = new BigDecimal(s(o, "amount")).divide(new BigDecimal(s(o, "rate")), 2, RoundingMode.HALF_UP);
                if (base.compareTo(new BigDecimal(data.get("reviewAmount").getAsString())) >= 0) {
                    o.addProperty("state", "review");
                    throw new Fail(1212, "payment is under review");
                }
                paid(o);
                return new JsonPrimitive(orderNum);
        }
    }

    private void paid(JsonObject o) {
        int days = data.getAsJsonObject("mealDays").get(s(o, "mealType")).getAsInt() * i(o, "quantity");
        o.addProperty("state", "paid");
        o.addProperty("endTime", System.currentTimeMillis() + days * DAY);
        if (o.get("trial").getAsBoolean()) trialDevices.addAll(list(o, "deviceIdList"));
        if (!s(o, "couponId").isEmpty()) usedCoupons.add(s(o, "couponId"));
    }

    private JsonElement close(String orderNum) {
        JsonObject o = order(orderNum);
        if (s(o, "state").equals("paid")) throw new Fail(1213, orderNum);
        if (s(o, "state").equals("closed")) throw new Fail(1240, "order is closed");
        o.addProperty("state", "closed");
        return new JsonPrimitive(orderNum);
    }

    private boolean inService(JsonObject o) {
        return s(o, "state").equals("paid") && o.get("endTime").getAsLong() > System.currentTimeMillis();
    }

    private JsonObject activeSubscription(int type, List<String> deviceIds) {
        for (JsonObject o : orders.values()) {
            if (inService(o) && i(o, "packageType") == type && o.get("subscribe").getAsBoolean() && !o.has("subCancelled")
                    && list(o, "deviceIdList").stream().anyMatch(deviceIds::contains)) return o;
        }
        return null;
    }

    private JsonElement activate(int type, String code, String deviceId) {
        JsonObject act = null;
        for (JsonElement e : data.getAsJsonArray("activationCodes")) {
            if (s(e.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) act = e.getAsJsonObject();
        }
        if (act == null) throw new Fail(1205, "activation code does not exist");
        if (usedCodes.contains(s(act, "code"))) throw new Fail(1206, "activation code already used");
        if (i(act, "packageType") != type) throw new Fail(1207, "activation code is for another service type");
        device("deviceID", deviceId);
        JsonObject pkg = obj("id", "act_" + s(act, "code"));
        pkg.addProperty("subscribe", false);
        pkg.addProperty("mealType", s(act, "mealType"));
        pkg.addProperty("bindDeviceNum", 1);
        pkg.addProperty("payType", 0);
        pkg.addProperty("currencySymbol", "");
        pkg.add("money", new JsonPrimitive(BigDecimal.ZERO));
        pkg.add("discountMoney", new JsonPrimitive(BigDecimal.ZERO));
        paid(newOrder(type, 0, pkg, List.of(deviceId), ""));
        usedCodes.add(s(act, "code"));
        return new JsonPrimitive("");
    }

    private JsonElement bind(String orderNum, List<String> deviceIds) {
        JsonObject o = paidOrder(orderNum);
        if (deviceIds.isEmpty() || deviceIds.size() > i(o, "bindDeviceNum")) throw new Fail(1202, "wrong number of devices for the package");
        for (String id : deviceIds) device("deviceID", id);
        o.add("deviceIdList", strings(deviceIds));
        return new JsonPrimitive(orderNum);
    }

    /** Applies ops in order: "1" binds the device to the order, "0" unbinds it. */
    private JsonElement rebind(String orderNum, List<String> deviceIds, List<String> ops) {
        JsonObject o = paidOrder(orderNum);
        if (deviceIds.size() != ops.size()) throw new Fail(1000, "deviceIdList and deviceOps differ in length");
        List<String> bound = new ArrayList<>(list(o, "deviceIdList"));
        for (int k = 0; k < deviceIds.size(); k++) {
            String id = deviceIds.get(k);
            if (ops.get(k).equals("0")) {
                if (!bound.remove(id)) throw new Fail(1214, "device is not bound to the order");
            } else {
                device("deviceID", id);
                if (bound.contains(id)) throw new Fail(1215, "device is already bound to the order");
                bound.add(id);
            }
        }
        if (bound.isEmpty() || bound.size() > i(o, "bindDeviceNum")) throw new Fail(1202, "wrong number of devices for the package");
        o.add("deviceIdList", strings(bound));
        return new JsonPrimitive(orderNum);
    }

    private JsonElement cancelSubscription(String orderNum, String subId) {
        JsonObject o = paidOrder(orderNum);
        if (i(o, "payType") != 2 || !o.get("subscribe").getAsBoolean() || !s(o, "subID").equals(subId)) {
            throw new Fail(1204, "not a PayPal subscription of this order");
        }
        o.addProperty("subCancelled", true);
        return new JsonPrimitive(orderNum);
    }

    private JsonElement requestRefund(String orderNum) {
        JsonObject o = paidOrder(orderNum);
        if (o.has("refundInfo") && i(o.getAsJsonObject("refundInfo"), "status") == 1) throw new Fail(1216, "refund already requested");
        String refundId = "RF" + orderNum + "-" + (refunds.size() + 1);
        JsonObject r = obj("refundId", refundId);
        r.addProperty("status", 1);
        o.add("refundInfo", r);
        refunds.put(refundId, orderNum);
        return new JsonPrimitive(refundId);
    }

    private JsonElement revokeRefund(String refundId) {
        JsonObject o = orders.get(refunds.getOrDefault(refundId, ""));
        JsonObject r = o == null ? null : o.getAsJsonObject("refundInfo");
        if (r == null || !s(r, "refundId").equals(refundId) || i(r, "status") != 1) throw new Fail(1217, "no pending refund with this id");
        r.addProperty("status", 2);
        return new JsonPrimitive(refundId);
    }

    private JsonObject allServiceInfo() {
        JsonArray list = new JsonArray();
        for (JsonObject o : orders.values()) {
            if (!s(o, "state").equals("paid")) continue;
            JsonObject info = new JsonObject();
            for (String key : List.of("orderNum", "packageType", "payType", "subID", "endTime", "deviceIdList", "refundInfo")) {
                if (o.has(key)) info.add(key, o.get(key).deepCopy());
            }
            list.add(info);
        }
        JsonObject result = new JsonObject();
        result.add("orderList", list);
        return result;
    }

    /** Per device, its latest order: 0 none, 1 awaiting payment (or under review), 2 paid, 3 refund requested, 4 closed. */
    private JsonArray dealStatus(List<String> deviceIds) {
        JsonArray list = new JsonArray();
        for (String id : deviceIds) {
            JsonObject latest = null;
            for (JsonObject o : orders.values()) {
                if (list(o, "deviceIdList").contains(id)) latest = o;
            }
            int status = 0;
            if (latest != null) {
                String state = s(latest, "state");
                status = state.equals("closed") ? 4 : !state.equals("paid") ? 1
                        : latest.has("refundInfo") && i(latest.getAsJsonObject("refundInfo"), "status") == 1 ? 3 : 2;
            }
            JsonObject st = obj("deviceID", id);
            st.addProperty("orderNum", latest == null ? "" : s(latest, "orderNum"));
            st.addProperty("status", status);
            list.add(st);
        }
        return list;
    }

    /** The app config: the user agreement page of the user's country, or the default one. */
    private JsonObject userAgreement(String countryCode) {
        JsonObject pages = data.getAsJsonObject("userAgreements");
        return obj("userAgreement", baseUrl() + s(pages, pages.has(countryCode) ? countryCode : "default"));
    }

    // ---- discounts ----

    private JsonObject discountsInfo(List<String> typeIds) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sales")) {
            JsonObject sale = e.getAsJsonObject();
            List<String> types = list(sale, "typeIds");
            if (active(sale) && (types.isEmpty() || types.stream().anyMatch(typeIds::contains))) {
                JsonObject d = obj("saleId", s(sale, "saleId"));
                d.addProperty("packageType", i(sale, "packageType"));
                d.addProperty("activityType", i(sale, "activityType"));
                d.addProperty("startTime", startedAt + i(sale, "startOffsetHours") * HOUR);
                d.addProperty("endTime", startedAt + i(sale, "endOffsetHours") * HOUR);
                list.add(d);
            }
        }
        JsonObject result = new JsonObject();
        result.add("discountsList", list);
        return result;
    }

    private JsonObject trialDiscounts(String saleId, List<String> deviceIds) {
        JsonObject sale = sale(saleId);
        if (sale == null || !sale.has("trial") || deviceIds.isEmpty() || deviceIds.stream().anyMatch(trialDevices::contains)) {
            throw new Fail(1243, "the free trial is no longer available");
        }
        trialDevices.addAll(deviceIds);
        JsonObject result = new JsonObject();
        result.add("result", sale.getAsJsonObject("trial").deepCopy());
        return result;
    }

    // ---- JSON helpers ----

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static List<String> list(JsonObject o, String key) {
        List<String> result = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) result.add(item.isJsonNull() ? "" : item.getAsString());
        }
        return result;
    }

    private static List<String> split(String text) {
        return text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split(","));
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static String hash(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
