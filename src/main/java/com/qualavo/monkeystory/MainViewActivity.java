/*
 * Shows the stored domain in a full-screen WebView and falls back to the slot game when loading
 * fails.
 */
package com.qualavo.monkeystory;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualavo.monkeystory.game.MoGameActivity;

public class MainViewActivity extends BaseA {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any reported load error, whatever its code, leaves the page for the game screen.
                activity(MoGameActivity.class);
            }
        });
        webView.loadUrl("http://" + ShPref.getDomain(this));
    }
}
