/*
 * A client for the cloud server's user API, shared as one eager singleton. Each public call packs
 * its arguments into an ordered map with params and hands it to post. post builds the URL and JSON
 * body on the calling thread and runs send on a four-thread pool. It then reads the code/msg/data
 * envelope, converts data with parse and posts the outcome to the main looper. The logged-in user
 * and the last device params are plain fields; the device params are written only from a success
 * callback on the main thread.
 */
package com.fenrofen.sdk;

import android.os.Handler;
import android.os.Looper;

import com.fenrofen.sdk.bean.AllDeviceServiceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudCouponInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.OrderStatus;
import com.fenrofen.sdk.bean.ServiceDevice;
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.bean.Traffic4gInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IAllDeviceServiceCallback;
import com.fenrofen.sdk.callback.ICanBindDeviceCallback;
import com.fenrofen.sdk.callback.ICouponCallback;
import com.fenrofen.sdk.callback.IOrderStatusCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IServiceDeviceListCallback;
import com.fenrofen.sdk.callback.IServicePackageCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.callback.ITraffic4gInfoCallback;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.SdkCacheUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * The logged-in user's side of the cloud server. Every call is an HTTP POST of its arguments as JSON
 * to FenrofenSmartSdk.apiServer + "/api/" + the call's name, sent and parsed on a background
 * thread. The server answers {"code":0,"msg":"...","data":...}: code 0 answers onSuccess with data
 * (parsed into the bean, or as text), any other code answers onError with the server's code and
 * message, and a failed connection or an unreadable answer answers onError with ERROR_REQUEST.
 * Callbacks always run on the main thread.
 */
public class FenrofenUser {

    /** Error code of a request that got no readable answer from the server (connection failed). */
    public static final int ERROR_REQUEST = -1;
    /**
     * Used for both connect and read, so a call can wait about 15 s to connect and then up to 15 s
     * for each read.
     */
    private static final int TIMEOUT = 15000;
    /**
     * One Gson instance serves all threads, since Gson instances are thread-safe. With default
     * settings, map entries whose value is null are left out of the body.
     */
    private static final Gson GSON = new Gson();
    private static final FenrofenUser INSTANCE = new FenrofenUser();

    /**
     * At most four requests run at once and the rest queue in order; daemon threads keep pending
     * calls from holding the process open.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "fenrofen-api");
        thread.setDaemon(true);
        return thread;
    });
    private UserInfo userInfo;
    /**
     * Written only inside setUploadVideoEnable's success callback, which runs on the main thread,
     * just before that call's own callback is answered.
     */
    private DeviceParams cachedDeviceParams;

    /**
     * Shaped like the callbacks' onError(int, String), so callback::onError can be passed in
     * directly.
     */
    private interface OnError {
        void onError(int code, String msg);
    }

    private FenrofenUser() {
    }

    public static FenrofenUser getInstance() {
        return INSTANCE;
    }

    /** The logged-in user, null while nobody is logged in. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The device params the server answered last (setUploadVideoEnable), null before any. */
    public DeviceParams getCachedDeviceParams() {
        return cachedDeviceParams;
    }

    /**
     * Stops the MQTT message service. This program opens no MQTT connection, so there is nothing to
     * stop.
     */
    public void disConnectMqttService() {
    }

    // ---- cloud packages and devices ----

    public void getAllServerPackageInfo2(int packageType, List<String> deviceIds, int deviceNum, String uuid,
                                         String saleId, String couponId, IServicePackageCallback callback) {
        // Each params pair becomes a JSON key in this order, and the deviceIds list is sent as a
        // JSON array.
        post("getAllServerPackageInfo2", params("packageType", packageType, "deviceIds", deviceIds, "deviceNum", deviceNum,
                "uuid", uuid, "saleId", saleId, "couponId", couponId),
                ServicePackageInfo.class, callback::onSuccess, callback::onError);
    }

    public void getCanBindDeviceList(int packageType, String saleId, int fromSource, IServiceDeviceListCallback callback) {
        post("getCanBindDeviceList", params("packageType", packageType, "saleId", saleId, "fromSource", fromSource),
                ServiceDeviceCanBePurchased.class, callback::onSuccess, callback::onError);
    }

    public void getCanBindDevice(ICanBindDeviceCallback callback) {
        // The anonymous TypeToken subclass keeps the List<ServiceDevice> element type, which a
        // plain List.class would lose, so Gson builds ServiceDevice objects.
        post("getCanBindDevice", params(), new TypeToken<List<ServiceDevice>>() {
        }.getType(), callback::onSuccess, callback::onError);
    }

    public void getCloudCouponInfo(int packageType, String deviceId, ICouponCallback callback) {
        post("getCloudCouponInfo", params("packageType", packageType, "deviceId", deviceId),
                CloudCouponInfo.class, callback::onSuccess, callback::onError);
    }

    // ---- orders ----

    /**
     * Answers the checkout page URL for PayPal (2) and YooMoney (6), the WeChat order fields as JSON
     * text for pay type 7, else the order number.
     */
    public void createPaymentOrder(int packageType, String price, int payType, int quantity, String packageId,
                                   List<String> deviceIds, String currencySymbol, String uuid, String yooPayType,
                                   String saleId, String saleCouponId, IStringResultCallback callback) {
        // The answer stays text whatever the pay type: a JSON object from the server arrives as
        // its JSON text, and a JSON string arrives as its value.
        post("createPaymentOrder", params("packageType", packageType, "price", price, "payType", payType,
                "quantity", quantity, "packageId", packageId, "deviceIds", deviceIds, "currencySymbol", currencySymbol,
                "uuid", uuid, "yooPayType", yooPayType, "saleId", saleId, "saleCouponId", saleCouponId),
                String.class, callback::onSuccess, callback::onError);
    }

    /** Answers the order number the card page pays. */
    public void createPaymentCreditCardOrder(int packageType, String price, int payType, int quantity, String packageId,
                                             List<String> deviceIds, String currencySymbol, String uuid, String saleId,
                                             String saleCouponId, IStringResultCallback callback) {
        post("createPaymentCreditCardOrder", params("packageType", packageType, "price", price, "payType", payType,
                "quantity", quantity, "packageId", packageId, "deviceIds", deviceIds, "currencySymbol", currencySymbol,
                "uuid", uuid, "saleId", saleId, "saleCouponId", saleCouponId),
                String.class, callback::onSuccess, callback::onError);
    }

    /** Answers the order number once paid. */
    public void capturePaymentOrder(int packageType, String orderNum, int payType, String saleId, IStringResultCallback callback) {
        post("capturePaymentOrder", params("packageType", packageType, "orderNum", orderNum, "payType", payType, "saleId", saleId),
                String.class, callback::onSuccess, callback::onError);
    }

    public void closeOrder(int payType, int packageType, String orderNum, IStringResultCallback callback) {
        post("closeOrder", params("payType", payType, "packageType", packageType, "orderNum", orderNum),
                String.class, callback::onSuccess, callback::onError);
    }

    /**
     * Redeems an activation code for the device. tag is the object asking (the caller's view
     * model); the request does not depend on it.
     */
    public void requestActive(int packageType, String code, String deviceId, String uuid, IResultCallback callback, Object tag) {
        // The server's data is discarded, because the callback's onSuccess takes no argument.
        post("requestActive", params("packageType", packageType, "code", code, "deviceId", deviceId, "uuid", uuid),
                String.class, result -> callback.onSuccess(), callback::onError);
    }

    /** Answers the device params text; they are also kept as cachedDeviceParams. */
    public void setUploadVideoEnable(String snNum, boolean enable, IStringResultCallback callback) {
        // Asking for the raw JsonElement lets the same data be mapped to DeviceParams and also
        // handed back as text.
        post("setUploadVideoEnable", params("snNum", snNum, "enable", enable), JsonElement.class,
                (JsonElement data) -> {
                    // Stored before the callback runs, so the caller can read
                    // getCachedDeviceParams inside onSuccess.
                    cachedDeviceParams = GSON.fromJson(data, DeviceParams.class);
                    callback.onSuccess(text(data));
                }, callback::onError);
    }

    public void get4gTrafficInfo(String deviceId, String uuid, ITraffic4gInfoCallback callback) {
        post("get4gTrafficInfo", params("deviceId", deviceId, "uuid", uuid), Traffic4gInfo.class,
                (Traffic4gInfo info) -> {
                    // A missing or null data field gives a null bean; then nothing is cached and
                    // the callback still receives null.
                    if (info != null) {
                        // Cached under the device id before the callback, so code reacting to
                        // onSuccess finds the flag already stored.
                        SdkCacheUtil.getInstance().putStandardCard(deviceId, info.isStandardCard());
                    }
                    callback.onSuccess(info);
                }, callback::onError);
    }

    // ---- services of paid orders ----

    public void serviceBindDevice(int packageType, String orderNum, List<String> deviceIds, IStringResultCallback callback) {
        post("serviceBindDevice", params("packageType", packageType, "orderNum", orderNum, "deviceIds", deviceIds),
                String.class, callback::onSuccess, callback::onError);
    }

    public void getAllDeviceServiceInfo(IAllDeviceServiceCallback callback) {
        post("getAllDeviceServiceInfo", params(), AllDeviceServiceInfo.class, callback::onSuccess, callback::onError);
    }

    public void cancelPaypalSubscription(int packageType, String orderNum, String subID, IStringResultCallback callback) {
        post("cancelPaypalSubscription", params("packageType", packageType, "orderNum", orderNum, "subID", subID),
                String.class, callback::onSuccess, callback::onError);
    }

    /** Moves the order's service from deviceId to toDeviceId. */
    public void oneDeviceOrderRebind(int packageType, String orderNum, String deviceId, String toDeviceId, IStringResultCallback callback) {
        post("oneDeviceOrderRebind", params("packageType", packageType, "orderNum", orderNum, "deviceId", deviceId,
                "toDeviceId", toDeviceId), String.class, callback::onSuccess, callback::onError);
    }

    /**
     * deviceIdList and deviceOps are comma-separated and paired by position: op "1" binds that
     * device to the order, "0" unbinds it.
     */
    public void multiDevicesOrderRebind(int packageType, String orderNum, String deviceIdList, String deviceOps, IStringResultCallback callback) {
        post("multiDevicesOrderRebind", params("packageType", packageType, "orderNum", orderNum, "deviceIdList", deviceIdList,
                "deviceOps", deviceOps), String.class, callback::onSuccess, callback::onError);
    }

    /** Answers the refund id. */
    public void orderRequestRefund(int packageType, String orderNum, String reason, IStringResultCallback callback) {
        post("orderRequestRefund", params("packageType", packageType, "orderNum", orderNum, "reason", reason),
                String.class, callback::onSuccess, callback::onError);
    }

    public void orderRevokeRefund(String refundId, IStringResultCallback callback) {
        post("orderRevokeRefund", params("refundId", refundId), String.class, callback::onSuccess, callback::onError);
    }

    public void getOrderDealStatus(List<CameraInfo> devices, IOrderStatusCallback callback) {
        // The device list is turned into ids when the call is made, on the caller's thread, not on
        // the worker thread.
        post("getOrderDealStatus", params("deviceIds", FenrofenDeviceUtil.getDeviceIdList(devices)),
                new TypeToken<List<OrderStatus>>() {
                }.getType(), callback::onSuccess, callback::onError);
    }

    // ---- discounts ----

    /** Answers the running sales for these device type ids as JSON text. */
    public void getDiscountsInfo(Set<String> typeIds, IStringResultCallback callback) {
        post("getDiscountsInfo", params("typeIds", typeIds), String.class, (String result) -> {
            // A JSONException from caching the sales becomes onError with ERROR_REQUEST, and the
            // return keeps onSuccess from also being called.
            try {
                SdkCacheUtil.getInstance().putDiscountsInfo(result);
            } catch (JSONException e) {
                callback.onError(ERROR_REQUEST, e.getMessage());
                return;
            }
            callback.onSuccess(result);
        }, callback::onError);
    }

    /** Answers {"result":{"serverTime":n,"mealType":"..."}} as JSON text: the trial granted. */
    public void trialDiscounts(String saleId, List<CameraInfo> devices, IStringResultCallback callback) {
        post("trialDiscounts", params("saleId", saleId, "deviceIds", FenrofenDeviceUtil.getDeviceIdList(devices)),
                String.class, callback::onSuccess, callback::onError);
    }

    /**
     * Any other server call: answers the raw data as text (a JSON string's value, other JSON as its
     * text, "" for none).
     */
    public void request(String api, Map<String, Object> params, IStringResultCallback callback) {
        // The caller's map is serialized at once in post, so changing it afterwards does not
        // change this request.
        post(api, params, String.class, callback::onSuccess, callback::onError);
    }

    // ---- transport ----

    private static Map<String, Object> params(Object... keysAndValues) {
        // LinkedHashMap keeps the argument order in the JSON; a repeated key keeps its first
        // position but takes the last value.
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Keys sit at even indexes, each followed by its value. An odd count throws
            // ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException, both
            // on the caller's thread.
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private <T> void post(String api, Map<String, Object> params, Type type, Consumer<T> onSuccess, OnError onError) {
        // Read on the caller's thread, so a request goes to the server set when it was made.
        final String url = FenrofenSmartSdk.apiServer + "/api/" + api;
        // Serialized here, before the hand-off, so later changes to lists or maps passed in cannot
        // alter the request body.
        final String body = GSON.toJson(params);
        executor.execute(() -> {
            int code;
            String msg;
            T result = null;
            try {
                // Any failure from here on is caught below and becomes ERROR_REQUEST: an
                // unreachable server, a body that is not a JSON object, or a missing code.
                JsonObject answer = JsonParser.parseString(send(url, body)).getAsJsonObject();
                code = answer.get("code").getAsInt();
                JsonElement message = answer.get("msg");
                // A missing or JSON-null msg becomes "", so onError never receives a null message.
                msg = message == null || message.isJsonNull() ? "" : message.getAsString();
                if (code == 0) {
                    // Data is converted only for code 0, and a conversion error still lands in the
                    // catch, so a server success with unreadable data is reported as
                    // ERROR_REQUEST. A server that itself answers -1 looks the same as a failed
                    // request.
                    result = parse(answer.get("data"), type);
                }
            } catch (Exception e) {
                code = ERROR_REQUEST;
                // Falls back to toString because some exceptions carry no message; toString at
                // least names the exception class.
                msg = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            final int finalCode = code;
            final String finalMsg = msg;
            final T finalResult = result;
            // All callbacks run on the main thread; the result, code and message are first copied
            // into finals so the lambda can capture them.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (finalCode == 0) {
                    // finalResult may be null, for example when data is missing for a bean type.
                    onSuccess.accept(finalResult);
                } else {
                    onError.onError(finalCode, finalMsg);
                }
            });
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(JsonElement data, Type type) {
        // String.class and JsonElement.class are matched by identity and served without Gson;
        // every other type, including TypeToken types, goes through Gson.
        if (type == String.class) {
            return (T) text(data);
        }
        if (type == JsonElement.class) {
            return (T) data;
        }
        // A missing data field gives null here, since Gson returns null for a null element.
        return GSON.fromJson(data, type);
    }

    private static String text(JsonElement data) {
        // Both a missing field and an explicit JSON null give the empty string.
        if (data == null || data.isJsonNull()) {
            return "";
        }
        // Example: the JSON string "abc" gives abc, the number 5 gives "5", and the object {"a":1}
        // gives the text {"a":1}.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    private static String send(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Output must be enabled before getOutputStream, or the connection refuses to send a
            // body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                // Closing the stream completes the body before the response code is read.
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Error statuses still carry the JSON answer with the server's code.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // An error status with no body leaves the stream null; the first read then throws a
            // NullPointerException, which post reports as ERROR_REQUEST.
            try (InputStream input = in) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
            }
            // Decoded as UTF-8 whatever charset the response declares.
            return bytes.toString("UTF-8");
        } finally {
            // Runs on success and failure alike, releasing the connection after every call.
            connection.disconnect();
        }
    }
}
