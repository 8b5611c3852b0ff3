/*
 * The tests reach this from the house ad and the bottom banner. Its only view is a WebView built
 * in code rather than from a layout.
 */
package com.welveza.lottoapplication;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.welveza.model.Constants;

/**
 * Shows the results server's root page.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(Constants.urlServer + "/");
    }
}
