/*
 * Loads a checkout address in a WebView and watches every navigation the page starts through
 * CheckoutWebViewClient, which hands each address to handleUrl. A return address leads to capture,
 * which sends the order token to the cloud server with the stored pay type, package type and sale
 * id, then finishes from its callback. A cancel address finishes at once. capture and
 * finishWithResult share the finishing flag, so a second capture is not sent.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormelin.weeye.R;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.Logger;

/**
 * The PayPal / YooMoney checkout page of an order the cloud server created. When the page comes
 * back to its return address (".../checkout/return?token=X") the order is captured with the cloud
 * server; when it comes back to its cancel address (".../checkout/cancel") the payment is
 * cancelled. Either way the page finishes with RESULT_OK and the extras "code" (1001 paid, the
 * server's error code on a failed capture, {@link #CODE_CANCEL} on a cancel) and "msg" (the order
 * number when paid, else the message).
 */
public class PaypalCheckoutActivity extends AppCompatActivity {

    private static final String TAG = "PaypalCheckoutActivity";
    public static final int CODE_SUCCESS = 1001;
    public static final int CODE_CANCEL = -2;
    private static final String RETURN_PATH = "/checkout/return";
    private static final String CANCEL_PATH = "/checkout/cancel";

    private int payType;
    private int servicePackageType;
    private String saleId;
    private boolean finishing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_web_view);
        TextView tvTitle = findViewById(R.id.tv_web_title);
        WebView webView = findViewById(R.id.web_view_page);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // Defaults to 2 when absent; only 6 changes the title, and the value goes to
        // capturePaymentOrder unchanged.
        payType = intent.getIntExtra("payType", 2);
        servicePackageType = intent.getIntExtra("servicePackageType", 0);
        saleId = intent.getStringExtra("saleId");
        // A missing sale id is sent as empty rather than null.
        if (saleId == null) {
            saleId = "";
        }
        tvTitle.setText(payType == 6 ? R.string.payments_title_yoomoney_checkout : R.string.payments_title_paypal_checkout);

        webView.setWebViewClient(new CheckoutWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    private class CheckoutWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // True keeps the WebView off the return or cancel address; false lets every other
            // address load normally.
            return handleUrl(request.getUrl());
        }
    }

    /** True when the address is the checkout's return or cancel address (handled here). */
    private boolean handleUrl(Uri uri) {
        // Only the end of the path is compared; e.g. /api/checkout/return?token=T captures order
        // T, while /checkout/returned matches neither rule.
        String path = uri.getPath();
        if (path == null) {
            return false;
        }
        if (path.endsWith(RETURN_PATH)) {
            String token = uri.getQueryParameter("token");
            // A missing token still leads to a capture, with an empty order id.
            capture(token == null ? "" : token);
            return true;
        }
        if (path.endsWith(CANCEL_PATH)) {
            finishWithResult(CODE_CANCEL, getString(R.string.payments_checkout_cancelled));
            return true;
        }
        return false;
    }

    private void capture(String orderId) {
        // Skips a second capture when the return address loads again, or once a result was already
        // set.
        if (finishing) {
            return;
        }
        // Set before the request so that a repeat return during the request is ignored.
        finishing = true;
        Logger.i(TAG, "capture " + orderId);
        FenrofenUser.getInstance().capturePaymentOrder(servicePackageType, orderId, payType, saleId, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                finishWithResult(CODE_SUCCESS, result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                finishWithResult(errorCode, errorMsg);
            }
        });
    }

    /**
     * Leaving by the back button never reaches here, so the caller then gets RESULT_CANCELED with
     * no data.
     */
    private void finishWithResult(int code, String msg) {
        finishing = true;
        Intent data = new Intent();
        data.putExtra("code", code);
        data.putExtra("msg", msg);
        setResult(RESULT_OK, data);
        finish();
    }
}
