/*
 * Applies one fixed set of WebSettings to a WebView and sets its background colour. Scripts and
 * DOM storage are on, the page fits the view's width, zoom is off, the cache is used normally, and
 * UTF-8 is the default text encoding.
 */
package com.selrovik.cymvvm.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings for the app's web pages.
 */
public class WebViewUtil {

    public static void setWebViewSetting(WebView webView, int backgroundColor) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setBackgroundColor(backgroundColor);
    }
}
