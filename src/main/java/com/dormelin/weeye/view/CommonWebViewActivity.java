/*
 * Opens a titled WebView page from an intent carrying url, title and type, either a remote address
 * or a page in the app's assets. createWebView builds that intent, and onCreate reads it back
 * under the same keys.
 */
package com.dormelin.weeye.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormelin.weeye.R;

/**
 * A web page under a title. Type 1 loads the given URL; type 0 loads a page shipped with the app,
 * given by its file name in the assets.
 */
public class CommonWebViewActivity extends AppCompatActivity {

    public static final int TYPE_ASSET = 0;
    public static final int TYPE_URL = 1;
    private static final String ASSET_BASE = "file:///android_asset/";

    public static void createWebView(Context context, String url, String title, int type) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        // Starting an activity from a context that is not an Activity, such as the Application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_web_view);
        TextView tvTitle = findViewById(R.id.tv_web_title);
        WebView webView = findViewById(R.id.web_view_page);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        // A missing type defaults to TYPE_URL, so only an explicit 0 reads from the assets.
        int type = intent.getIntExtra("type", TYPE_URL);
        tvTitle.setText(title == null ? "" : title);

        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (url == null || url.isEmpty()) {
            return;
        }
        webView.loadUrl(type == TYPE_ASSET ? ASSET_BASE + url : url);
    }
}
